// Stand-in for the partner ad SDK's interstitial: there is no ad server here, so loading always succeeds.
package ads;

import android.content.Context;

import loader.InterstitialListener;
import loader.LoaderConfig;
import request.AdLoadCallback;
import request.AdRequest;

public class InterstitialAd {
    public final String placementId;
    public final AdRequest request;

    public InterstitialAd(Context context, String placementId, AdRequest request, LoaderConfig config, InterstitialListener listener) {
        this.placementId = placementId;
        this.request = request;
    }

    public void load(AdLoadCallback callback) {
        callback.onAdLoaded();
    }
}
