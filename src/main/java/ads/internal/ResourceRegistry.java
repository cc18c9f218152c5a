/*
 * Declares a final class with no fields, constructors or methods.
 */
package ads.internal;

public final class ResourceRegistry {
}
