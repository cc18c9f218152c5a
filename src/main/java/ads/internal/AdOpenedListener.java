/*
 * Empty interface included in CompositeAdListener; it declares no callbacks.
 */
package ads.internal;

public interface AdOpenedListener {
}
