package app.measurement;

import android.net.Uri;

/** Creates the flags stored under one configuration uri. */
public final class FlagFactory {
    public final Uri uri;

    public FlagFactory(Uri uri) {
        this.uri = uri;
    }

    public Flag<Boolean> createFlag(String name, boolean defaultValue) {
        // A new Flag on every call, so two calls with the same name give distinct objects.
        return new Flag<>(name, defaultValue);
    }
}
