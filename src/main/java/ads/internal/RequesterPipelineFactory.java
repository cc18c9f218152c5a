/*
 * Supplies requester pipelines through Provider. None of the three constructor arguments is
 * stored, so each get returns a new Pipeline that shares nothing with earlier ones.
 */
package ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.eh_2;

/** Builds a new requester pipeline on every get. */
public final class RequesterPipelineFactory implements Provider<Pipeline<RequesterRequest, eh_2>> {
    public RequesterPipelineFactory(Provider<Context> contextProvider, RootComponent stateSource, RootComponent pipelineSource) {
    }

    @Override
    public Pipeline<RequesterRequest, eh_2> get() {
        return new Pipeline<>();
    }
}
