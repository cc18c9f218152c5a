/*
 * Passes destroy, resume and pause calls on to one AdWebView and ignores the Context argument;
 * each call is skipped when the view is null, so a forwarder built with null does nothing.
 */
package ads.internal;

import android.content.Context;

public final class LifecycleForwarder implements AdLifecycleListener {
    public final AdWebView target;

    public LifecycleForwarder(AdWebView target) {
        this.target = target;
    }

    @Override
    public final void onDestroy(Context context) {
        if (this.target != null) {
            this.target.destroy();
        }
    }

    @Override
    public final void onResume(Context context) {
        if (this.target != null) {
            this.target.onResume();
        }
    }

    @Override
    public final void onPause(Context context) {
        if (this.target != null) {
            this.target.onPause();
        }
    }
}
