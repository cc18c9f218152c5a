/*
 * Tests native ads with load, show and destroy buttons around a NativeAdTemplateLayout that
 * onCreateView creates and adds to the native container. With a network adapter, loads use ad type
 * code 4 through loadAdWithAdapter, and show takes an ad from the first matching loaded request.
 * Without one, loads go through the SDK manager and show takes the first ad from the shared
 * adListener. The button listeners are attached in the same onCreateView that sets nativeLayout,
 * so it is set before any click reaches them.
 */
package app.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tapdaq.sdk.layout.NativeAdTemplateLayout;

import core.AdNetworkAdapter;
import ads.NativeAd;
import ads.NativeAdOptions;
import core.SdkManager;
import requests.AdRequest;
import util.ResourceUtils;

import java.util.Iterator;

public class NativeFragment extends BaseAdFragment {
    /**
     * Replaced on each view creation; the listeners read it through getNativeLayout at click time,
     * so they use the current one.
     */
    public NativeAdTemplateLayout nativeLayout;

    public static NativeAdTemplateLayout getNativeLayout(NativeFragment nativeFragment) {
        return nativeFragment.nativeLayout;
    }

    public class DestroyNativeListener implements View.OnClickListener {
        public DestroyNativeListener() {
        }

        @Override
        public void onClick(View view) {
            NativeFragment.getNativeLayout(NativeFragment.this).b();
        }
    }

    public class ShowNativeListener implements View.OnClickListener {
        public ShowNativeListener() {
        }

        @Override
        public void onClick(View view) {
            if (NativeFragment.this.networkAdapter != null) {
                Iterator<AdRequest> iterator = NativeFragment.this.loadedAds.iterator();
                AdRequest request;
                DebugAdListener listener;
                // Find the first loaded native request that already holds an ad
                do {
                    // Requests of other types, and those whose listener holds no ads yet, are
                    // passed over; running out returns with no change and no log.
                    if (!iterator.hasNext()) {
                        return;
                    }
                    request = iterator.next();
                    listener = (DebugAdListener) request.getListener();
                } while (request.getAdType() != 4 || listener.getNativeAds().size() <= 0);
                NativeAd nativeAd = listener.getNativeAds().get(0);
                // The first ad goes to the layout and the request leaves loadedAds, though the ad
                // itself stays in that listener's list.
                NativeFragment.getNativeLayout(NativeFragment.this).d(nativeAd);
                NativeFragment.this.loadedAds.remove(request);
                return;
            }
            // With no adapter the shown ad is taken off adListener's list, so each click shows the
            // next loaded ad until the list is empty.
            if (NativeFragment.this.adListener != null && NativeFragment.this.adListener.getNativeAds().size() > 0) {
                NativeAd nativeAd = NativeFragment.this.adListener.getNativeAds().get(0);
                NativeFragment.getNativeLayout(NativeFragment.this).d(nativeAd);
                NativeFragment.this.adListener.getNativeAds().remove(0);
            }
        }
    }

    public class LoadNativeListener implements View.OnClickListener {
        public LoadNativeListener() {
        }

        @Override
        public void onClick(View view) {
            if (NativeFragment.this.networkAdapter != null) {
                // Type code 4, the same code the show path checks for.
                NativeFragment.this.loadAdWithAdapter(4);
            } else {
                NativeAdOptions options = new NativeAdOptions().setFlag(Boolean.TRUE);
                SdkManager.getInstance().loadNativeAd(NativeFragment.this.getActivity(), NativeFragment.this.getPlacementId(), options, NativeFragment.this.adListener);
            }
        }
    }

    public NativeFragment() {
    }

    public NativeFragment(AdNetworkAdapter networkAdapter) {
        super(networkAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View view = layoutInflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "debugger_native_fragment"), new FrameLayout(getActivity()));
        view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "load_native_btn")).setOnClickListener(new LoadNativeListener());
        view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "show_native_btn")).setOnClickListener(new ShowNativeListener());
        view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "destroy_native_btn")).setOnClickListener(new DestroyNativeListener());
        // A new template layout is made for each created view and placed inside native_container.
        this.nativeLayout = new NativeAdTemplateLayout(getActivity());
        ((RelativeLayout) view.findViewById(ResourceUtils.getResourceId(getContext(), "id", "native_container"))).addView(this.nativeLayout);
        return view;
    }
}
