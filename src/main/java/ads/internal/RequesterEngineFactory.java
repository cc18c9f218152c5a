/*
 * Supplies RequesterEngine instances through the Provider interface. The constructor takes six
 * sources but keeps none of them, and each get builds a new engine with no arguments.
 */
package ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.eh_2;

public final class RequesterEngineFactory implements Provider<RequesterEngine> {
    public RequesterEngineFactory(Provider<Context> contextProvider, RootComponent engineSource, RootComponent executionSource, Provider<Pipeline<RequesterRequest, eh_2>> pipelineProvider, Provider<SharedState> stateProvider, Provider<EngineDefaults> defaults) {
    }

    @Override
    public RequesterEngine get() {
        return new RequesterEngine();
    }
}
