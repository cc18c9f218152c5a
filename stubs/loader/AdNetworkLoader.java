// Stand-in for the partner ad SDK's network loader base: loads interstitial and rewarded ads and keeps the loaded ones.
package loader;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import partner.PartnerInitializer;
import request.AdRequest;

public abstract class AdNetworkLoader {
    public final LoaderConfig config;
    public PartnerInitializer initializer;
    public final Map<String, Object> loadedAds = new HashMap<>();

    public AdNetworkLoader(LoaderConfig config) {
        this.config = config;
    }

    public abstract void loadInterstitial(Context context, AdRequest request, InterstitialListener listener);

    public abstract void loadRewarded(Context context, AdRequest request, RewardedListener listener);
}
