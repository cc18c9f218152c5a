/*
 * Each getter reads the activity's resource display metrics afresh, so width and height reflect
 * the orientation current at the moment of the call.
 */
package util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The activity's screen in pixels, and its density (pixels per dp).
 */
public class DisplayUtils {
    public static float getScale(Activity activity) {
        return metrics(activity).density;
    }

    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
