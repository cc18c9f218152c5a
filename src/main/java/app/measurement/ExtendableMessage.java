package app.measurement;

/** A message that carries extension fields. */
public class ExtendableMessage extends com.google.android.gms.internal.measurement.h2_2 {
    /**
     * Null until set; no default value is given.
     */
    public com.google.android.gms.internal.measurement.b2_2 extensions;
}
