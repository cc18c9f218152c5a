/*
 * Empty interface that CompositeAdListener extends; it declares nothing itself.
 */
package ads.internal;

public interface AdLoadedListener {
}
