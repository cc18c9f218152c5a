// Stand-in for the mediation SDK's network adapter base class (one subclass per ad network).
package core;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ads.mediation.AdInstance;
import ads.mediation.NativeAd2;
import ads.mediation.NetworkInfo;
import config.AdRequestLoader;

public class AdNetworkAdapter implements AdRequestLoader {
    public NetworkInfo networkInfo;

    public void setNetworkInfo(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    /**
     * The data this network adds to a waterfall request; a network without an SDK adds none.
     */
    public List<Object> getRequestParams(int adFormat) {
        return new ArrayList<>();
    }

    /**
     * No network SDK here to track the view.
     */
    public void registerNativeAdView(View view, NativeAd2 ad) {
    }

    /**
     * No network SDK here to fetch from: the instance is marked loaded.
     */
    @Override
    public void load(Context context, AdInstance instance) {
        instance.setState(AdInstance.LoadState.LOADED);
    }
}
