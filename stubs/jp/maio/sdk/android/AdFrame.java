// Stand-in for the video-ad SDK's screen orientation of an ad (jp.maio.sdk.android), by the values the
// ad page sends with requestOrientation (those of ActivityInfo.SCREEN_ORIENTATION_*).
package jp.maio.sdk.android;

public enum AdFrame {
    UNSPECIFIED(-1),
    LANDSCAPE(0),
    PORTRAIT(1);

    private final int value;

    AdFrame(int value) {
        this.value = value;
    }

    /** An unknown value gives UNSPECIFIED. */
    public static AdFrame fromValue(int value) {
        for (AdFrame frame : values()) {
            if (frame.value == value) {
                return frame;
            }
        }
        return UNSPECIFIED;
    }
}
