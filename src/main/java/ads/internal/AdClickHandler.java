/*
 * Empty interface with no members; implementing it adds no methods.
 */
package ads.internal;

public interface AdClickHandler {
}
