package app.measurement;

/** Access to the extension fields of messages. */
public abstract class FieldSchema {
    public abstract boolean isExtendable(com.google.android.gms.internal.measurement.h2_2 message);

    public abstract com.google.android.gms.internal.measurement.b2_2 getExtensionValue(Object message);

    public abstract void setExtensionValue(Object message);
}
