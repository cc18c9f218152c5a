/*
 * Wraps a remote loader client that is built once in the constructor from the session's loader
 * builder, configured with the given context and ad unit id. initialize registers a callback
 * wrapping this object and passes a handle made from null. loadAd forwards each request with
 * another callback wrapping this object. A RemoteException from either call is logged and not
 * rethrown, so callers see no failure. The static accessors expose the timestamp and request info
 * captured at construction.
 */
package ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.km_2;
import com.google.android.gms.internal.ads.zzbdg;

public final class RemoteAdLoader implements AdLoadTask {
    public final km_2 client;
    public final com.google.android.gms.internal.ads.gi_2 requestInfo;
    public final long timestamp;

    public RemoteAdLoader(long timestamp, Context context, com.google.android.gms.internal.ads.gi_2 requestInfo, AdSession session, String adUnitId) {
        this.timestamp = timestamp;
        this.requestInfo = requestInfo;
        LoaderBuilder builder = session.newLoaderBuilder();
        builder.setContext(context);
        builder.setAdUnitId(adUnitId);
        // The builder is configured before build, so the client obtained here is tied to this
        // context and ad unit id for the loader's lifetime.
        this.client = builder.build().getRemoteLoader();
    }

    @Override
    public final void loadAd(zzbdg request) {
        try {
            this.client.g2(request, new com.google.android.gms.internal.ads.ji_2(this));
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void initialize() {
        try {
            this.client.d3(new com.google.android.gms.internal.ads.ki_2(this));
            this.client.l(wrapper.HandleFactory.create(null));
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Both static accessors read fields fixed in the constructor and take the loader as an
     * explicit argument.
     */
    public static long getTimestamp(RemoteAdLoader remoteAdLoader) {
        return remoteAdLoader.timestamp;
    }

    public static com.google.android.gms.internal.ads.gi_2 getRequestInfo(RemoteAdLoader remoteAdLoader) {
        return remoteAdLoader.requestInfo;
    }
}
