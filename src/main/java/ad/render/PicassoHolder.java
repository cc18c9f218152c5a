/*
 * Shares one Picasso instance among contexts and shuts it down when the last tracked activity is
 * destroyed. getPicasso records the caller's context and builds the instance on first use, handing
 * the lifecycle callbacks to l1_2.b. onActivityDestroyed removes that activity's entries. When the
 * list becomes empty, it unregisters the callbacks, shuts Picasso down and clears the field, so
 * the next getPicasso call builds a fresh instance. Both paths synchronize on lock. createProxy is
 * unrelated to this and builds a dynamic proxy for ProxiedInterface.
 */
package ad.render;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import proxy.ProxiedInterface;

public class PicassoHolder {
    public static volatile Picasso picasso;
    public static final String tag = "b0";
    public static final Object lock = new Object();
    /**
     * Weak references keep the list from holding contexts alive. Entries are compared by their
     * referent.
     */
    public static List<WeakReference<Context>> activityContexts = new ArrayList();
    public static Application.ActivityLifecycleCallbacks
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        public final void onActivityStarted(Activity activity) {
        }

        public final void onActivityResumed(Activity activity) {
        }

        public final void onActivityPaused(Activity activity) {
        }

        public final void onActivityStopped(Activity activity) {
        }

        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public final void onActivityDestroyed(Activity activity) {
            synchronized (lock) {
                // Activities never passed to getPicasso are ignored, as is any destroy after
                // shutdown.
                if ((picasso != null) && containsContext(activity)) {
                    // the list holds weak references, so entries are matched by their referent
                    for (int i = activityContexts.size() - 1; i >= 0; i--) {
                        if (activity.equals(activityContexts.get(i).get())) {
                            activityContexts.remove(i);
                        }
                    }
                    // For example, if two activities obtained Picasso, destroying the first leaves
                    // one entry, and destroying the second empties the list and triggers shutdown.
                    if (activityContexts.isEmpty()) {
                        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                        picasso.shutdown();
                        picasso = null;
                    }
                }
            }
        }
    };

    public static Picasso getPicasso(Context context) {
        synchronized (lock) {
            // A context is recorded once, however often it asks.
            if (!containsContext(context)) {
                activityContexts.add(new WeakReference<>(context));
            }
            if (picasso == null) {
                picasso = new Picasso.Builder(context).build();
                com.inmobi.media.l1_2.b(context, lifecycleCallbacks);
            }
            return picasso;
        }
    }

    /**
     * Runs a linear scan with equals on referents and skips cleared references. It does not
     * synchronize itself, but both callers hold lock.
     */
    public static boolean containsContext(Context context) {
        for (int i = 0; i < activityContexts.size(); i++) {
            Context registeredContext = activityContexts.get(i).get();
            if (registeredContext != null && registeredContext.equals(context)) {
                return true;
            }
        }
        return false;
    }

    public static Object createProxy(InvocationHandler handler) {
        Object obj = null;

        try {
            // Uses ProxiedInterface's class loader. Any exception is swallowed and null is
            // returned.
            obj = Proxy.newProxyInstance(ProxiedInterface.class.getClassLoader(), new Class[]{ProxiedInterface.class}, handler);
        } catch (Exception e) {

        }
        return obj;
    }
}
