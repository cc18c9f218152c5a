package ads.internal;

/** The MRAID script sources; none is set, so each is empty. */
public final class Flags {
    /**
     * All three stay empty, since a Flag's value is final.
     */
    public static final Flag<String> MRAID_SCRIPT_FOR_ENABLED_CLIENT = new Flag<>("");
    public static final Flag<String> MRAID_SCRIPT_FOR_DESTROYED_VIEW = new Flag<>("");
    public static final Flag<String> MRAID_SCRIPT_DEFAULT = new Flag<>("");
}
