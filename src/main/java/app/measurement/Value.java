package app.measurement;

/** A script value; {@link #EMPTY} stands for no value. */
public final class Value {
    /**
     * Its value field is null; compare with EMPTY by identity.
     */
    public static final Value EMPTY = new Value(null);

    public final Object value;

    /**
     * Package-private, so other packages get Values through Values.toValue.
     */
    Value(Object value) {
        this.value = value;
    }
}
