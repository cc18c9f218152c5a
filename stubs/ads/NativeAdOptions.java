// Stand-in for the Tapdaq SDK's native ad options.
package ads;

public class NativeAdOptions {
    public Boolean flag;

    public NativeAdOptions setFlag(Boolean flag) {
        this.flag = flag;
        return this;
    }
}
