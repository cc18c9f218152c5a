/*
 * A final class that declares nothing: no fields, methods or state.
 */
package ads.internal;

public final class PlaceholderB {
}
