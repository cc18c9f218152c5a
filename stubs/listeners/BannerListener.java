// Stand-in for the Tapdaq SDK's banner listener: what a banner tells about its load.
package listeners;

public interface BannerListener {
    void didLoad();

    void didFailToLoad(String error);
}
