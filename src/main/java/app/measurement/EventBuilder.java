package app.measurement;

/** Builds an event message for a {@link MessageBuilder}. */
public final class EventBuilder extends com.google.android.gms.internal.measurement.d2_2<com.google.android.gms.internal.measurement.e1_2, EventBuilder> {
    public EventBuilder() {
        // Each builder is handed its own new message.
        super(new com.google.android.gms.internal.measurement.e1_2());
    }
}
