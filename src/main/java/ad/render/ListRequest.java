/*
 * Typed request for a list result that keeps the element class beside the parser, because erasure
 * drops it from List<E> at runtime.
 */
package ad.render;

import java.util.List;

import ui.Parser;

public final class ListRequest<E> extends TypedRequest<List<E>> {
    public Class<E> elementType;

    public ListRequest(Parser<List<E>> parser, Class<E> elementType) {
        super(parser);
        this.elementType = elementType;
    }

    public final List<E> parse() {
        return this.parser.parse();
    }

    public final Class<E> getElementType() {
        return this.elementType;
    }
}
