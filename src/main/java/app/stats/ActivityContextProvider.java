package app.stats;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity the mediator was started with, weakly so the activity can be released.
 */
public class ActivityContextProvider {
    public final WeakReference<Activity> activity;

    public ActivityContextProvider(Activity activity) {
        // The activity can be collected, so callers must check get() for null.
        this.activity = new WeakReference<>(activity);
    }
}
