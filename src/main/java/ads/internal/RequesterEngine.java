/*
 * Declares a final class with no state, so its instances carry no data.
 */
package ads.internal;

public final class RequesterEngine {
}
