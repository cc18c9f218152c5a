/*
 * Declares an interface with no methods for implementers to supply.
 */
package ads.internal;

public interface SessionBase {
}
