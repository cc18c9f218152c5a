/*
 * Backs KeyValueStore with Android shared preferences: each folder name opens its own private
 * preferences file, and every operation reopens that file by name.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps each folder in its own shared preferences file.
 */
public class LocalStore implements KeyValueStore {
    public final Context context;

    public LocalStore(Context context) {
        // Holding the application context means the store never keeps the passed Activity alive.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences folder(String folder) {
        return context.getSharedPreferences(folder, Context.MODE_PRIVATE);
    }

    @Override
    public boolean contains(String key, String folder) {
        return folder(folder).contains(key);
    }

    @Override
    public String get(String key, String folder) {
        // A key that was never saved gives null.
        return folder(folder).getString(key, null);
    }

    @Override
    public void save(String key, String folder, String value, boolean commitNow) {
        SharedPreferences.Editor editor = folder(folder).edit().putString(key, value);
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
