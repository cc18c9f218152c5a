/*
 * Provider whose get builds a fresh am_2 with its no-argument constructor on every call, so
 * callers never share an instance.
 */
package ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.am_2;

public final class AdLoaderFactory implements Provider<am_2> {
    public AdLoaderFactory(RootComponent executionSource, Provider<Context> contextProvider, Provider<String> idProvider, Provider<LoaderEngine> engineProvider, Provider<SharedState> stateProvider, RootComponent loaderSource) {
    }

    @Override
    public am_2 get() {
        return new am_2();
    }
}
