/*
 * Presents delegate as an AbstractMap. Lookups, puts and removals go straight to it, and size,
 * iteration and containment checks run over its entry set. The owner argument is not stored.
 */
package ads.internal;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** A map view over delegate; reads and writes go straight through. */
public class WrappedMap<K, V> extends AbstractMap<K, V> {
    public final Map<K, V> delegate;

    public WrappedMap(MapOwner owner, Map<K, V> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        // AbstractMap derives size, containsKey, containsValue and iteration from this set, so all
        // of them reflect the delegate directly.
        return this.delegate.entrySet();
    }

    @Override
    public V get(Object key) {
        return this.delegate.get(key);
    }

    @Override
    public V put(K key, V value) {
        return this.delegate.put(key, value);
    }

    @Override
    public V remove(Object key) {
        return this.delegate.remove(key);
    }
}
