/*
 * Base for requests that carry a parser producing a T.
 */
package ad.render;

import ui.Parser;

public abstract class TypedRequest<T> {
    public Parser<T> parser;

    public TypedRequest(Parser<T> parser) {
        this.parser = parser;
    }
}
