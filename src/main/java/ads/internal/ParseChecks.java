package ads.internal;

public final class ParseChecks {
    /** Throws IllegalStateException with the message when the media data breaks a rule. */
    public static void check(boolean expression, String message) {
        // message is built by the caller even when the check passes.
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
