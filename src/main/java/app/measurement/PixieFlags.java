/*
 * Builds two boolean flags once, in a static initializer, from a factory bound to the measurement
 * package URI, passing true for each; isEesEnabled and isFixArrayEnabled read them on every call,
 * while isPixieEnabled returns true.
 */
package app.measurement;

public final class PixieFlags implements FlagSet {
    public static final Flag<Boolean> eesFlag;
    public static final Flag<Boolean> fixArrayFlag;

    static {
        FlagFactory factory = new FlagFactory(UriBuilder.build("com.google.android.gms.measurement"));
        eesFlag = factory.createFlag("measurement.module.pixie.ees", true);
        fixArrayFlag = factory.createFlag("measurement.module.pixie.fix_array", true);
    }

    @Override
    public final boolean isPixieEnabled() {
        return true;
    }

    @Override
    public final boolean isEesEnabled() {
        return eesFlag.get().booleanValue();
    }

    @Override
    public final boolean isFixArrayEnabled() {
        return fixArrayFlag.get().booleanValue();
    }
}
