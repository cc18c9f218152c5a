package app.measurement;

/** Builds a property message for a {@link MessageBuilder}. */
public final class PropertyBuilder extends com.google.android.gms.internal.measurement.d2_2<com.google.android.gms.internal.measurement.n1_2, PropertyBuilder> {
    /**
     * Each builder starts from its own newly created instance.
     */
    public PropertyBuilder() {
        super(new com.google.android.gms.internal.measurement.n1_2());
    }
}
