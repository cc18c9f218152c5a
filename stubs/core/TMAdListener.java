// Stand-in for the Tapdaq SDK (see SdkManager): what an ad tells its listener. Each event does
// nothing unless overridden.
package core;

import ads.NativeAd;
import listeners.BannerListener;

public abstract class TMAdListener implements BannerListener {
    public void didLoad() {}
    public void didLoad(NativeAd ad) {}
    public void didFailToLoad(String error) {}
    public void didDisplay() {}
    public void didVerify() {}
    public void didClose() {}
}
