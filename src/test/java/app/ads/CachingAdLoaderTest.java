/*
 * Checks that the caching loader stores each loaded ad in loadedAds under its request's unit id,
 * and that loading completes only once the main looper runs. Interstitial and rewarded requests
 * share the one map, and the stored object's type tells them apart.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.InterstitialAd;
import ads.RewardedAd;
import loader.InterstitialListener;
import loader.LoaderConfig;
import loader.RewardedListener;
import request.AdRequest;

@RunWith(RobolectricTestRunner.class)
public class CachingAdLoaderTest {
    @Test
    public void loadedAdsAreKeptUnderTheirUnitId() {
        Context context = RuntimeEnvironment.getApplication();
        CachingAdLoader loader = new CachingAdLoader(new LoaderConfig());
        loader.loadInterstitial(context, new AdRequest("unit-1"), new InterstitialListener() { });
        loader.loadRewarded(context, new AdRequest("unit-2"), new RewardedListener() { });
        // Nothing is stored right after the calls, so loading finishes in later main-looper work.
        assertTrue(loader.loadedAds.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        // The request's unit id becomes the ad's placementId.
        assertEquals("unit-1", ((InterstitialAd) loader.loadedAds.get("unit-1")).placementId);
        assertTrue(loader.loadedAds.get("unit-2") instanceof RewardedAd);
    }
}
