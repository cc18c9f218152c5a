/*
 * Empty interface that CompositeAdListener extends; it declares no callbacks.
 */
package ads.internal;

public interface AdClosedListener {
}
