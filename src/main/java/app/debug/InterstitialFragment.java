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

/**
 * Load and show controls for interstitial types 1 static, 2 video and 3 rewarded video. With a
 * network adapter they go through it; without one they go through SdkManager.
 */
public class InterstitialFragment extends BaseAdFragment {
    public class LoadAdListener implements View.OnClickListener {
        public final int adType;

        public LoadAdListener(int i) {
            this.adType = i;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // When an adapter is set, loading is delegated and the SdkManager branch below is
            // skipped.
            if (InterstitialFragment.this.networkAdapter != null) {
                InterstitialFragment.this.logMessage(String.format(Locale.ENGLISH, "Load %s with %s", AdFormatResolver.resolve(this.adType), InterstitialFragment.this.networkAdapter.getName()));
                InterstitialFragment.this.loadAdWithAdapter(this.adType);
                return;
            }
            InterstitialFragment.this.logMessage("Load " + AdFormatResolver.resolve(this.adType));
            int i = this.adType;
            // Any type other than 1 to 3 is logged but nothing is loaded.
            if (i == 1) {
                SdkManager.getInstance().loadInterstitial(InterstitialFragment.this.getActivity(), InterstitialFragment.this.getPlacementId(), InterstitialFragment.this.adListener);
            } else if (i == 2) {
                SdkManager.getInstance().loadVideo(InterstitialFragment.this.getActivity(), InterstitialFragment.this.getPlacementId(), InterstitialFragment.this.adListener);
            } else if (i == 3) {
                SdkManager.getInstance().loadRewardedVideo(InterstitialFragment.this.getActivity(), InterstitialFragment.this.getPlacementId(), InterstitialFragment.this.adListener);
            }
        }
    }

    public class ShowAdListener implements View.OnClickListener {
        public final int adType;

        public ShowAdListener(int i) {
            this.adType = i;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // The adapter path shows from this fragment's loadedAds list instead of going through
            // SdkManager.
            if (InterstitialFragment.this.networkAdapter != null) {
                InterstitialFragment.this.showLoadedAd(this.adType);
                return;
            }
            InterstitialFragment.this.logMessage("Show " + AdFormatResolver.resolve(this.adType));
            int i = this.adType;
            if (i == 1) {
                SdkManager.getInstance().showInterstitial(InterstitialFragment.this.getActivity(), InterstitialFragment.this.getPlacementId(), InterstitialFragment.this.adListener);
            } else if (i == 2) {
                SdkManager.getInstance().showVideo(InterstitialFragment.this.getActivity(), InterstitialFragment.this.getPlacementId(), InterstitialFragment.this.adListener);
            } else if (i == 3) {
                SdkManager.getInstance().showRewardedVideo(InterstitialFragment.this.getActivity(), InterstitialFragment.this.getPlacementId(), InterstitialFragment.this.adListener);
            }
        }
    }

    public InterstitialFragment() {
    }

    public static void showAd(InterstitialFragment interstitialFragment, int i) {
        interstitialFragment.showLoadedAd(i);
    }

    /**
     * Requires networkAdapter to be non-null, since its name is read straight away. Tries loaded
     * requests of type i in order until one shows.
     */
    public final void showLoadedAd(int i) {
        logMessage(String.format("Show %s with: %s", AdFormatResolver.resolve(i), this.networkAdapter.getName()));
        ArrayList arrayList = new ArrayList();
        boolean z = false;
        Iterator<AdRequest> it = this.loadedAds.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AdRequest next = it.next();
            if (next.getAdType() == i) {
                // A request that fails to show is collected and dropped after the loop; removing
                // it inside the loop would break the iterator.
                if (next.getAdapter().showAd(getActivity(), next)) {
                    AdTracker.getInstance().trackShown(getActivity(), next);
                    // Removal is safe here only because the loop breaks at once afterwards.
                    this.loadedAds.remove(next);
                    z = true;
                    break;
                }
                arrayList.add(next);
            }
        }
        this.loadedAds.removeAll(arrayList);
        if (z) {
            return;
        }
        logMessage("No Ad loaded");
    }

    public InterstitialFragment(AdNetworkAdapter networkAdapter) {
        super(networkAdapter);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "debugger_interstitial_fragment"), new FrameLayout(getActivity()));
        View findViewById = inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "static_interstitial_layout"));
        AdNetworkAdapter adapter = this.networkAdapter;
        // Visibility value 0 is VISIBLE and 8 is GONE; with no adapter, every section is shown.
        findViewById.setVisibility((adapter == null || adapter.isAdTypeEnabled(getActivity(), 1)) ? 0 : 8);
        inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "load_static_btn")).setOnClickListener(new LoadAdListener(1));
        inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "show_static_btn")).setOnClickListener(new ShowAdListener(1));
        View findViewById2 = inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "video_interstitial_layout"));
        AdNetworkAdapter adapter2 = this.networkAdapter;
        findViewById2.setVisibility((adapter2 == null || adapter2.isAdTypeEnabled(getActivity(), 2)) ? 0 : 8);
        inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "load_video_btn")).setOnClickListener(new LoadAdListener(2));
        inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "show_video_btn")).setOnClickListener(new ShowAdListener(2));
        View findViewById3 = inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "rewardedvideo_interstitial_layout"));
        AdNetworkAdapter adapter3 = this.networkAdapter;
        findViewById3.setVisibility((adapter3 == null || adapter3.isAdTypeEnabled(getActivity(), 3)) ? 0 : 8);
        inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "load_rewardedvideo_btn")).setOnClickListener(new LoadAdListener(3));
        inflate.findViewById(ResourceUtils.getResourceId(getContext(), "id", "show_rewardedvideo_btn")).setOnClickListener(new ShowAdListener(3));
        return inflate;
    }
}
