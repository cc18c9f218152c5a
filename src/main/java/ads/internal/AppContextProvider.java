/*
 * Stores context.getApplicationContext() rather than the context passed in, so holding it does not
 * keep an Activity alive. The context passed in must not be null.
 */
package ads.internal;

import android.content.Context;

/** Provides the application's context. */
public final class AppContextProvider implements Provider<Context> {
    public final Context context;

    public AppContextProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public Context get() {
        return getContext();
    }
}
