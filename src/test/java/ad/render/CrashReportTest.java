/*
 * Robolectric tests for crash reporting and for two ad-side failure paths. The crash handler
 * passes every uncaught exception on to the handler it wraps, but records only the crashes it
 * attributes to the SDK; records are read back from the TimingStore table with nextRequest. A GIF
 * whose cached file cannot be decoded keeps its file path, gets no renderer and is recorded as a
 * caught exception, while the banner callbacks keep or remove the banner's child view.
 */
package ad.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.exceptions.SdkNotInitializedException;
import com.inmobi.media.g1_2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /**
     * Builds a stack from name pairs, class then method, top frame first; integer division drops
     * an odd trailing name, so four strings give two frames.
     */
    private static Throwable crash(Throwable e, String... frames) {
        StackTraceElement[] stack = new StackTraceElement[frames.length / 2];
        for (int i = 0; i < stack.length; i++) {
            stack[i] = new StackTraceElement(frames[2 * i], frames[2 * i + 1], null, 1);
        }
        e.setStackTrace(stack);
        return e;
    }

    @Test
    public void reportsSdkCrashesOnlyAndPassesEveryCrashOn() {
        List<Throwable> passedOn = new ArrayList<>();
        InMobiCrashHandler handler = new InMobiCrashHandler((t, e) -> passedOn.add(e));
        Thread thread = new Thread("ad-worker");

        // An SDK frame under a plain Thread.run: the one crash the test expects to be recorded.
        handler.uncaughtException(thread, crash(new RuntimeException("boom-sdk"),
                "java.lang.Thread", "run", "com.inmobi.media.g_2", "run"));
        // Only app frames, so it is passed on but not recorded.
        handler.uncaughtException(thread, crash(new RuntimeException("boom-app"), "com.example.App", "onClick"));
        // The top frame is in BannerCallbacks, so even with an SDK frame below it this crash is
        // expected not to be recorded.
        handler.uncaughtException(thread, crash(new RuntimeException("boom-callback"),
                BannerCallbacks.class.getName(), "onAdLoadFailed", "com.inmobi.media.g_2", "run"));
        // SdkNotInitializedException is expected to stay unrecorded even though its frame is in
        // the SDK.
        handler.uncaughtException(thread, crash(new SdkNotInitializedException(), "com.inmobi.media.g_2", "run"));

        // All four reach the wrapped handler; the stored report holds a single entry carrying the
        // message and the thread name.
        assertEquals(4, passedOn.size());
        UploadRequest reported = new TimingStore(g1_2.TABLE).nextRequest();
        assertEquals(1, reported.ids.size());
        assertTrue(reported.payload.contains("boom-sdk"));
        assertTrue(reported.payload.contains("ad-worker"));
    }

    @Test
    public void gifThatFailsToDecodeIsReportedAsCaughtException() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The cached asset is named by the MD5 digest of its URL inside the cache's ad_assets
        // folder; three arbitrary bytes make a file that exists but cannot be decoded.
        File file = new File(new File(app.getCacheDir(), "ad_assets"), DeviceIdentity.digest("http://cdn/a.gif", "MD5"));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});

        GifNode gif = new GifNode("gif", "anim", new Style(), "http://cdn/a.gif", (byte) 0, null);
        assertEquals(file.getAbsolutePath(), gif.data);
        assertNull(gif.renderer);
        UploadRequest reported = new TimingStore(g1_2.TABLE).nextRequest();
        assertTrue(reported.payload.contains("catchEvent"));
        // A URL with no cached file leaves data null.
        assertNull(new GifNode("gif", "anim", new Style(), "http://cdn/missing.gif", (byte) 0, null).data);
    }

    @Test
    public void bannerKeepsItsAdOnLoadAndDropsItOnFailure() {
        Application app = RuntimeEnvironment.getApplication();
        InMobiBanner banner = new InMobiBanner(app);
        banner.addView(new View(app));
        BannerCallbacks callbacks = new InMobiBanner.b_2();
        callbacks.bannerRef = new WeakReference<>(banner);

        // A successful load with a null ad keeps the banner's existing child, while a failed load
        // removes it.
        callbacks.onAdLoadSucceeded(null);
        assertEquals(1, banner.getChildCount());
        callbacks.onAdLoadFailed(null);
        assertEquals(0, banner.getChildCount());
    }
}
