package app.measurement;

/** The message a script function is evaluated for. */
public interface Message {
}
