/*
 * Loads interstitial and rewarded ads and caches each one once it finishes loading. Each load
 * method builds the ad with the ad unit id passed through the helper's resolve method, then starts
 * the load inside a Runnable handed to TaskRunner.execute. The load callback puts the ad into the
 * inherited loadedAds map, keyed by the request's raw ad unit id. The same helper instance is
 * shared with the PartnerInitializer created in the constructor.
 */
package app.ads;

import android.content.Context;

import ads.InterstitialAd;
import ads.RewardedAd;

import loader.AdNetworkLoader;
import loader.InterstitialListener;
import loader.LoaderConfig;
import loader.RewardedListener;
import loader.TaskRunner;

import partner.PartnerHelper;
import partner.PartnerInitializer;

import request.AdLoadCallback;
import request.AdRequest;

public class CachingAdLoader extends AdNetworkLoader {
    public PartnerHelper helper = new PartnerHelper();

    public CachingAdLoader(LoaderConfig config) {
        super(config);
        // Field initializers run after super(config) returns, so helper is already set when it is
        // passed to the initializer here.
        this.initializer = new PartnerInitializer(this.helper);
    }

    @Override
    public void loadInterstitial(Context context, final AdRequest request, InterstitialListener listener) {
        final InterstitialAd ad = new InterstitialAd(context, this.helper.resolve(request.getAdUnitId()), request, this.config, listener);
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ad.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // Only a successful load reaches this put, and the key is the unresolved
                        // id, not the one the ad was built with.
                        CachingAdLoader.this.loadedAds.put(request.getAdUnitId(), ad);
                    }
                });
            }
        });
    }

    @Override
    public void loadRewarded(Context context, final AdRequest request, RewardedListener listener) {
        final RewardedAd ad = new RewardedAd(context, this.helper.resolve(request.getAdUnitId()), request, this.config, listener);
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ad.load(new AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        CachingAdLoader.this.loadedAds.put(request.getAdUnitId(), ad);
                    }
                });
            }
        });
    }
}
