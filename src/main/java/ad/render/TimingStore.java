package ad.render;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * Rows waiting for upload, in the SqliteStore table named at construction (id, payload, ts in
 * ms), plus the time of the last send in a KeyValueStore of the same name. As a RequestSource it
 * hands all stored rows over as one request.
 */
public class TimingStore implements RequestSource {
    public final String table;
    public final KeyValueStore prefs;

    public TimingStore(String table) {
        this.table = table;
        // Preferences share the table's name, so each table keeps its own last_send time.
        prefs = KeyValueStore.getInstance(com.inmobi.media.l1_2.g(), table);
        SqliteStore store = SqliteStore.getInstance();
        // ts holds epoch milliseconds and is compared with the olderThan cutoffs below.
        store.createTable(table, "(id INTEGER PRIMARY KEY AUTOINCREMENT, payload TEXT NOT NULL, ts INTEGER NOT NULL)");
        // Each getInstance is matched by one release, here and in every method below; keep them
        // paired.
        store.release();
    }

    /** Drops the rows older than retention seconds. */
    public void applyRetention(long retention) {
        SqliteStore store = SqliteStore.getInstance();
        // For example, retention 3600 at now 10,000,000 ms deletes rows with ts below 6,400,000.
        store.deleteRows(table, "ts < ?", new String[]{olderThan(retention)});
        store.release();
    }

    public int count() {
        SqliteStore store = SqliteStore.getInstance();
        int count = store.countRows(table);
        store.release();
        return count;
    }

    /** Whether some row is older than maxAge seconds. */
    public boolean hasExpired(long maxAge) {
        SqliteStore store = SqliteStore.getInstance();
        int count = store.countRowsWhere(table, "ts < ?", new String[]{olderThan(maxAge)});
        store.release();
        return count > 0;
    }

    /** Whether rows wait and no send happened for maxAge seconds past one interval. */
    public boolean isDue(long interval, long maxAge) {
        long since = System.currentTimeMillis() - getLastSendTime();
        // Interval 60 and maxAge 300 need 360 s since the last send. With none recorded, last is
        // -1, so this passes at once. count() only runs once the time check passes.
        return since >= TimeUnit.SECONDS.toMillis(interval + maxAge) && count() > 0;
    }

    public void remove(List<Integer> ids) {
        String[] args = new String[ids.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(ids.get(i));
        }
        // One placeholder per id, so three ids give "id IN (?,?,?)".
        String marks = String.join(",", Collections.nCopies(args.length, "?"));
        SqliteStore store = SqliteStore.getInstance();
        store.deleteRows(table, "id IN (" + marks + ")", args);
        store.release();
    }

    public void setLastSendTime(long millis) {
        prefs.putLong("last_send", millis);
    }

    /** -1 until a send is recorded. */
    public long getLastSendTime() {
        return prefs.getLong("last_send", -1L);
    }

    /** All stored rows, oldest first, with their payloads as a JSON array; null when none. */
    @Override
    public UploadRequest nextRequest() {
        SqliteStore store = SqliteStore.getInstance();
        // All rows at once, with no limit; AUTOINCREMENT ids make id order the insertion order.
        List<ContentValues> rows = store.queryRows(table, null, null, null, null, null, "id ASC", null);
        store.release();
        if (rows.isEmpty()) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        JSONArray payload = new JSONArray();
        for (ContentValues row : rows) {
            ids.add(row.getAsInteger("id"));
            // Each payload goes in as a JSON string, so the array holds strings, not nested
            // objects.
            payload.put(row.getAsString("payload"));
        }
        // The ids match the rows in the payload, so remove can drop exactly these rows once they
        // are sent.
        return new UploadRequest(ids, payload.toString());
    }

    static String olderThan(long seconds) {
        // Cutoff in ms as text for a SQL argument; 60 seconds at now 120,000 gives "60000".
        return String.valueOf(System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(seconds));
    }
}
