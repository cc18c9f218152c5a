/*
 * Empty interface that CompositeAdListener extends; it declares no methods.
 */
package ads.internal;

public interface AppEventListener {
}
