// Stand-in for the Tapdaq SDK's ad request through one network adapter: the adapter, the ad type
// (0 banner, 1 static, 2 video, 3 rewarded, 4 native) and the listener it answers.
package requests;

import core.AdNetworkAdapter;
import core.TMAdListener;

public class AdRequest {
    private final AdNetworkAdapter adapter;
    private final int adType;
    private final TMAdListener listener;

    public AdRequest(AdNetworkAdapter adapter, int adType, TMAdListener listener) {
        this.adapter = adapter;
        this.adType = adType;
        this.listener = listener;
    }

    public AdNetworkAdapter getAdapter() {
        return adapter;
    }

    public int getAdType() {
        return adType;
    }

    public TMAdListener getListener() {
        return listener;
    }
}
