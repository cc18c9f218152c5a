/*
 * Provider whose get builds a new LoaderEngine with its no-argument constructor on every call, so
 * no engine is cached or shared between callers.
 */
package ads.internal;

import android.content.Context;

public final class LoaderEngineFactory implements Provider<LoaderEngine> {
    public LoaderEngineFactory(Provider<Context> contextProvider, RootComponent engineSource, RootComponent executionSource, Provider<Pipeline<LoaderRequest, LoaderResponse>> pipelineProvider, Provider<SharedState> stateProvider, Provider<EngineDefaults> defaults) {
    }

    @Override
    public LoaderEngine get() {
        return new LoaderEngine();
    }
}
