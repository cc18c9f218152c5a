package app.measurement;

/** Handed to a {@link MessageBuilder} constructor, which does not read it. */
public interface FluentFunctionBuilder {
}
