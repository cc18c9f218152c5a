package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.a0_2;

import compat.ColorCompat;

/**
 * Static helpers that resolve a color state list or a drawable for a resource id through the given
 * context.
 */
public final class ResourceHelper {
    public static ColorStateList getColorStateList(Context context, int resId) {
        return ColorCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return a0_2.h().j(context, resId);
    }
}
