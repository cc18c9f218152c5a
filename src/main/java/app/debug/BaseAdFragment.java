package app.debug;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tapdaq.sdk.TMTestActivity;

import app.banner.PlacementTags;
import core.AdNetworkAdapter;
import requests.AdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent of the ad test screens: the adapter under test (null for the whole SDK), the listener that
 * logs every callback, and the requests loaded through the adapter and not shown yet.
 */
public class BaseAdFragment extends Fragment {
    public AdNetworkAdapter networkAdapter;
    /**
     * Shared by the screen for callbacks that are not tied to one request.
     */
    public DebugAdListener adListener = new DebugAdListener(this);
    public List<AdRequest> loadedAds = new ArrayList<>();

    public BaseAdFragment() {
    }

    public BaseAdFragment(AdNetworkAdapter networkAdapter) {
        this.networkAdapter = networkAdapter;
    }

    /**
     * Appends a line to the host's debugger log; a screen no longer hosted logs nothing.
     */
    public void logMessage(String message) {
        FragmentActivity activity = getActivity();
        // getActivity is null once the fragment is detached, and instanceof is false for null.
        if (activity instanceof TMTestActivity) {
            ((TMTestActivity) activity).logAdapter.add(message);
        }
    }

    /**
     * Each request gets its own listener, so the ads it receives stay with it.
     */
    public void loadAdWithAdapter(int adType) {
        // Requires networkAdapter; after the no-argument constructor it is null and this throws
        // NullPointerException.
        AdRequest request = new AdRequest(networkAdapter, adType, new DebugAdListener(this));
        // Added before loading starts, so the request is listed even if its callbacks arrive at
        // once.
        loadedAds.add(request);
        networkAdapter.load(getActivity(), request);
    }

    /**
     * The placement typed in the menu, kept by the host; "default" when none is typed.
     */
    public String getPlacementId() {
        FragmentActivity activity = getActivity();
        // Any other host passes null, which gives the default placement.
        return PlacementTags.validateTag(activity instanceof TMTestActivity ? ((TMTestActivity) activity).placement : null);
    }
}
