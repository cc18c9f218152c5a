package core;

/**
 * Names the ad formats for the waterfall request: 0 banner, 1 static and 2 video interstitial,
 * 3 rewarded, 4 native.
 */
public class AdFormatResolver {
    public static String resolve(int adFormat) {
        switch (adFormat) {
            case 0:
                return "banner";
            case 1:
                return "static_interstitial";
            case 2:
                return "video_interstitial";
            case 3:
                return "rewarded";
            case 4:
                return "native";
            default:
                // Any other number, negative included, gives "unknown" rather than throwing.
                return "unknown";
        }
    }
}
