package ads.internal;

public final class Checks {
    /** Throws NullPointerException when a provided value is null. */
    public static void notNull(Object value) {
        // Throws before a null can reach the caller.
        if (value == null) {
            throw new NullPointerException("Cannot provide null");
        }
    }
}
