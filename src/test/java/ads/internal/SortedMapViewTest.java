/*
 * Checks that the sorted map view delegates to its backing TreeMap for first and last keys and for
 * head and tail maps. Sub-maps are themselves views carrying the same owner. Writes through a
 * sub-map reach the backing map and the parent view. The key set is returned as one cached object
 * and supports sorted subset operations.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.SortedMap;
import java.util.TreeMap;
import org.junit.Test;

public class SortedMapViewTest {
    @Test
    public void subMapsAreLiveSortedViews() {
        TreeMap<Integer, String> backing = new TreeMap<>();
        for (int i = 1; i <= 5; i++) {
            backing.put(i, "v" + i);
        }
        MapOwner owner = new MapOwner() {
        };
        SortedMapView view = new SortedMapView(owner, backing);
        assertEquals(1, view.firstKey());
        assertEquals(5, view.lastKey());
        // headMap(3) excludes 3 and tailMap(4) includes 4, matching SortedMap's half-open ranges.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(view.headMap(3).keySet().toArray()));
        assertEquals(Arrays.asList(4, 5), Arrays.asList(view.tailMap(4).keySet().toArray()));

        SortedMap sub = view.subMap(2, 4);
        // The cast shows subMap returns another SortedMapView rather than the TreeMap's own
        // sub-map, and that it keeps the parent's owner.
        assertSame(owner, ((SortedMapView) sub).owner);
        assertEquals(Arrays.asList(2, 3), Arrays.asList(sub.keySet().toArray()));
        // Both writes fall within the 2 to 4 range; the later checks find them in the backing map
        // and in the parent view.
        sub.put(3, "new");
        sub.remove(2);
        assertEquals("new", backing.get(3));
        assertEquals(Arrays.asList(1, 3, 4, 5), Arrays.asList(view.keySet().toArray()));

        // keySet returns the same object on each call.
        assertSame(view.keySet(), view.keySet());
        assertEquals(Arrays.asList(3, 4), Arrays.asList(view.keySet().subSet(3, 5).toArray()));
        assertEquals(4, view.keySet().tailSet(4).first());
    }
}
