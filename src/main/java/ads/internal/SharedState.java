/*
 * Declares a final class with no members; SharedStateFactory creates its instances.
 */
package ads.internal;

public final class SharedState {
}
