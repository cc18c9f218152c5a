package ad.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {
    private final AdFixture f = new AdFixture();
    private final AdWebView view = new AdWebView(f.app, f);

    private void send(String command, String json) {
        // The client must claim the URL by returning true, showing the command was taken as a
        // native call rather than loaded.
        assertTrue(view.viewClient.shouldOverrideUrlLoading(view, "native://" + command + (json == null ? "" : "/" + Uri.encode(json))));
    }

    private String lastJs() {
        return shadowOf(view).getLastEvaluatedJavascript();
    }

    @Test
    public void commandsDriveThePlayerControllerAndReply() throws Exception {
        f.template = "template.html";
        Files.write(new File(f.dir, "a.txt").toPath(), "hi".getBytes("UTF-8"));
        view.init(f, f.viewLogs(), f, f.creative, f.adInfo, f);
        assertEquals("file://" + new File(f.dir, "template.html").getPath(), shadowOf(view).getLastLoadedUrl());

        send("startVideo", null);
        send("pauseVideo", null);
        send("replayVideo", null);
        send("volume", "{\"value\":0,\"__callbackId\":2}");
        // Volume 0 reaches the display as mute true and is echoed back to callback 2.
        assertEquals("javascript:native_callback( 2, {\"volume\":0});", lastJs());
        send("getCreativeAsBase64", "{\"creativeUrl\":\"a.txt\",\"__callbackId\":3}");
        // The file holds "hi", which comes back base64-encoded inside a data URL.
        assertEquals("javascript:native_callback( 3, 'data:application/octet-stream;base64,aGk=');", lastJs());
        send("getCreativeAsBase64", "{\"creativeUrl\":\"../a.txt\",\"__callbackId\":4}");
        // "../a.txt" resolves outside the files folder, where no such file exists, and the reply
        // is an empty data URL.
        assertEquals("javascript:native_callback( 4, 'data:application/octet-stream;base64,');", lastJs());
        send("notifyAdStockOut", "{}");
        send("log", "{\"message\":\"close-ad.click\"}");
        send("skipVideo", null);
        send("openClickUrl", "{\"url\":\"https://click.example/c?id=9\"}");
        // The two getCreativeAsBase64 calls add no events. Only the calls that reach the player
        // controller or display show up here, in command order.
        assertEquals(Arrays.asList("startVideo", "pauseVideo", "replayVideo", "mute:true",
                "result:AD_STOCK_OUT", "closeAd:zoneEid", "skipped:true", "closeAd:zoneEid"), f.events.subList(0, 8));
        String query = "id=9&ad_deliver_test=0&vt=token1";
        // Worked example: the click query id=9 gains ad_deliver_test=0 and vt=token1 from the
        // fixture, and cd is the MD5 of that whole query.
        assertEquals("openUrl:https://click.example/c?" + query + "&cd=" + UrlHasher.md5(query), f.events.get(8));

        send("sendViewLog", "{\"queryString\":\"view_time=3\"}");
        ViewLog log = ViewLogManager.instance.logs.get(0);
        // The view-log payload adds vt before ad_deliver_test, the reverse of the click URL. Its
        // cd again hashes everything before it.
        assertEquals("view_time=3&vt=token1&ad_deliver_test=0&cd=" + UrlHasher.md5("view_time=3&vt=token1&ad_deliver_test=0"), log.payload);
        assertTrue(log.zoneId.equals("zoneEid") && log.skipped);

        view.notifyVideoTime(5000);
        // The value 5000 arrives as 5 with a decimal part. The pattern accepts either a dot or a
        // comma as the decimal sign.
        assertTrue(lastJs(), lastJs().matches("javascript:native_onPreparedVideo\\('5[.,]0+'\\);"));
    }

    @Test
    public void aCallWithNoArgumentsGetsItsDefault() {
        send("volume", null);
        // With no JSON part, the volume command falls back to 1.
        assertTrue(lastJs(), lastJs().endsWith(", {\"volume\":1});"));
    }
}
