// Stand-in for the Tapdaq SDK (see SdkManager): what an ad tells its listener. Each event does
// nothing unless overridden.
package core;

public abstract class TMAdListener {
    public void didLoad() {}
    public void didFailToLoad(String error) {}
    public void didDisplay() {}
    public void didVerify() {}
    public void didClose() {}
}
