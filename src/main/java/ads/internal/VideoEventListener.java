/*
 * Declares an interface with no methods to implement.
 */
package ads.internal;

public interface VideoEventListener {
}
