package ads.internal;

/** One ad session; each loader it builds starts from a fresh builder. */
public final class AdSession implements SessionBase {
    /**
     * A new builder every call, so settings never carry over from earlier loaders.
     */
    public LoaderBuilder newLoaderBuilder() {
        return new LoaderBuilder();
    }
}
