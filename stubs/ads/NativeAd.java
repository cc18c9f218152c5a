// Stand-in for the Tapdaq SDK's native ad (no assets: shown as a plain "Ad").
package ads;

public class NativeAd {
}
