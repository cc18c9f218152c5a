/*
 * Typed request for a map result that keeps the value class, which erasure drops from Map<K, V>.
 */
package ad.render;

import java.util.Map;

import ui.Parser;

public final class MapRequest<K, V> extends TypedRequest<Map<K, V>> {
    public Class<V> valueType;

    public MapRequest(Parser<Map<K, V>> parser, Class<V> valueType) {
        super(parser);
        this.valueType = valueType;
    }
}
