// Stand-in for com.inmobi.media.l1_2 of the InMobi SDK (its context holder): only the members the
// carried SDK code calls.
package com.inmobi.media;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class l1_2 {

    /**
     * The Application context of the running process, or null outside an app.
     */
    public static Context g() {
        return ActivityThread.currentApplication();
    }

    /**
     * Whether the SDK may work: here, once it has an app context.
     */
    public static boolean p() {
        return g() != null;
    }

    /**
     * Registers callbacks for the activities of context's Application.
     */
    public static void b(Context context, Application.ActivityLifecycleCallbacks callbacks) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(callbacks);
    }
}
