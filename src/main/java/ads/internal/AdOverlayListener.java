/*
 * Empty interface with no methods; CompositeAdListener does not include it.
 */
package ads.internal;

public interface AdOverlayListener {
}
