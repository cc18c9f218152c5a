/*
 * Holds listenerSetsEnabled, a fixed Flag whose value is always true.
 */
package ads.internal;

public final class AdFlags {
    public static final Flag<Boolean> listenerSetsEnabled = new Flag<>(Boolean.TRUE);
}
