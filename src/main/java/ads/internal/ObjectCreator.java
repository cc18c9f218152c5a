/*
 * Declares an empty interface with no methods to implement.
 */
package ads.internal;

public interface ObjectCreator {
}
