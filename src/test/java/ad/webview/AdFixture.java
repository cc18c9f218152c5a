/*
 * Stands in for every collaborator the ad web views need. One object implements the display
 * callback, player, listener, campaign, session, media and tracking interfaces. It returns fixed
 * values such as zone 5, zone eid "zoneEid", view token "token1" and creative 7, and records most
 * calls as short strings in events. The constructor resets the static state the views share: the
 * context holder, the view-log singleton, its log file and the error listener. zip builds creative
 * archives, and await pumps the main looper until asynchronous results appear.
 */
package ad.webview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import jp.maio.sdk.android.AdErrorType;
import jp.maio.sdk.android.AdFrame;

/** The parts the SDK hands the ad views; what they are asked goes into events. */
final class AdFixture implements AdDisplayCallback, PlayerController, VideoAdsListener, CampaignInfo, AdSession, MediaInfo, TrackingConfig {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because callbacks arrive from background threads as well as the main looper
     * while the test thread reads the list.
     */
    final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Creative files, unpacked pages and the view log all live under this per-application files
     * folder.
     */
    final File dir = app.getFilesDir();
    final AdInfo adInfo = new AdInfo();
    /**
     * Left mutable so a test can point the creative at a plain HTML file before init, as
     * AdWebViewTest does with "template.html".
     */
    String template = "ad.zip";

    AdFixture() { // stops the last test's view-log timer
        // Cleared and set again because the holder is static and Robolectric builds a new
        // application for every test.
        AppContextHolder.context = null;
        AppContextHolder.initContext(app);
        stopViewLogs();
        // The log file is placed in this test's folder and deleted first, so logs saved by an
        // earlier test are not read back.
        ViewLogManager.logPath = new File(dir, "WebApiManager/viewlog/viewlog.log").getPath();
        new File(ViewLogManager.logPath).delete();
        // Routes ErrorReporter's static notifications into events.
        ErrorReporter.listener = this;
    }

    static void stopViewLogs() {
        // The previous singleton's timer is cancelled before the field is cleared. Otherwise it
        // would keep firing into later tests.
        if (ViewLogManager.instance != null) ViewLogManager.instance.timer.cancel();
        ViewLogManager.instance = null;
    }

    ViewLogManager viewLogs() {
        // Tests that use this only inspect the manager's in-memory logs, not what it uploads.
        return ViewLogManager.getInstance("http://127.0.0.1:1/", 600);
    }

    /**
     * Creative id 7 and the files folder decide where an unpacked page lands, for example
     * htmls/7/output.
     */
    final AdCreative creative = new AdCreative() {
        public int getCreativeId() { return 7; }
        public int getCampaignId() { return 3; }
        public String getTemplatePath() { return template; }
        public String getVideoPath() { return "v.mp4"; }
        public String getTemplateUrl() { return "https://t.example/"; }
        public String getTemplateName() { return "t"; } public int getTemplateSize() { return 15; }
        public AdData getZoneSettings() { return adInfo; }
        public File getCreativeFile(String name) { return new File(dir, name); }
        public void sendResult(JSONObject args) { }
    };
    public int getZoneId() { return 5; }
    public String getZoneEid() { return "zoneEid"; }
    public boolean isDefaultMute() { return true; } public boolean isAllowedSkip() { return true; }
    public int getSkippableAfterSec() { return 5; }
    public String getViewToken() { return "token1"; }
    public JSONObject toJson() { return new JSONObject(); }
    public String getDeliverTest() { return "0"; }
    public TrackingConfig getTrackingConfig() { return this; }
    public String getLogClickUrl() { return "https://log.example/click"; }
    public String getTrackingUrl() { return null; }
    public int getTimeoutMs() { return 60; }
    public int getMaxRetries() { return 0; }

    public void onAdStart() { events.add("adStart"); }
    public void onOpenStore(String id) { events.add("adPlay:" + id); }
    public void onAdEvent(String url) { events.add("adEvent:" + url); }
    public void onAdComplete() { }
    public void onAdClosed() { events.add("adClosed"); }
    public void onAdClick(String url) { events.add("adClick:" + url); }
    public void onOrientationRequested(AdFrame frame) { events.add("orientation:" + frame); }

    public int getPriority() { return 0; }
    public void onPageLoaded(String s) { }
    public void reportAdResult(AdErrorType t) { events.add("result:" + t); }
    public void onMuteChanged(Boolean mute) { events.add("mute:" + mute); }
    public void openUrl(String url) { events.add("openUrl:" + url); }
    public void onPause() { } public void onStart() { } public void onStop() { } public void onDestroy() { } public void onBackPressed() { }
    public void startVideo() { events.add("startVideo"); }
    public void pauseVideo() { events.add("pauseVideo"); }
    public void replayVideo() { events.add("replayVideo"); }
    public void setSkipped(boolean skipped) { events.add("skipped:" + skipped); }
    public void closeAd(String zoneEid) { events.add("closeAd:" + zoneEid); }
    public int getCurrentPosition() { return 5000; }

    public void onVideoError(int creativeId) { events.add("videoError:" + creativeId); }
    public void onStateChanged(int sec, boolean skipped, int count, String z) { events.add("view:" + sec + "," + skipped + "," + count + "," + z); }
    public void onError(AdErrorType t, String z) { events.add("failed:" + t + "," + z); }
    public void onFinish(String z) { events.add("closed:" + z); }
    public void onFailed(String z) { } public void onStart(String z) { }
    public void onClick(String z) { events.add("click:" + z); }

    /**
     * Arguments alternate entry name and UTF-8 text, so an odd count throws on the missing last
     * text. Names are written exactly as given, which lets tests add entries such as
     * "../output2/evil.html" that point outside the folder they unpack into.
     */
    static void zip(File file, String... namesAndTexts) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Each round runs the main looper's queued tasks, then sleeps 10 ms so background threads
        // can post more work.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is evaluated once more, so the caller gets the final state even when all
        // rounds ran out.
        return condition.getAsBoolean();
    }
}
