/*
 * Satisfies MessageInfo without data: each of its three methods runs throw null, so any call
 * raises a NullPointerException.
 */
package app.measurement;

public final class MessageInfoStub implements MessageInfo {
    @Override
    public final int getFlags() {
        throw null;
    }

    @Override
    public final com.google.android.gms.internal.measurement.h2_2 getDefaultInstance() {
        throw null;
    }

    @Override
    public final boolean isInitialized() {
        throw null;
    }
}
