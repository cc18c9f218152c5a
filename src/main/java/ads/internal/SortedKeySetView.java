/*
 * Shows the keys of a SortedMap as a SortedSet without copying them. Every query reads the map as
 * it is at that moment. Removal goes through the map's own key iterator, so removing a key drops
 * its whole entry. Range views wrap the map's matching sub-map, so changes flow both ways. The
 * owner is handed on unchanged to every range view.
 */
package ads.internal;

import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.SortedSet;

/** The keys of a sorted map as a sorted set; removing a key removes its entry from the map. */
public final class SortedKeySetView<K> extends AbstractSet<K> implements SortedSet<K> {
    public final MapOwner owner;
    public final SortedMap<K, ?> map;

    public SortedKeySetView(MapOwner owner, SortedMap<K, ?> map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public Iterator<K> iterator() {
        // AbstractSet builds remove, removeAll and retainAll on this iterator, so those calls
        // delete entries from the map.
        return this.map.keySet().iterator();
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public Comparator<? super K> comparator() {
        return this.map.comparator();
    }

    @Override
    public K first() {
        // Follows the SortedMap contract: on an empty map, first and last throw
        // NoSuchElementException.
        return this.map.firstKey();
    }

    @Override
    public K last() {
        return this.map.lastKey();
    }

    @Override
    public SortedSet<K> headSet(K toKey) {
        // Bounds follow SortedMap: headSet excludes toKey, subSet includes fromKey and excludes
        // toKey, and tailSet includes fromKey.
        return new SortedKeySetView<>(this.owner, this.map.headMap(toKey));
    }

    @Override
    public SortedSet<K> subSet(K fromKey, K toKey) {
        return new SortedKeySetView<>(this.owner, this.map.subMap(fromKey, toKey));
    }

    @Override
    public SortedSet<K> tailSet(K fromKey) {
        return new SortedKeySetView<>(this.owner, this.map.tailMap(fromKey));
    }
}
