package app.measurement;

import android.net.Uri;

/** Builds the content uri under which a package's flags are stored. */
public final class UriBuilder {
    private UriBuilder() {}

    public static Uri build(String packageName) {
        return new Uri.Builder().scheme("content").authority(packageName).build();
    }
}
