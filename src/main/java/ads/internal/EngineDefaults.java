package ads.internal;

/** The default settings both engines are built with. */
public final class EngineDefaults {
    /**
     * One shared instance, so every get of PROVIDER returns the same object.
     */
    public static final Provider<EngineDefaults> PROVIDER = InstanceProvider.of(new EngineDefaults());

    public static Provider<EngineDefaults> provider() {
        return PROVIDER;
    }
}
