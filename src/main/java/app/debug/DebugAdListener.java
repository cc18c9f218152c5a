/*
 * Logs each ad callback to the owning test screen through logMessage. Native ads are kept in a
 * list the screen can read later, to show them.
 */
package app.debug;

import ads.NativeAd;
import core.TMAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs every callback of the ads a test screen loads and keeps the native ads received until shown.
 */
public class DebugAdListener extends TMAdListener {
    public final BaseAdFragment fragment;
    /**
     * Only grows here: each native load appends one ad, and nothing in this class removes any.
     */
    public final List<NativeAd> nativeAds = new ArrayList<>();

    public DebugAdListener(BaseAdFragment fragment) {
        this.fragment = fragment;
    }

    public List<NativeAd> getNativeAds() {
        return nativeAds;
    }

    @Override
    public void didLoad() {
        fragment.logMessage("didLoad");
    }

    @Override
    public void didLoad(NativeAd ad) {
        // The ad is stored before the log line is written.
        nativeAds.add(ad);
        fragment.logMessage("didLoad native ad");
    }

    @Override
    public void didFailToLoad(String error) {
        fragment.logMessage("didFailToLoad: " + error);
    }

    @Override
    public void didDisplay() {
        fragment.logMessage("didDisplay");
    }

    @Override
    public void didVerify() {
        fragment.logMessage("didVerify");
    }

    @Override
    public void didClose() {
        fragment.logMessage("didClose");
    }
}
