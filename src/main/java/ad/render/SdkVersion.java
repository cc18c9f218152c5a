package ad.render;

/**
 * Version of the ad SDK code, sent in the request headers and part of the database file name.
 */
public final class SdkVersion {
    /**
     * Changing this changes the database file name, so an update opens a different file.
     */
    public static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }
}
