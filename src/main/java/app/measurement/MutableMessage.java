package app.measurement;

/** A message that can still be changed. */
public interface MutableMessage {
}
