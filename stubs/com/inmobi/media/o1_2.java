// Stand-in for com.inmobi.media.o1_2 of the InMobi SDK (its intent helpers): only the member the
// carried code calls.
package com.inmobi.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class o1_2 {

    /** Opens the url in whatever app views it, as a new task. */
    public static void h(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
