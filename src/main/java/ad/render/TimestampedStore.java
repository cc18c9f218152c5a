/*
 * Wraps the KeyValueStore named by storageKey, storing string values and a last_ts timestamp.
 */
package ad.render;

import android.content.Context;

public final class TimestampedStore {
    public final KeyValueStore prefs;

    public TimestampedStore(Context context, String storageKey) {
        prefs = KeyValueStore.getInstance(context, storageKey);
    }

    public final long getLastTimestamp() {
        // Passes 0 as the fallback for last_ts.
        return prefs.getLong("last_ts", 0L);
    }

    public final void setLastTimestamp(long ts) {
        prefs.putLong("last_ts", ts);
    }

    public final String getValue(String key) {
        return prefs.getString(key);
    }

    public final void storeValue(String key, String value) {
        prefs.putString(key, value);
        // Each store stamps last_ts in whole seconds, so 12345678 ms becomes 12345.
        setLastTimestamp(System.currentTimeMillis() / 1000L);
    }
}
