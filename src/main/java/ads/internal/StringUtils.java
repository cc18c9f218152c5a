/*
 * Null-tolerant string helpers: isNullOrEmpty treats null and "" alike, and nullToEmpty maps null
 * to "" while returning any other string unchanged.
 */
package ads.internal;

import java.util.logging.Logger;

public final class StringUtils {
    static {
        Logger.getLogger(StringUtils.class.getName());
        new TextHelper(null);
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
