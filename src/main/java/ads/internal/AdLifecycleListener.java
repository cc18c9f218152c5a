/*
 * Three callbacks, each given the Context: destroy, resume and pause.
 */
package ads.internal;

import android.content.Context;

public interface AdLifecycleListener {
    void onDestroy(Context context);

    void onResume(Context context);

    void onPause(Context context);
}
