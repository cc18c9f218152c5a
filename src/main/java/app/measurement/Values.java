package app.measurement;

/** Converts Java objects to script {@link Value}s. */
public final class Values {
    private Values() {}

    /** null becomes {@link Value#EMPTY}; any other object is wrapped as it is. */
    public static Value toValue(Object object) {
        // Each non-null object gets a new wrapper, so two calls never share identity.
        return object == null ? Value.EMPTY : new Value(object);
    }
}
