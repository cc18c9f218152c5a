package ad.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentLauncher {
    /**
     * Opens the URI in the app that views it.
     */
    public static void launch(Context context, Uri uri, int flags) {
        // Throws ActivityNotFoundException when no app handles the URI; non-activity contexts need
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(flags));
    }
}
