/*
 * A SortedMap wrapper over WrappedMap that keeps every derived view tied to the same owner.
 * comparator, firstKey and lastKey delegate directly. headMap, subMap and tailMap take the
 * delegate's range view and wrap it in a new SortedMapView, so range views stay wrapped too.
 * keySet builds its view once through createKeySet and caches it.
 */
package ads.internal;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapView extends WrappedMap implements SortedMap {
    public SortedSet keySetCache;
    public final MapOwner owner;

    public SortedMapView(MapOwner owner, SortedMap map) {
        super(owner, map);
        this.owner = owner;
    }

    @Override
    public final Comparator comparator() {
        return getSortedMap().comparator();
    }

    /**
     * Overridable hook; through keySet's cache it runs at most once per instance.
     */
    public SortedSet createKeySet() {
        return new SortedKeySetView(this.owner, getSortedMap());
    }

    @Override
    public SortedSet keySet() {
        SortedSet cached = this.keySetCache;
        if (cached != null) {
            return cached;
        }
        SortedSet created = createKeySet();
        this.keySetCache = created;
        return created;
    }

    public SortedMap getSortedMap() {
        // Casts the inherited delegate; a delegate that is not a SortedMap throws
        // ClassCastException here.
        return (SortedMap) this.delegate;
    }

    @Override
    public SortedMap headMap(Object toKey) {
        return new SortedMapView(this.owner, getSortedMap().headMap(toKey));
    }

    @Override
    public final Object firstKey() {
        // Follows the SortedMap contract, so an empty map throws NoSuchElementException here and
        // in lastKey.
        return getSortedMap().firstKey();
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new SortedMapView(this.owner, getSortedMap().subMap(fromKey, toKey));
    }

    @Override
    public SortedMap tailMap(Object fromKey) {
        return new SortedMapView(this.owner, getSortedMap().tailMap(fromKey));
    }

    @Override
    public final Object lastKey() {
        return getSortedMap().lastKey();
    }
}
