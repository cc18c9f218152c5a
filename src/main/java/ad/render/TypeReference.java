/*
 * Abstract generic class that declares no members beyond its type parameter.
 */
package ad.render;

public abstract class TypeReference<T> {
}
