package ad.render;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Callbacks for the Banner's events.
 */
public class BannerCallbacks extends PublisherCallbacks {

    /**
     * Weak, so these callbacks do not keep the banner alive; it must be set before any callback
     * runs, since every callback dereferences it.
     */
    public WeakReference<InMobiBanner> bannerRef;

    /**
     * Callback fired when an ad fetch succeeds
     *
     * @param ad an object identifies the ad fetched
     */
    @Override
    public void onAdFetchSuccessful(ri.a_2 ad) {
        // Several events, like this one, only read the reference and take no action.
        InMobiBanner banner = bannerRef.get();
    }

    @Override
    public void onRequestPayloadCreated(byte[] payload) {
        InMobiBanner banner = bannerRef.get();
    }

    @Override
    public void onRequestPayloadCreationFailed(com.inmobi.ads.a_2 status) {
        InMobiBanner banner = bannerRef.get();
    }

    /**
     * Callback fired when the ad has successfully loaded the InMobiBanner ad object
     * @param ad an object identifies the ad loaded successfully
     */
    @Override
    public void onAdLoadSucceeded(ri.a_2 ad) {
        InMobiBanner banner = bannerRef.get();
    }

    /**
     * Callback fired when the ad is unable to be loaded.
     * @param status an object identifies the ad failed to load
     */
    @Override
    public void onAdLoadFailed(com.inmobi.ads.a_2 status) {
        InMobiBanner banner = bannerRef.get();
        // Nothing to do once the banner has been collected.
        if (banner == null)
            return;
        // Load failure and dismissal both end in this same d() call.
        banner.d();
    }

    /**
     * Callback fired when the Banner ad has been displayed
     * @param ad an object identifies the ad displayed successfully
     */
    @Override
    public void onAdDisplayed(ri.a_2 ad) {
        InMobiBanner banner = bannerRef.get();
    }

    /**
     * Callback fired when the Banner ad content is dismissed
     */
    @Override
    public void onAdDismissed() {
        InMobiBanner banner = bannerRef.get();
        if (banner == null)
            return;
        banner.d();
    }

    /**
     * Callback fired when an ad has been clicked
     * @param params an object contains ad click parameters
     */
    @Override
    public void onAdClicked(Map<Object, Object> params) {
        InMobiBanner banner = bannerRef.get();
    }

    /**
     * Callback fired when the user leaves the application
     */
    @Override
    public void onUserLeftApplication() {
        InMobiBanner banner = bannerRef.get();
    }

    /**
     * Callback fired when rewards are unlocked
     * @param rewards an object contains reward details
     */
    @Override
    public void onRewardsUnlocked(Map<Object, Object> rewards) {
        InMobiBanner banner = bannerRef.get();
    }

}
