/*
 * Empty interface, part of CompositeAdListener; it declares no methods.
 */
package ads.internal;

public interface AdImpressionListener {
}
