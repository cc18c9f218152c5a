// Stand-in for the partner ad SDK's rewarded ad: there is no ad server here, so loading always succeeds.
package ads;

import android.content.Context;

import loader.LoaderConfig;
import loader.RewardedListener;
import request.AdLoadCallback;
import request.AdRequest;

public class RewardedAd {
    public final String placementId;
    public final AdRequest request;

    public RewardedAd(Context context, String placementId, AdRequest request, LoaderConfig config, RewardedListener listener) {
        this.placementId = placementId;
        this.request = request;
    }

    public void load(AdLoadCallback callback) {
        callback.onAdLoaded();
    }
}
