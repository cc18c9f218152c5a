/*
 * Opens an SQLite database through SQLiteOpenHelper at schema version 1, with a file name that
 * embeds the SDK version string, so a version "x" gives "com.im_x.db".
 */
package ad.render;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = ("com.im_" + SdkVersion.getVersion() + ".db");

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldValue, int newValue) {
    }
}
