/*
 * Plain mutable holder for a flags byte and a map of extra values.
 */
package ad.render;

import java.util.Map;

public final class RequestOptions {

    public byte flags;

    public Map<String, Object> extras;
}
