package sizes;

import model.BannerSize;

/**
 * The named banner sizes (dp). "flat" is the standard banner and "small" the smart one, which spans
 * the screen's width.
 */
public class AdSizes {
    public static final BannerSize standard = new BannerSize("standard", 320, 50);
    /**
     * The same instance as standard, so its name is "standard", and forName("flat") gives a 0x0
     * custom size.
     */
    public static final BannerSize flat = standard;
    public static final BannerSize large = new BannerSize("large", 320, 100);
    public static final BannerSize medium = new BannerSize("medium", 300, 250);
    public static final BannerSize full = new BannerSize("full", 468, 60);
    public static final BannerSize leaderboard = new BannerSize("leaderboard", 728, 90);
    public static final BannerSize skyscraper = new BannerSize("skyscraper", 120, 600);
    /**
     * Width -1 spans the screen's width.
     */
    public static final BannerSize smart = new BannerSize("smart", -1, 50);
    /**
     * The same instance as smart, so forName("small") gives a 0x0 custom size.
     */
    public static final BannerSize small = smart;

    public static BannerSize fromDimensions(int width, int height) {
        return new BannerSize("custom", width, height);
    }

    /**
     * A name that is none of the sizes above (ignoring case) is a custom size, 0x0 until set.
     */
    public static BannerSize forName(String name) {
        // Only these seven names match. A null name matches none.
        for (BannerSize size : new BannerSize[]{standard, large, medium, full, leaderboard, skyscraper, smart}) {
            if (size.name.equalsIgnoreCase(name)) {
                return size;
            }
        }
        // A new instance on each call, so custom sizes are never shared.
        return fromDimensions(0, 0);
    }
}
