/*
 * Empty interface extended by CompositeAdListener; it adds no callbacks itself.
 */
package ads.internal;

public interface AdFailedListener {
}
