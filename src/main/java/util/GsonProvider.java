package util;

import com.google.gson.Gson;

/**
 * One shared Gson for the SDK.
 */
public class GsonProvider {
    /**
     * A plain Gson with no type adapters registered, shared across threads.
     */
    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }
}
