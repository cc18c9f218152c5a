// Stand-in for an outside error reporter called under an obfuscated name: it logs the error.
package yn;

import android.util.Log;

public final class a_2 {
    public static void c(Throwable error) {
        Log.w("a_2", error);
    }
}
