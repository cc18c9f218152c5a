/*
 * Generic interface with a type parameter but no declared methods.
 */
package ads.internal;

public interface FutureResult<T> {
}
