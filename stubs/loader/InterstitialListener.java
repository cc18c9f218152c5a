// Stand-in for the partner ad SDK's interstitial listener.
package loader;

public interface InterstitialListener {
}
