package util;

import android.content.Context;

/**
 * Resources looked up by name in the app's package, and the check for names and keys.
 */
public class ResourceUtils {
    /**
     * 0 when the package has no resource of that type and name.
     */
    public static int getResourceId(Context context, String type, String name) {
        // type is e.g. "drawable". The lookup is by name, which is slower than using an id.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Only null and "" fail; a blank " " passes.
     */
    public static boolean isValid(String value) {
        return value != null && !value.isEmpty();
    }
}
