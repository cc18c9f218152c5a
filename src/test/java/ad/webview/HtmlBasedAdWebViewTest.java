package ad.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.maio.sdk.android.AdErrorType;
import jp.maio.sdk.android.AdFrame;
import jp.maio.sdk.android.HtmlBasedAdActivity;

@RunWith(RobolectricTestRunner.class)
public class HtmlBasedAdWebViewTest {
    private final AdFixture f = new AdFixture();
    private final HtmlBasedAdWebView view = new HtmlBasedAdWebView(f.app,
            new HtmlBasedAdApi(f, f, f.viewLogs(), f, f.creative, f, f.adInfo), callback -> { }, null);

    private void send(String command, String json) {
        // json is always appended, so every command sent here passes some JSON.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "native://" + command + "/" + Uri.encode(json)));
    }

    private static WebResourceRequest request(String url) {
        // Every method of the proxy answers with the parsed Uri, which is enough for the URL
        // checks below.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void adActivityUnzipsTheCreativeAndLoadsItsPageInASandbox() throws Exception {
        AdFixture.zip(new File(f.dir, "ad.zip"), "about.html", "a", "index.html", "<p>ad</p>");
        // The activity's collaborators are handed over through these static fields before it is
        // built.
        HtmlBasedAdActivity.display = f; HtmlBasedAdActivity.session = f; HtmlBasedAdActivity.zone = f;
        HtmlBasedAdActivity.viewLogManager = f.viewLogs(); HtmlBasedAdActivity.mediaInfo = f; HtmlBasedAdActivity.creative = f.creative;
        HtmlBasedAdActivity activity = Robolectric.buildActivity(HtmlBasedAdActivity.class).setup().get();
        // The ad view is the first child of the activity's content frame.
        HtmlBasedAdWebView adView = (HtmlBasedAdWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // The page is loaded asynchronously, so the looper is pumped until a URL shows up.
        assertTrue(AdFixture.await(() -> shadowOf(adView).getLastLoadedUrl() != null));
        // Creative 7 is unpacked into htmls/7/output, and index.html is the page loaded, even
        // though about.html comes first in the archive.
        File page = new File(f.dir, "WebApiManager/htmls/7/output/index.html");
        assertEquals("file://" + page.getPath(), shadowOf(adView).getLastLoadedUrl());
        assertEquals("<p>ad</p>", new String(Files.readAllBytes(page.toPath()), "UTF-8"));

        WebViewClient client = shadowOf(adView).getWebViewClient();
        // The local page gives null, so the WebView loads it itself. The remote script gets a
        // response with no data instead of its content.
        assertNull(client.shouldInterceptRequest(adView, request("file://" + page.getPath())));
        assertNull(client.shouldInterceptRequest(adView, request("https://tracker.example/x.js")).getData());
    }

    @Test
    public void aZipWithAnEntryOutsideItsFolderOrNoZipLoadsNothingAndTellsTheActivity() throws Exception {
        File zip = new File(f.dir, "bad.zip");
        // The second entry climbs out of its output folder into a neighbouring output2 folder.
        AdFixture.zip(zip, "index.html", "a", "../output2/evil.html", "b");
        // Never started; it only receives onScriptError from both views.
        HtmlBasedAdActivity watcher = new HtmlBasedAdActivity() {
            @Override public void onScriptError() { f.events.add("scriptError"); }
        };
        Activity host = Robolectric.setupActivity(Activity.class);
        HtmlBasedAdApi api = new HtmlBasedAdApi(f, f, f.viewLogs(), f, f.creative, f, f.adInfo);
        // The last argument names the htmls subfolder each loader uses, 8 and 9 here.
        HtmlBasedAdWebView badZip = new HtmlBasedAdWebView(host, api, new ZipHtmlLoader(host, zip.getPath(), 8), watcher);
        HtmlBasedAdWebView noZip = new HtmlBasedAdWebView(host, api, new ZipHtmlLoader(host, new File(f.dir, "none.zip").getPath(), 9), watcher);
        host.setContentView(badZip);
        host.addContentView(noZip, new ViewGroup.LayoutParams(-1, -1));

        // Both the archive with an escaping entry and the missing archive end in onScriptError
        // instead of a page.
        assertTrue(AdFixture.await(() -> f.events.size() == 2));
        assertEquals(Arrays.asList("scriptError", "scriptError"), f.events);
        assertNull(shadowOf(badZip).getLastLoadedUrl());
        // The escaping entry was never written to disk, not just left unloaded.
        assertFalse(new File(f.dir, "WebApiManager/htmls/8/output2/evil.html").exists());
    }

    @Test
    public void commandsReachTheApiAndReplyThroughTheJsCallback() throws Exception {
        send("openStoreWithId", "{\"id\":\"123\"}");
        send("closeAd", "{\"showEndCard\":false}");
        send("closeAd", "{\"showEndCard\":true}");
        send("requestOrientation", "{\"orientation\":1}");
        send("sendViewLog", "{\"queryString\":\"view_completed=false&view_time=12.5\"}");
        AdFixture.await(() -> f.events.size() == 5);
        // closeAd reports adClosed whether or not an end card is asked for, and orientation 1
        // becomes PORTRAIT. The view log's 12.5 s arrives as 12, and view_completed=false arrives
        // as skipped true.
        assertEquals(Arrays.asList("adPlay:123", "adClosed", "adClosed", "orientation:" + AdFrame.PORTRAIT, "view:12,true,1,zoneEid"), f.events);

        ViewLog log = ViewLogManager.instance.logs.get(0);
        assertTrue(log.zoneId.equals("zoneEid") && log.skipped);
        // The payload is signed: after plt=android, vt and ad_deliver_test are added, cd is the
        // MD5 of everything before it.
        String[] signed = log.payload.split("&cd=");
        assertTrue(signed[0].contains("plt=android") && signed[0].endsWith("&vt=token1&ad_deliver_test=0"));
        assertEquals(UrlHasher.md5(signed[0]), signed[1]);

        send("loadAdInfo", "{\"__callbackId\":4}");
        String js = shadowOf(view).getLastEvaluatedJavascript();
        // The reply to callback 4 holds a device block, base log items from zone 5 and creative 7,
        // and the click log URL with its slashes escaped the way JSON writes them.
        assertTrue(js, js.startsWith("javascript:native_callback(4,{\"device\":{\"plt\":\"android\"") && js.endsWith("\"force_view_seconds\":15});")
                && js.contains("\"baseLogItems\":{\"zone_id\":5,\"campaign_id\":0,\"creative_id\":7,\"ad_media_id\":0},\"settings\":{\"log_click_url\":\"https:\\/\\/log.example\\/click\"}"));
    }

    @Test
    public void clickUrlsCarryTheMd5OfTheirQuery() throws Exception {
        send("openClickUrl", "{\"url\":\"https://click.example/c?id=9\"}");
        send("sendRequestForClickUrl", "{\"url\":\"https://click.example/r?id=9\"}");
        // openClickUrl reaches onAdEvent and sendRequestForClickUrl reaches onAdClick. Both URLs
        // gain appid, ad_deliver_test and vt, then cd is appended as the MD5 of the encoded query.
        assertTrue(AdFixture.await(() -> f.events.size() == 2));

        for (String event : f.events) {
            String url = event.substring(event.indexOf(':') + 1);
            String[] signed = url.split("&cd=");
            assertTrue(url, signed[0].contains("appid=" + f.app.getPackageName()) && signed[0].endsWith("&ad_deliver_test=0&vt=token1"));
            assertEquals(UrlHasher.md5(Uri.parse(signed[0]).getEncodedQuery()), signed[1]);
        }
        assertTrue(f.events.get(0).startsWith("adEvent:https://click.example/c?") && f.events.get(1).startsWith("adClick:https://click.example/r?"));
    }

    @Test
    public void actionHandlerOpensUrlsAndReportsToTheListener() throws Exception {
        AdActionHandler handler = new AdActionHandler(f, f, f.app);
        // Each handler call and each ErrorReporter notification adds one event in call order, with
        // the zone eid where the listener takes one.
        handler.onPageLoaded("https://ad.example/page");
        handler.openUrl("https://store.example/app");
        handler.reportAdResult(AdErrorType.RESPONSE);
        ErrorReporter.notifyClosedAd("zoneEid");
        ErrorReporter.notifyVideoError(7);
        assertTrue(AdFixture.await(() -> f.events.size() == 5));
        assertEquals(Arrays.asList("adStart", "click:zoneEid", "failed:RESPONSE,zoneEid", "closed:zoneEid", "videoError:7"), f.events);
        Intent opened = shadowOf(f.app).getNextStartedActivity();
        // The store URL opens as a VIEW intent with NEW_TASK set. Android requires that flag when
        // an activity is started from an application context.
        assertTrue(opened.getAction().equals(Intent.ACTION_VIEW) && opened.getDataString().equals("https://store.example/app")
                && (opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void sendRequestGetsOnlyFromAllowedHosts() throws Exception {
        // An array so the handler lambda can change the count.
        int[] hits = new int[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> { hits[0]++; exchange.sendResponseHeaders(204, -1); exchange.close(); });
        server.start();
        try {
            // Only listed hosts may be requested, and the check goes by the host name as written.
            // localhost is refused even though it reaches the same server.
            f.adInfo.allowedHosts = new String[]{"127.0.0.1"};
            int port = server.getAddress().getPort();
            send("sendRequest", "{\"__callbackId\":5,\"url\":\"http://127.0.0.1:" + port + "/ping\"}");
            assertNull(shadowOf(view).getLastEvaluatedJavascript()); // the request runs off the main thread
            // The reply passes the HTTP status, 204, to callback 5.
            assertTrue(AdFixture.await(() -> "javascript:native_callback(5,204);".equals(shadowOf(view).getLastEvaluatedJavascript())));
            send("sendRequest", "{\"__callbackId\":6,\"url\":\"http://localhost:" + port + "/ping\"}");
            // The refused host gets -1 and never reaches the server, which the hit count of one
            // confirms.
            assertTrue(AdFixture.await(() -> "javascript:native_callback(6,-1);".equals(shadowOf(view).getLastEvaluatedJavascript())));
            assertEquals(1, hits[0]);
        } finally {
            server.stop(0);
        }
    }
}
