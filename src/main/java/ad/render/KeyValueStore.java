/*
 * Caches one SharedPreferences-backed store per name, with each file named by a fixed prefix, and
 * offers long and string reads and writes on it. getInstance checks the map without locking and,
 * on a miss, checks again under lock before creating, so each name maps to one store. Writes go
 * through apply, which updates memory at once and queues the disk write asynchronously.
 */
package ad.render;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyValueStore {

    public SharedPreferences preferences;

    public KeyValueStore(Context context, String storeName) {
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        this.preferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    public static ConcurrentHashMap<String, KeyValueStore> instances = new ConcurrentHashMap<>();
    public static final Object lock = new Object();

    /**
     * context is used only when the store for this name is first created; later calls ignore it.
     */
    public static KeyValueStore getInstance(final Context context, final String name) {
        String namespacedName = toPrefixedName(name);
        KeyValueStore store = instances.get(namespacedName);
        if (store != null) {
            return store;
        } else {
            synchronized (lock) {
                // Checked again under the lock because another thread may have created the store
                // between the first lookup and acquiring the lock.
                store = instances.get(namespacedName);
                if (store != null) {
                    return store;
                }
                store = new KeyValueStore(context, namespacedName);
                instances.put(namespacedName, store);
                return store;
            }
        }
    }

    /**
     * e.g. the name ads becomes com.im.keyValueStore.ads.
     */
    public static String toPrefixedName(String name) {
        return "com.im.keyValueStore." + name;
    }

    public final void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public final String getString(String key) {
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }
}
