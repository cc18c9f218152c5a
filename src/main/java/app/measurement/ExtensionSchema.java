/*
 * Classifies messages by runtime type: isExtendable is true only for ExtendableMessage instances,
 * and both extension accessors cast their argument to ExtendableMessage, so callers must pass such
 * a message or get a ClassCastException.
 */
package app.measurement;

public final class ExtensionSchema extends FieldSchema {
    @Override
    public final boolean isExtendable(com.google.android.gms.internal.measurement.h2_2 message) {
        return message instanceof ExtendableMessage;
    }

    @Override
    public final com.google.android.gms.internal.measurement.b2_2 getExtensionValue(Object message) {
        com.google.android.gms.internal.measurement.b2_2 extensions = ((ExtendableMessage) message).extensions;
        throw null;
    }

    @Override
    public final void setExtensionValue(Object message) {
        com.google.android.gms.internal.measurement.b2_2 extensions = ((ExtendableMessage) message).extensions;
        throw null;
    }
}
