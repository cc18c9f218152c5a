// Stand-in for the mediation SDK's network adapter base class (one subclass per ad network). With no
// network SDK behind it, every ad type is enabled and a request loads at once (on the main looper).
package core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ads.NativeAd;
import requests.AdRequest;

import ads.mediation.AdInstance;
import ads.mediation.MediatedNativeAd;
import ads.mediation.NetworkInfo;
import config.AdRequestLoader;

public class AdNetworkAdapter implements AdRequestLoader {
    public NetworkInfo networkInfo;
    private final Set<AdRequest> loadedRequests = new HashSet<>();

    public String getName() {
        return networkInfo != null ? networkInfo.getName() : getClass().getSimpleName();
    }

    public boolean isAdTypeEnabled(Context context, int adType) {
        return true;
    }

    /** A native request (type 4) hands its listener a native ad. */
    public void load(Activity activity, AdRequest request) {
        SdkManager.post(() -> {
            loadedRequests.add(request);
            if (request.getAdType() == 4) {
                request.getListener().didLoad(new NativeAd());
            } else {
                request.getListener().didLoad();
            }
        }, 0);
    }

    /** Shows a loaded request once and closes it after SdkManager.AD_MILLIS; false when not loaded. */
    public boolean showAd(Activity activity, AdRequest request) {
        if (!loadedRequests.remove(request)) return false;
        request.getListener().didDisplay();
        SdkManager.post(request.getListener()::didClose, SdkManager.AD_MILLIS);
        return true;
    }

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
    public void registerNativeAdView(View view, MediatedNativeAd ad) {
    }

    /**
     * No network SDK here to fetch from: the instance is marked loaded.
     */
    @Override
    public void load(Context context, AdInstance instance) {
        instance.setState(AdInstance.LoadState.LOADED);
    }
}
