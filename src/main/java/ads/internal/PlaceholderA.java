/*
 * Declares a final class with no fields, methods or state.
 */
package ads.internal;

public final class PlaceholderA {
}
