/*
 * Each get builds a new qi_2 from one fresh value of each provider, content first and then
 * resources. Because the Factory is raw, callers receive it as Object.
 */
package ads.internal;

public final class ResponseFactory implements Factory {
    public final Provider<com.google.android.gms.internal.ads.li_2> contentProvider;
    public final Provider<ResourceRegistry> resourceProvider;

    @Override
    public final Object get() {
        return new com.google.android.gms.internal.ads.qi_2(this.contentProvider.get(), this.resourceProvider.get());
    }

    public ResponseFactory(Provider<com.google.android.gms.internal.ads.li_2> contentProvider, Provider<ResourceRegistry> resourceProvider) {
        this.contentProvider = contentProvider;
        this.resourceProvider = resourceProvider;
    }
}
