/*
 * Wraps one shared SQLite database with reference-counted access and helpers to count, query,
 * insert, update and delete rows. getInstance raises refCount and creates the store under dbLock
 * if none exists; release lowers it and, at zero, closes the database and clears instance, so each
 * getInstance should be paired with one release. Each call on database runs inside dbLock, and
 * failures become -1, an empty or partial list, or a silent no-op rather than exceptions.
 */
package ad.render;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class SqliteStore {

    /**
     * volatile so the unlocked read in getInstance sees a fully constructed store.
     */
    public static volatile SqliteStore instance;

    public SQLiteDatabase database;
    /**
     * Guarded by countLock; counts getInstance calls not yet matched by release.
     */
    public static int refCount = 0;
    public static final Object dbLock = new Object();
    public static final Object countLock = new Object();

    public SqliteStore() {
        SQLiteOpenHelper helper = new DatabaseHelper(com.inmobi.media.l1_2.g());
        try {
            database = helper.getWritableDatabase();
            // instance is set only if the database opens; on failure it stays null so the next
            // getInstance tries again, though the object returned this time has a null database
            // and its methods fall into their failure results.
            instance = this;
        } catch (Exception ignored) { }
    }

    public static SqliteStore getInstance() {
        synchronized (countLock) {
            // The count rises before the instance is checked, so the call that creates the store
            // also counts as one reference.
            refCount++;
        }
        SqliteStore result = instance;
        if (result == null) {
            synchronized (dbLock) {
                result = instance;
                // Second check under dbLock so threads racing past the first check create only one
                // store; the constructor itself assigns instance.
                if (result == null) {
                    result = new SqliteStore();
                }
            }
        }
        return result;
    }

    public final int countRows(String tableName) {
        Cursor cursor = null;
        try {
            // The table name is placed directly in the SQL text; only values can be bound as
            // arguments.
            String sql = "SELECT COUNT(*) FROM " + tableName + " ; ";
            synchronized (dbLock) {
                cursor = database.rawQuery(sql, null);
            }
            // Only issuing the query is under dbLock; reading the cursor is not. Any error, such
            // as a missing table, returns -1.
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final int deleteRows(String tableName, String whereClause, String[] whereArgs) {
        try {
            synchronized (dbLock) {
                // Returns the number of deleted rows or -1 on failure; a null whereClause deletes
                // every row.
                return database.delete(tableName, whereClause, whereArgs);
            }
        } catch (Exception e) {
            return -1;
        }
    }

    public final long insertRow(String tableName, ContentValues values) {
        try {
            synchronized (dbLock) {
                // With CONFLICT_IGNORE a constraint clash returns -1 instead of throwing, which
                // insertOrUpdate relies on.
                return database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
        } catch (Exception e) {
            return -1;
        }
    }

    public final List<ContentValues> queryRows(String tableName, String[] columns,
                                          String selection, String[] selectionArgs,
                                          String groupBy, String having, String orderBy, String limit) {
        List<ContentValues> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            synchronized (dbLock) {
                cursor = database.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            }
            // Each row is copied into its own ContentValues; an error returns the rows copied so
            // far, and no match gives an empty list.
            if (cursor.moveToFirst()) {
                do {
                    ContentValues map = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(cursor, map);
                    result.add(map);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return result;
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void createTable(String tableName, String schema) {
        try {
            // schema is appended right after the table name, so it must carry its own parentheses,
            // e.g. events plus (id INTEGER PRIMARY KEY, v TEXT); errors are swallowed.
            String sql = "CREATE TABLE IF NOT EXISTS " + tableName + schema + ";";
            synchronized (dbLock) {
                database.execSQL(sql);
            }
        } catch (Exception ignored) { }
    }

    public final int updateRows(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            synchronized (dbLock) {
                // Returns the number of changed rows or -1; with CONFLICT_IGNORE a row whose
                // update would break a constraint is left unchanged.
                return database.updateWithOnConflict(tableName, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_IGNORE);
            }
        } catch (Exception e) {
            return -1;
        }
    }

    public final int countRowsWhere(String tableName, String whereClause, String[] whereArgs) {
        Cursor cursor = null;
        try {
            // whereClause may hold ? placeholders bound from whereArgs, e.g. id = ? with {"7"};
            // the table name and clause go into the SQL text.
            String sql = "SELECT COUNT(*) FROM " + tableName + " WHERE " + whereClause + " ; ";
            synchronized (dbLock) {
                cursor = database.rawQuery(sql, whereArgs);
            }
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void insertOrUpdate(String tableName, ContentValues values,
                                String whereClause, String[] whereArgs) {
        try {
            // Holding dbLock across both steps stops another thread's write from landing between
            // the insert attempt and the update; insertRow and updateRows take the same lock
            // again, which Java monitors allow.
            synchronized (dbLock) {
                long id = insertRow(tableName, values);
                // -1 means the insert was ignored or failed, so the same values are applied as an
                // update to the rows matching whereClause.
                if (-1 == id) {
                    updateRows(tableName, values, whereClause, whereArgs);
                }
            }
        } catch (Exception ignored) { }
    }

    public final void release() {
        try {
            synchronized (countLock) {
                refCount--;
                // Closes only when this release brings the count to exactly zero; the next
                // getInstance then opens a new store.
                if (refCount == 0) {
                    synchronized (dbLock) {
                        database.close();
                    }
                    instance = null;
                }
            }
        } catch (Exception ignored) { }
    }
}
