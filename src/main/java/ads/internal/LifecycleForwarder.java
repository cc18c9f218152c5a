package ads.internal;

import android.content.Context;

/**
 * Forwards destroy, resume and pause to target and ignores the Context argument.
 */
public final class LifecycleForwarder implements AdLifecycleListener {
    public final ManagedView target;

    public LifecycleForwarder(ManagedView target) {
        this.target = target;
    }

    @Override
    public final void onDestroy(Context context) {
        // A null target turns every callback into a no-op.
        ManagedView target = this.target;
        if (target != null) {
            target.destroy();
        }
    }

    @Override
    public final void onResume(Context context) {
        ManagedView target = this.target;
        if (target != null) {
            target.onResume();
        }
    }

    @Override
    public final void onPause(Context context) {
        ManagedView target = this.target;
        if (target != null) {
            target.onPause();
        }
    }
}
