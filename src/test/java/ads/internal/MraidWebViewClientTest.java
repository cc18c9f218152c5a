/*
 * Checks that the client serves the MRAID script only when asked by the ad web view it was built
 * for. The tracker records every mraid.js URL that view requests, including ones that get no
 * script back. The view's overlay controller counts only the requests that were answered.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import com.google.android.gms.internal.ads.zzcgz;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MraidWebViewClientTest {
    @Test
    public void answersMraidScriptOnlyForItsAdWebView() {
        Context context = RuntimeEnvironment.getApplication();
        AdWebViewImpl view = new AdWebViewImpl(context, new zzcgz("1"));
        AdRequestTracker tracker = new AdRequestTracker();
        MraidWebViewClient client = new MraidWebViewClient(view, tracker, true);
        view.setAdWebViewClient(client);

        // A different WebView gets null and its URL is not tracked, as the final URL list shows.
        assertNull(client.interceptMraidRequest(new WebView(context), "https://ads.test/mraid.js", null));
        // Upper-case MRAID.js under a subpath still gets the script, so the match ignores case and
        // directory.
        WebResourceResponse script = client.interceptMraidRequest(view, "https://ads.test/a/MRAID.js", Collections.emptyMap());
        assertEquals("application/javascript", script.getMimeType());
        // A query string after mraid.js makes it return null, yet the URL is still tracked while
        // scriptRequests stays at 1.
        assertNull(client.interceptMraidRequest(view, "https://ads.test/mraid.js?v=2", null));
        assertEquals(1, view.getAdOverlayController().scriptRequests);
        assertEquals(Arrays.asList("https://ads.test/a/MRAID.js", "https://ads.test/mraid.js?v=2"), tracker.urls);
    }
}
