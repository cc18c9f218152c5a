// Stand-in for the partner ad SDK's load callback.
package request;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded();
}
