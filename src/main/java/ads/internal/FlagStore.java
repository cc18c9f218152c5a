/*
 * Singleton lookup whose getValue returns flag.get(), so every result equals the Flag's fixed
 * value.
 */
package ads.internal;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();

    public static FlagStore instance() {
        return INSTANCE;
    }

    public <T> T getValue(Flag<T> flag) {
        return flag.get();
    }
}
