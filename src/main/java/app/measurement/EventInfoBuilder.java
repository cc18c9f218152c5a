package app.measurement;

/** Builds an event info message for a {@link MessageBuilder}. */
public final class EventInfoBuilder extends com.google.android.gms.internal.measurement.d2_2<com.google.android.gms.internal.measurement.k1_2, EventInfoBuilder> {
    public EventInfoBuilder() {
        // Each builder is handed its own new message.
        super(new com.google.android.gms.internal.measurement.k1_2());
    }
}
