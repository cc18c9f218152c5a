/*
 * Provider whose get returns a new em_2 from its no-argument constructor on every call; instances
 * are never cached or shared.
 */
package ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.em_2;

public final class AdRequesterFactory implements Provider<em_2> {
    public AdRequesterFactory(RootComponent executionSource, Provider<Context> contextProvider, Provider<String> idProvider, Provider<RequesterEngine> engineProvider, Provider<SharedState> stateProvider) {
    }

    @Override
    public em_2 get() {
        return new em_2();
    }
}
