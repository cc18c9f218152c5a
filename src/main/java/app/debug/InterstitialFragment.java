/*
 * Tests loading and showing three full-screen ad type codes, 1, 2 and 3, which the layout ids name
 * static, video and rewarded video. Each code gets a section whose load and show buttons carry the
 * code in their listener, and a section is hidden when a network adapter is set and does not
 * enable that code. With an adapter, loads go through loadAdWithAdapter and shows pick from the
 * inherited loadedAds list; without one, both go through the SDK manager with the placement id and
 * the shared adListener.
 */
package app.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import core.AdFormatResolver;
import core.AdNetworkAdapter;
import ads.AdTracker;
import core.SdkManager;
import requests.AdRequest;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class InterstitialFragment extends BaseAdFragment {
    public class LoadAdListener implements View.OnClickListener {
        /**
         * Type code 1, 2 or 3; any other code with no adapter is logged and then ignored.
         */
        public final int adType;

        public LoadAdListener(int adType) {
            this.adType = adType;
        }

        @Override
        public void onClick(View view) {
            if (InterstitialFragment.this.networkAdapter != null) {
                // Locale.ENGLISH keeps the log text independent of the device locale.
                InterstitialFragment.this.logMessage(String.format(Locale.ENGLISH, "Load %s with %s", AdFormatResolver.resolve(this.adType), InterstitialFragment.this.networkAdapter.getName()));
                InterstitialFragment.this.loadAdWithAdapter(this.adType);
                return;
            }
            InterstitialFragment.this.logMessage("Load " + AdFormatResolver.resolve(this.adType));
            if (this.adType == 1) {
                // getPlacementId is called on each click, not stored when the view is built.
                SdkManager.getInstance().loadInterstitial(InterstitialFragment.this.getActivity(), InterstitialFragment.this.getPlacementId(), InterstitialFragment.this.adListener);
            } else if (this.adType == 2) {
                SdkManager.getInstance().loadVideo(InterstitialFragment.this.getActivity(), InterstitialFragment.this.getPlacementId(), InterstitialFragment.this.adListener);
            } else if (this.adType == 3) {
                SdkManager.getInstance().loadRewardedVideo(InterstitialFragment.this.getActivity(), InterstitialFragment.this.getPlacementId(), InterstitialFragment.this.adListener);
            }
        }
    }

    public class ShowAdListener implements View.OnClickListener {
        public final int adType;

        public ShowAdListener(int adType) {
            this.adType = adType;
        }

        @Override
        public void onClick(View view) {
            // No message is logged here because showLoadedAd writes its own.
            if (InterstitialFragment.this.networkAdapter != null) {
                InterstitialFragment.this.showLoadedAd(this.adType);
                return;
            }
            InterstitialFragment.this.logMessage("Show " + AdFormatResolver.resolve(this.adType));
            if (this.adType == 1) {
                SdkManager.getInstance().showInterstitial(InterstitialFragment.this.getActivity(), InterstitialFragment.this.getPlacementId(), InterstitialFragment.this.adListener);
            } else if (this.adType == 2) {
                SdkManager.getInstance().showVideo(InterstitialFragment.this.getActivity(), InterstitialFragment.this.getPlacementId(), InterstitialFragment.this.adListener);
            } else if (this.adType == 3) {
                SdkManager.getInstance().showRewardedVideo(InterstitialFragment.this.getActivity(), InterstitialFragment.this.getPlacementId(), InterstitialFragment.this.adListener);
            }
        }
    }

    public InterstitialFragment() {
    }

    /**
     * Static entry point that forwards to showLoadedAd unchanged.
     */
    public static void showAd(InterstitialFragment interstitialFragment, int adType) {
        interstitialFragment.showLoadedAd(adType);
    }

    /**
     * Requires networkAdapter to be non-null, since its name is read straight away. Tries loaded
     * requests of type adType in order until one shows.
     */
    public final void showLoadedAd(int adType) {
        logMessage(String.format("Show %s with: %s", AdFormatResolver.resolve(adType), this.networkAdapter.getName()));
        // Requests of the right type that fail to show are gathered here and dropped after the
        // loop, since removing them from the list inside it would invalidate the running iterator.
        ArrayList<AdRequest> failedRequests = new ArrayList<>();
        boolean shown = false;
        Iterator<AdRequest> it = this.loadedAds.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AdRequest request = it.next();
            if (request.getAdType() == adType) {
                // Each request is shown through the adapter it carries, not through networkAdapter
                // directly; a true result counts as shown and is tracked.
                if (request.getAdapter().showAd(getActivity(), request)) {
                    AdTracker.getInstance().trackShown(getActivity(), request);
                    // The loop stops right after this removal, so the iterator is never advanced
                    // past the changed list.
                    this.loadedAds.remove(request);
                    shown = true;
                    break;
                }
                failedRequests.add(request);
            }
        }
        // Runs even after a success, so failures met before the shown request also leave the list;
        // for [A type 1 fails, B type 2, C type 1 shows] and adType 1, C is shown, A is removed
        // and B stays.
        this.loadedAds.removeAll(failedRequests);
        if (shown) {
            return;
        }
        // Logged both when no request had this type and when every one of them failed to show.
        logMessage("No Ad loaded");
    }

    public InterstitialFragment(AdNetworkAdapter networkAdapter) {
        super(networkAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The base view it returns is discarded; this fragment inflates and returns its own
        // layout.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View view = layoutInflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "debugger_interstitial_fragment"), new FrameLayout(getActivity()));
        View staticLayout = view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "static_interstitial_layout"));
        // With no adapter, every section is shown.
        staticLayout.setVisibility((this.networkAdapter == null || this.networkAdapter.isAdTypeEnabled(getActivity(), 1)) ? View.VISIBLE : View.GONE);
        view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "load_static_btn")).setOnClickListener(new LoadAdListener(1));
        view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "show_static_btn")).setOnClickListener(new ShowAdListener(1));
        View videoLayout = view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "video_interstitial_layout"));
        // Same visibility rule as the static section, for type code 2.
        videoLayout.setVisibility((this.networkAdapter == null || this.networkAdapter.isAdTypeEnabled(getActivity(), 2)) ? View.VISIBLE : View.GONE);
        view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "load_video_btn")).setOnClickListener(new LoadAdListener(2));
        view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "show_video_btn")).setOnClickListener(new ShowAdListener(2));
        View rewardedVideoLayout = view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "rewardedvideo_interstitial_layout"));
        // Same rule for type code 3.
        rewardedVideoLayout.setVisibility((this.networkAdapter == null || this.networkAdapter.isAdTypeEnabled(getActivity(), 3)) ? View.VISIBLE : View.GONE);
        view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "load_rewardedvideo_btn")).setOnClickListener(new LoadAdListener(3));
        view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "show_rewardedvideo_btn")).setOnClickListener(new ShowAdListener(3));
        return view;
    }
}
