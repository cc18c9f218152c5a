/*
 * Runs VideoPlayerActivity, WebPlayerActivity and LinkExtractor against real local content under
 * Robolectric. The content comes from temporary files, a generated WAV clip, an HLS playlist, or a
 * loopback HttpServer that serve starts and stop shuts down. The LoadingWebView shadow makes a
 * loaded page report its own URL, then the listed resources, to the page's WebViewClient, which is
 * how the video player finds media inside pages. Playback and extraction run on other threads, so
 * waitUntil polls a condition while advancing the main looper, and extract waits on a latch. reset
 * and stop clear the ad singletons, the fill flags and the firestore.data property, so tests do
 * not share state.
 */
package com.dravezo.o_url_player.UI.Player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ads4.AdsManager
import app.ads4.FacebookAds
import app.ads4.IronSourceAds
import app.ads4.TapdaqAdsManager
import com.dev_man.o_url_player.R
import com.dravezo.anasmugally.Ads.AdsControl
import com.facebook.ads.AudienceNetworkAds
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.MobileAds
import com.ironsource.mediationsdk.IronSource
import com.sun.net.httpserver.HttpServer
import core.SdkManager
import dialogs.AdDialog
import extractor.LinkExtractor
import model.VideoLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlayersTest {
    /** The web engine: a loaded URL reports itself, then [resources], as the page's requests. */
    @Implements(WebView::class)
    class LoadingWebView : ShadowWebView() {
        @RealObject
        lateinit var view: WebView

        @Implementation
        override fun loadUrl(url: String) {
            // The real shadow method runs first so lastLoadedUrl still records the load; the
            // reports are posted, so they arrive when the test next runs the looper, not inside
            // loadUrl.
            super.loadUrl(url)
            Handler(Looper.getMainLooper()).post {
                (listOf(url) + resources).forEach { webViewClient.onLoadResource(view, it) }
            }
        }

        companion object {
            /**
             * Static, so it can be set before the activity creates its WebView; reset does not
             * clear it, so every test that uses the shadow sets its own list.
             */
            var resources = listOf<String>()
        }
    }

    @get:Rule
    val folder = TemporaryFolder()

    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Set only by serve and null in tests that serve nothing, which stop allows for.
     */
    private var server: HttpServer? = null

    @Before
    fun reset() {
        // the ad singletons and the SDKs' state outlive a test in Robolectric's class loader
        for (type in listOf(AdsControl::class.java, AdsManager::class.java, FacebookAds::class.java,
                IronSourceAds::class.java, TapdaqAdsManager::class.java, SdkManager::class.java)) {
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        IronSource::class.java.getDeclaredField("interstitialReady").apply { isAccessible = true }.set(null, false)
        MobileAds.fill = false
        AudienceNetworkAds.fill = false
        IronSource.fill = false
        AdsControl.adShowing = false
        // The property is cleared both before and after each test, so a test that fails partway
        // cannot leave its store path for the next one.
        System.clearProperty("firestore.data")
    }

    @After
    fun stop() {
        server?.stop(0)
        System.clearProperty("firestore.data")
    }

    /**
     * Advances the paused main looper's clock by millis and runs whatever falls due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper (and the clock) until the player's threads bring [done] about. */
    private fun waitUntil(done: () -> Boolean) {
        // The wait is bounded by 20 s of real time, while each pass moves the looper clock by 10
        // ms; the sleep lets the player's own threads make progress between passes.
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            idle(10)
        }
    }

    private fun <T : Activity> start(type: Class<T>, link: String, otherApp: Boolean = false): ActivityController<T> {
        val intent = Intent(app, type).putExtra("link", link)
        // The otherApp extra is added only when asked for, so by default it is absent from the
        // intent.
        if (otherApp) intent.putExtra("otherApp", true)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Serves [pages] (path to body) on a loopback port; gives the base URL. */
    private fun serve(vararg pages: Pair<String, String>): String {
        // Port 0 lets the system pick a free port; the port actually bound is read back from the
        // address to build the base URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            for ((path, body) in pages) createContext(path) { exchange ->
                val bytes = body.toByteArray()
                // The exact length is sent ahead of the body, and use closes the response stream,
                // which ends the exchange.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        return "http://127.0.0.1:${server!!.address.port}"
    }

    /** One second of silent 8 kHz mono 16-bit PCM (ExoPlayer finds the type from the content). */
    private fun wavFile(name: String = "clip.wav"): File {
        // 16000 bytes of samples: 8000 samples per second times 2 bytes each, for one second of
        // mono.
        val data = 16000
        // The 44-byte RIFF header: chunk size 36 plus the data size, a 16-byte fmt block with
        // format 1 (PCM), 1 channel, 8000 Hz, 16000 bytes per second, block align 2 and 16 bits
        // per sample, then the data size.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        // The header is followed by 16000 zero bytes, which is silence in 16-bit PCM.
        return folder.newFile(name).apply { writeBytes(header.array() + ByteArray(data)) }
    }

    private fun player(activity: Activity) = activity.findViewById<PlayerView>(R.id.video_view).player as ExoPlayer

    /**
     * toString on a null uri gives the string null, so before any media item is set a comparison
     * just fails rather than throwing.
     */
    private fun playing(activity: Activity) = player(activity).currentMediaItem?.localConfiguration?.uri.toString()

    private fun adDialog(activity: AppCompatActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AdDialog>().firstOrNull()

    @Test
    fun videoPlayerPlaysALocalFileInTheSavedResizeMode() {
        // The resize mode is stored before the activity starts, so it is already in the
        // preferences when the player reads it.
        app.getSharedPreferences("SHARED_NAME", 0).edit()
            .putInt("sizeMode", AspectRatioFrameLayout.RESIZE_MODE_ZOOM).commit()
        val link = Uri.fromFile(wavFile()).toString()
        val activity = start(VideoPlayerActivity::class.java, link).get()

        // The progress bar going GONE is the sign the player has finished preparing.
        waitUntil { activity.findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        assertEquals(link, playing(activity))
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, activity.findViewById<PlayerView>(R.id.video_view).resizeMode)
    }

    @Test
    @Config(shadows = [LoadingWebView::class])
    fun playlistRequestedByAPageIsPlayedAsHls() {
        val playlist = folder.newFile("list.m3u8")
        // A minimal finished playlist with one segment; clip.ts is never created, because the test
        // only waits for the manifest.
        playlist.writeText("#EXTM3U\n#EXT-X-TARGETDURATION:1\n#EXTINF:1.0,\nclip.ts\n#EXT-X-ENDLIST\n")
        LoadingWebView.resources = listOf(Uri.fromFile(playlist).toString())
        val page = folder.newFile("page.html")
        // The page file is empty; the playlist reaches the player only because LoadingWebView
        // reports it as one of the page's requests.
        val activity = start(VideoPlayerActivity::class.java, Uri.fromFile(page).toString()).get()

        waitUntil { player(activity).currentManifest != null }
        // The .m3u8 link gives an HlsManifest and is the media item now playing.
        assertTrue(player(activity).currentManifest is HlsManifest)
        assertEquals(LoadingWebView.resources[0], playing(activity))
    }

    private fun extract(url: String): List<String>? {
        // extract calls back asynchronously, so the result is kept in links and the latch is
        // released on success and on error alike.
        var links: List<String>? = null
        val latch = CountDownLatch(1)
        LinkExtractor(app).apply {
            callback = object : LinkExtractor.Callback {
                override fun onSuccess(videoLinks: ArrayList<VideoLink>?, isMultiple: Boolean) {
                    links = videoLinks!!.map { it.url }
                    // isMultiple must be true exactly when more than one link was found.
                    assertEquals(links!!.size > 1, isMultiple)
                    latch.countDown()
                }

                // onError leaves links null, so extract returns null for a page where nothing was
                // found.
                override fun onError() = latch.countDown()
            }
            extract(url)
        }
        // The 10 s bound turns a callback that never comes into a failure instead of a hang.
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return links
    }

    @Test
    @Config(shadows = [LoadingWebView::class])
    fun pageLinkThatFailsIsRetriedWithTheNextOne() {
        // A WAV file saved under an .mp4 name, so playback depends on the content, not the name.
        val good = Uri.fromFile(wavFile("clip.mp4")).toString()
        // the second link found plays first; it is missing, so the player goes on to the first
        LoadingWebView.resources = listOf(good, Uri.fromFile(File(folder.root, "missing.mp4")).toString())
        val activity = start(VideoPlayerActivity::class.java, Uri.fromFile(folder.newFile("page.html")).toString()).get()

        waitUntil { activity.findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        // Playing the good file shows that the failed link led to the next link rather than to an
        // error.
        assertEquals(good, playing(activity))
    }

    @Test
    fun pageOfAListedHostIsResolvedToItsVideoLinks() {
        // One page has a video source with a relative path and a script holding an escaped
        // absolute URL; the other page has neither.
        val base = serve(
            "/mp4upload/embed-1" to "<video><source src=\"/media/clip.mp4\"></video>" +
                    "<script>setup({\"file\":\"https:\\/\\/cdn.example.com\\/v\\/b.m3u8?t=1\"})</script>",
            "/mp4upload/none" to "<p>removed</p>")
        // The relative src is resolved against the server's base and the escaped slashes are
        // unescaped, in the order the page lists them.
        assertEquals(listOf("$base/media/clip.mp4", "https://cdn.example.com/v/b.m3u8?t=1"), extract("$base/mp4upload/embed-1"))
        // A page with no links goes to onError, so extract returns null.
        assertNull(extract("$base/mp4upload/none"))

        // the player plays the first link; without links it plays the page and says so
        val activity = start(VideoPlayerActivity::class.java, "$base/mp4upload/embed-1").get()
        waitUntil { playing(activity) == "$base/media/clip.mp4" }
        val other = start(VideoPlayerActivity::class.java, "$base/mp4upload/none").get()
        // The err toast appears, and the page URL itself is what plays.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.err) }
        assertEquals("$base/mp4upload/none", playing(other))
    }

    @Test
    fun webPlayerLoadsTheLinkBlocksAdRequestsAndGoesBack() {
        // The served body is never checked; serving it only provides a real URL to load.
        val link = serve("/watch" to "<p>video</p>") + "/watch"
        val activity = start(WebPlayerActivity::class.java, link).get()
        val web = activity.findViewById<WebView>(R.id.view_web)
        assertEquals(link, shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        for (ad in listOf("https://securepubads.g.doubleclick.net/gampad/ads?x=1", "https://a.cdn.sb-inv1.com/p.js")) {
            // Each ad URL gets a response whose data stream is empty, so the first read gives -1
            // at once.
            assertEquals(-1, client.shouldInterceptRequest(web, ad)!!.data.read())
        }
        // A normal URL gets null, which leaves the WebView to load it as usual.
        assertNull(client.shouldInterceptRequest(web, link))

        // With history to go back to, back press steps back once in the page and keeps the
        // activity open.
        shadowOf(web).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun dailymotionPlayerPageEventsHideAndShowTheNativeAd() {
        // AudienceNetworkAds fills, so there is a native ad for the panel to show.
        AudienceNetworkAds.fill = true
        val activity = start(WebPlayerActivity::class.java, "https://www.dailymotion.com/video/x8k2abc").get()
        idle()
        val web = activity.findViewById<WebView>(R.id.view_web)
        // This video link is not loaded directly: the loaded data is a page containing its embed
        // URL with api=postMessage.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data
            .contains("https://www.dailymotion.com/embed/video/x8k2abc?api=postMessage"))

        // The object the page's script reaches as playerBridge; its onEvent is invoked by
        // reflection, as the page script would call it.
        val bridge = shadowOf(web).getJavascriptInterface("playerBridge")
        val onEvent = bridge.javaClass.getMethod("onEvent", String::class.java).apply { isAccessible = true }
        val panel = activity.findViewById<View>(R.id.lay_natve_ad_parent)
        onEvent.invoke(bridge, "pause")
        idle()
        // A pause event shows the native ad panel, and a play event hides it again.
        assertEquals(View.VISIBLE, panel.visibility)
        onEvent.invoke(bridge, "play")
        idle()
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun adLoopWaitsTheStoredMinutesOrTheDefaultWhenOffline() {
        IronSource.fill = true
        val store = folder.newFile("store.json")
        // The store holds times 1 under adsAfter.after, and its path goes in firestore.data;
        // IronSource fills so the dialog's preview has an ad to show.
        store.writeText("{\"adsAfter\": {\"after\": {\"times\": 1}}}")
        System.setProperty("firestore.data", store.path)
        val online = start(WebPlayerActivity::class.java, "https://example.com/v")
        idle(59000)
        assertNull(adDialog(online.get()))
        // Nothing appears at 59 s and the dialog appears at 60 s, so one stored unit is read as
        // one minute, 60000 ms.
        idle(1000)
        val dialog = adDialog(online.get())!!
        assertEquals(app.getString(R.string.my_ads), dialog.requireView().findViewById<TextView>(R.id.text_ad_title).text)
        // Preview shows the interstitial at once, which is why IronSource no longer reports one
        // ready.
        dialog.requireView().findViewById<View>(R.id.btn_preview_r_i_ad).performClick()
        assertFalse(IronSource.isInterstitialReady())  // shown
        // The first activity is torn down so its loop cannot open a dialog during the offline
        // part.
        online.pause().stop().destroy()

        System.clearProperty("firestore.data")
        val offline = start(WebPlayerActivity::class.java, "https://example.com/v").get()
        // Without firestore.data the default delay applies: no dialog at 23 s, one at 24 s.
        idle(23000)
        assertNull(adDialog(offline))
        idle(1000)
        assertNotNull(adDialog(offline))
        // the countdown ends by showing the ad
        idle(6000)
        // Six seconds later the dialog is gone and the interstitial has been used.
        assertNull(adDialog(offline))
        assertFalse(IronSource.isInterstitialReady())
    }

    @Test
    fun adLoopEndsWhenThePlayerIsLeftBeforeTheDelayIsRead() {
        Robolectric.buildActivity(WebPlayerActivity::class.java,
            Intent(app, WebPlayerActivity::class.java).putExtra("link", "https://example.com/v")).create().destroy()
        idle(60000)
        // The activity was destroyed right after create; a minute later nothing is scheduled on
        // the looper, so the ad loop did not post itself again.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    @Config(shadows = [LoadingWebView::class])
    fun pageVideoFoundWhileStoppedIsPlayedOnceStartedAgain() {
        val clip = Uri.fromFile(wavFile("clip.mp4")).toString()
        LoadingWebView.resources = listOf(clip)
        // Built without setup, so the lifecycle can be driven step by step.
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            Intent(app, VideoPlayerActivity::class.java).putExtra("link", Uri.fromFile(folder.newFile("page.html")).toString()))
        // Stopped straight after start; idle then lets the page report its clip while the activity
        // is stopped.
        controller.create().start().stop()
        idle()
        controller.start()
        // Playback of that clip must begin once the activity is started again.
        waitUntil { playing(controller.get()) == clip }
    }

    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun openedByAnotherAppOnAVpnOrARootedDeviceAlertsAndExits() {
        IronSource.fill = true
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        // The active network is given the VPN transport, the condition that triggers the alert in
        // the first part.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, vpn)
        val controller = start(WebPlayerActivity::class.java, "https://example.com/v", otherApp = true)
        // Window focus is delivered by hand, and the alert is looked for only after it.
        controller.windowFocusChanged(true)
        val activity = controller.get()
        // All of this holds before any button is pressed: the alert cannot be cancelled, the
        // result is RESULT_OK, the activity is already finishing, and the err toast has been
        // shown.
        assertEquals(app.getString(R.string.vpn_messeage), alert().findViewById<TextView>(android.R.id.message)!!.text)
        assertFalse(shadowOf(alert()).isCancelable)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals(app.getString(R.string.err), ShadowToast.getTextOfLatestToast())
        idle()
        // Pressing the alert's positive button shows the interstitial.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(IronSource.isInterstitialReady())  // shown

        // the video player checks on its timer thread
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // The VPN is removed and a package is installed, so the video player's alert can only come
        // from its rooted check.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        val player = start(VideoPlayerActivity::class.java, Uri.fromFile(wavFile()).toString(), otherApp = true).get()
        waitUntil { player.isFinishing }
        assertEquals(app.getString(R.string.rooted_message), alert().findViewById<TextView>(android.R.id.message)!!.text)
    }
}
