package ads.internal;

/** Builds a new loader pipeline on every get. */
public final class LoaderPipelineFactory implements Provider<Pipeline<LoaderRequest, LoaderResponse>> {
    public LoaderPipelineFactory(InstanceProvider contextProvider, RootComponent stateSource, RootComponent pipelineSource) {
    }

    @Override
    public Pipeline<LoaderRequest, LoaderResponse> get() {
        // A new pipeline on every call, never shared.
        return new Pipeline<>();
    }
}
