/*
 * Checks two persistence layers: named key-value stores whose data is shared by every instance
 * with the same name, and a SqliteStore singleton whose tables keep their rows across release and
 * a later getInstance.
 */
package ad.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void keyValueStoreSharedAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        KeyValueStore.getInstance(context, "kv").putLong("count", 42L);
        KeyValueStore.getInstance(context, "kv").putString("name", "x");

        // A store built directly from the prefixed name sees the values written through
        // getInstance with the plain name "kv".
        KeyValueStore other = new KeyValueStore(context, KeyValueStore.toPrefixedName("kv"));
        assertEquals(42L, other.getLong("count", 0L));
        assertEquals("x", other.getString("name"));
        assertNull(other.getString("missing"));

        long before = System.currentTimeMillis() / 1000L;
        TimestampedStore stamped = new TimestampedStore(context, "kv");
        stamped.storeValue("cfg", "{}");
        assertEquals("{}", new TimestampedStore(context, "kv").getValue("cfg"));
        // The stored timestamp is in seconds, so it must fall in the five-second window starting
        // at the second read just before storing.
        assertTrue(stamped.getLastTimestamp() >= before && stamped.getLastTimestamp() <= before + 5);
    }

    @Test
    public void sqliteRowsInsertedUpdatedQueriedCounted() {
        SqliteStore store = SqliteStore.getInstance();
        store.createTable("ads", "(name TEXT UNIQUE, hits INTEGER)");
        assertTrue(store.insertRow("ads", row("a", 1)) > 0);
        assertTrue(store.insertRow("ads", row("b", 2)) > 0);
        // name is UNIQUE, so a second "a" is rejected and insertRow returns -1 instead of
        // throwing.
        assertEquals(-1, store.insertRow("ads", row("a", 9)));

        // "a" already exists, so its hits become 5. "c" matches no row, so it is inserted, which
        // gives three rows.
        store.insertOrUpdate("ads", row("a", 5), "name = ?", new String[]{"a"});
        store.insertOrUpdate("ads", row("c", 3), "name = ?", new String[]{"c"});
        assertEquals(3, store.countRows("ads"));
        // The rows now hold a=5, b=2 and c=3, so two of them have more than two hits.
        assertEquals(2, store.countRowsWhere("ads", "hits > ?", new String[]{"2"}));

        // Ordered by name, "a" comes first and shows the updated count.
        List<ContentValues> rows = store.queryRows("ads", null, null, null, null, null, "name", null);
        assertEquals(Integer.valueOf(5), rows.get(0).getAsInteger("hits"));
        assertEquals(1, store.updateRows("ads", row("b", 8), "name = ?", new String[]{"b"}));
        assertEquals(1, store.deleteRows("ads", "hits = ?", new String[]{"8"}));
        // A table that does not exist reports -1 rather than zero or an exception.
        assertEquals(-1, store.countRows("missing_table"));
        store.release();

        SqliteStore reopened = SqliteStore.getInstance();
        // After release, the reopened instance still finds a and c, since b was deleted above.
        assertEquals(2, reopened.countRows("ads"));
        reopened.release();
    }

    private static ContentValues row(String name, int hits) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("hits", hits);
        return values;
    }
}
