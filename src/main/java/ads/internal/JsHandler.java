/*
 * Generic interface with a type parameter and no declared methods.
 */
package ads.internal;

public interface JsHandler<T> {
}
