package model;

/**
 * A banner size in dp; a negative width or height spans the screen that way.
 */
public class BannerSize {
    /**
     * AdSizes.forName matches this name, ignoring case.
     */
    public final String name;
    public final int width;
    public final int height;

    public BannerSize(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }
}
