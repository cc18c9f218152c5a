/*
 * Declares a final class whose constructor accepts an object and keeps nothing.
 */
package ads.internal;

public final class TextHelper {
    public TextHelper(Object access) {
    }
}
