/*
 * Empty interface with no methods; CompositeAdListener does not extend it.
 */
package ads.internal;

public interface AdEventListener {
}
