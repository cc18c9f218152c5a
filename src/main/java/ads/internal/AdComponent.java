/*
 * Builds the object graph for ad loading and ad requesting from a context, an id and sources
 * exposed by the parent RootComponent. The constructor chains providers in three stages. Context
 * and id feed the pipeline factories. Pipelines and a shared-state provider feed the engine
 * factories. The engines feed the factories behind getAdLoader and getAdRequester. One
 * sharedStateProvider is handed to both engines and both final factories, so the loader and
 * requester paths draw on the same provider.
 */
package ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.em_2;

public final class AdComponent implements AdLoaderComponent {
    public final Provider<Context> contextProvider;
    public final Provider<String> idProvider;
    public final Provider<Pipeline<LoaderRequest, LoaderResponse>> loaderPipelineProvider;
    public final Provider<SharedState> sharedStateProvider;
    public final Provider<LoaderEngine> loaderEngineProvider;
    public final Provider<com.google.android.gms.internal.ads.am_2> adLoaderProvider;
    public final Provider<Pipeline<RequesterRequest, com.google.android.gms.internal.ads.eh_2>> requesterPipelineProvider;
    public final Provider<RequesterEngine> requesterEngineProvider;
    public final Provider<em_2> adRequesterProvider;
    public final RootComponent parent;

    /**
     * Assignments follow dependency order: each factory receives provider fields assigned on
     * earlier lines, so an assignment must stay below every field it reads.
     */
    public AdComponent(RootComponent parent, Context context, String id, ComponentMarker marker) {
        this.parent = parent;
        InstanceProvider contextInstance = InstanceProvider.of(context);
        this.contextProvider = contextInstance;
        this.idProvider = InstanceProvider.of(id);
        // Unlike the engine and final factories, both pipeline factories are stored directly
        // rather than wrapped in SingletonProvider.
        this.loaderPipelineProvider = new LoaderPipelineFactory(contextInstance, RootComponent.stateSource(parent), RootComponent.pipelineSource(parent));
        this.sharedStateProvider = SingletonProvider.of(new SharedStateFactory(RootComponent.stateSource(parent)));
        this.loaderEngineProvider = SingletonProvider.of(new LoaderEngineFactory(this.contextProvider, RootComponent.engineSource(parent), RootComponent.executionSource(parent), this.loaderPipelineProvider, this.sharedStateProvider, EngineDefaults.provider()));
        // Only the loader factory also receives RootComponent.loaderSource; the requester factory
        // gets the same inputs without it.
        this.adLoaderProvider = SingletonProvider.of(new AdLoaderFactory(RootComponent.executionSource(parent), this.contextProvider, this.idProvider, this.loaderEngineProvider, this.sharedStateProvider, RootComponent.loaderSource(parent)));
        this.requesterPipelineProvider = new RequesterPipelineFactory(this.contextProvider, RootComponent.stateSource(parent), RootComponent.pipelineSource(parent));
        this.requesterEngineProvider = SingletonProvider.of(new RequesterEngineFactory(this.contextProvider, RootComponent.engineSource(parent), RootComponent.executionSource(parent), this.requesterPipelineProvider, this.sharedStateProvider, EngineDefaults.provider()));
        this.adRequesterProvider = SingletonProvider.of(new AdRequesterFactory(RootComponent.executionSource(parent), this.contextProvider, this.idProvider, this.requesterEngineProvider, this.sharedStateProvider));
    }

    @Override
    public final com.google.android.gms.internal.ads.am_2 getAdLoader() {
        // Both getters only delegate to their providers, so whether repeated calls share an
        // instance depends on SingletonProvider.
        return this.adLoaderProvider.get();
    }

    @Override
    public final em_2 getAdRequester() {
        return this.adRequesterProvider.get();
    }
}
