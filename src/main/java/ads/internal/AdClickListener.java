/*
 * Empty interface, one of the types CompositeAdListener combines into one.
 */
package ads.internal;

public interface AdClickListener {
}
