package app.measurement;

/** What is known about one message type. */
public interface MessageInfo {
    int getFlags();

    com.google.android.gms.internal.measurement.h2_2 getDefaultInstance();

    boolean isInitialized();
}
