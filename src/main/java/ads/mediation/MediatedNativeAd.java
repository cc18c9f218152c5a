/*
 * Holds the assets and views of one native ad plus the instance and loader behind it. Loading and
 * view registration are delegated, so instance (and loader, for load) must be set before those
 * calls.
 */
package ads.mediation;

import android.content.Context;
import android.view.View;

import java.util.List;

import config.AdRequestLoader;

public class MediatedNativeAd {
    public AdInstance instance;

    public AdRequestLoader loader;

    public String network;
    public String callToAction;
    public String body;
    public String sponsor;
    public String adId;
    public String title;
    public String iconUrl;
    public double rating;
    public List<AdImage> images;
    public View ctaView;
    public View bodyView;
    public View privacyView;
    public View headerView;
    public VideoController videoController;

    public MediatedNativeAd() {
    }

    /**
     * Does nothing when the ad has no video controller.
     */
    public void pauseVideo() {
        if (getVideoController() != null) {
            getVideoController().pause();
        }
    }

    public View getCtaView() {
        return ctaView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public View getPrivacyView() {
        return privacyView;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getBody() {
        return body;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<AdImage> getImages() {
        return images;
    }

    public View getHeaderView() {
        return headerView;
    }

    public String getAdId() {
        return adId;
    }

    public double getRating() {
        return rating;
    }

    public String getNetwork() {
        return network;
    }

    public String getTitle() {
        return title;
    }

    public String getSponsor() {
        return sponsor;
    }

    public VideoController getVideoController() {
        return this.videoController;
    }

    /**
     * Hands the view and this ad to the adapter of the instance's waterfall item, which handles
     * the network-specific binding.
     */
    public void registerView(View view)
    {
        instance.getWaterfallItem().getAdapter().registerNativeAdView(view, this);
    }

    /**
     * Loading is done by the loader against this ad's instance, not by this class.
     */
    public void load(Context context)
    {
        loader.load(context, instance);
    }

}
