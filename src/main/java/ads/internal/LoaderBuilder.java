package ads.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.km_2;

/** Collects a loader's context and ad unit id; build gives the built loader, whose remote client is made once. */
public final class LoaderBuilder {
    public Context context;
    public String adUnitId;
    public km_2 remoteLoader;

    public LoaderBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public LoaderBuilder setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public LoaderBuilder build() {
        // Each build makes a new remote loader, replacing any loader from an earlier build.
        this.remoteLoader = new km_2();
        return this;
    }

    public km_2 getRemoteLoader() {
        // Null until build is called.
        return this.remoteLoader;
    }
}
