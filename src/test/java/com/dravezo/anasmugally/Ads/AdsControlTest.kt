/*
 * Drives AdsControl through its interstitial, banner, native and app-open flows under Robolectric,
 * with each network's fill flag deciding which networks succeed. Every test builds a HostActivity
 * that implements both listener interfaces, gets AdsControl's instance for it, and then advances
 * the main looper with idle so queued loads, shows and dismissals run. Before each test, reset
 * nulls the ad singletons' instance fields and clears the readiness and fill flags, because that
 * state would otherwise carry over. Showing is timed on the looper's clock: a shown ad stays up
 * for its network's AD_MILLIS and then reports its result.
 */
package com.dravezo.anasmugally.Ads

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.InitializationProvider
import app.ads4.AdsManager
import app.ads4.FacebookAds
import app.ads4.IronSourceAds
import app.ads4.TapdaqAdsManager
import com.dev_man.o_url_player.R
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.ironsource.mediationsdk.IronSource
import core.SdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsControlTest {
    /** A screen that hosts the ads, as the players do. */
    class HostActivity : AppCompatActivity(), AdsControl.AdsEventListener, AdsControl.AdDismissListener {
        /**
         * Each onAdResult call appends here, so a test can check both how many results arrived and
         * their order.
         */
        val results = ArrayList<Boolean>()
        /**
         * Counts onAdDismissed calls; the app-open test expects exactly one.
         */
        var dismissed = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, where AppCompatActivity sets up its decor
            // from the current theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onAdResult(success: Boolean) {
            results.add(success)
        }

        override fun onAdDismissed() {
            dismissed++
        }
    }

    /**
     * idleFor moves the paused main looper's clock forward by millis and runs every task due by
     * then; with the default 0 it runs only what is already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Before
    fun reset() {
        // The singletons and the SDKs' state outlive a test in Robolectric's class loader.
        for (type in listOf(AdsControl::class.java, AdsManager::class.java, FacebookAds::class.java,
                IronSourceAds::class.java, TapdaqAdsManager::class.java, SdkManager::class.java)) {
            // Reflection clears each singleton's static instance field, so the next getInstance
            // builds a fresh object for this test's activity.
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        for (name in listOf("interstitialReady", "rewardedVideoAvailable")) {
            // IronSource keeps its readiness in static fields too; setting both to false makes
            // every test start with no full-screen ad ready.
            IronSource::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, false)
        }
        // Every fill flag starts false, so a test fills only the networks it names; adShowing is
        // reset because a test that ends during a show would leave it true.
        MobileAds.fill = false
        AudienceNetworkAds.fill = false
        IronSource.fill = false
        SdkManager.fill = false
        AdsControl.adShowing = false
    }

    @Test
    fun interstitialWaterfallStopsAtTheFirstNetworkThatFillsAndShowsIt() {
        // Two networks fill, so which one ends up loaded shows where the chain stopped.
        IronSource.fill = true
        MobileAds.fill = true
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val ads = AdsControl.getInstance(host)

        ads.loadInterstitial()
        // loadInterstitial only queues its work, so nothing counts as loaded until the looper
        // runs.
        idle()
        assertTrue(ads.isAnyAdLoaded())
        // Facebook and Unity had no fill; IronSource filled, so AdMob, later in the chain, was not asked.
        assertFalse(ads.getAdMobManagerInstance().hasInterstitial())

        assertTrue(ads.showFirstReadyAd())
        idle()
        assertTrue(AdsControl.adShowing)
        // After AD_MILLIS of looper time the shown ad has closed, adShowing is false again, and
        // exactly one success result has reached the host.
        idle(IronSource.AD_MILLIS)
        assertFalse(AdsControl.adShowing)
        assertEquals(listOf(true), host.results)
    }

    @Test
    fun nothingFilledLeavesNoAdToShow() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val ads = AdsControl.getInstance(host)

        // With no fill flag set, every network in the chain fails and the chain ends with nothing
        // loaded.
        ads.loadInterstitial()
        idle()
        assertFalse(ads.isAnyAdLoaded())
        assertFalse(ads.showFirstReadyAd())
        // Even after a full ad length of looper time no result is sent, so a show refused for lack
        // of an ad reports nothing to the listener.
        idle(IronSource.AD_MILLIS)
        assertEquals(emptyList<Boolean>(), host.results)
    }

    @Test
    fun bannerAndNativeWaterfallsPutTheFillingNetworksViewInTheContainer() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val ads = AdsControl.getInstance(host)

        AudienceNetworkAds.fill = true
        val banner = FrameLayout(host)
        ads.showBanner(banner, 0)
        idle()
        // AdMob, first in the banner chain, had no fill.
        assertEquals(1, banner.childCount)
        // The network's banner view is the container's only child, and its first child is a
        // TextView reading Ad.
        val facebookBanner = banner.getChildAt(0) as com.facebook.ads.AdView
        assertEquals("Ad", (facebookBanner.getChildAt(0) as TextView).text.toString())

        val panel = FrameLayout(host)
        ads.showNativeAd(panel)
        idle()
        // The native chain puts one view into the panel, and that view holds the native_ad_title
        // text.
        assertEquals(1, panel.childCount)
        assertEquals("Ad", panel.findViewById<TextView>(R.id.native_ad_title).text.toString())

        // Facebook, first in the native chain, has no fill now: AdMob's ad fills the app's native layout.
        AudienceNetworkAds.fill = false
        MobileAds.fill = true
        ads.showNativeAd(panel)
        idle()
        // Showing again replaces what the panel held: it still has exactly one child, now
        // MobileAds' NativeAdView.
        assertEquals(1, panel.childCount)
        val native = panel.getChildAt(0) as NativeAdView
        assertEquals("Ad", (native.headlineView as TextView).text.toString())
    }

    @Test
    fun adMobBannerThatRefreshesStaysInTheContainerOnce() {
        MobileAds.fill = true
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val banner = FrameLayout(host)
        AdsControl.getInstance(host).showBanner(banner, 0)
        idle()
        // the SDK loads the banner again on each refresh
        (banner.getChildAt(0) as AdView).loadAd(AdRequest.Builder().build())
        idle()
        // A reload on the same AdView must not add it, or a copy of it, a second time; the
        // container keeps one child.
        assertEquals(1, banner.childCount)
    }

    @Test
    fun adMobAdsThatFailToShowAreDropped() {
        MobileAds.fill = true
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val adMob = AdsControl.getInstance(host).getAdMobManagerInstance()
        // Both full-screen ads are loaded first, so the failure callbacks below have something to
        // drop.
        adMob.loadInterstitial {}
        adMob.loadRewarded(null)
        idle()
        // The callbacks are created and fired by hand with an expired-ad error, as the SDK would
        // report a failed show.
        adMob.createInterstitialCallback().onAdFailedToShowFullScreenContent(AdError(1, "The ad has expired.", ""))
        adMob.createRewardedCallback().onAdFailedToShowFullScreenContent(AdError(1, "The ad has expired.", ""))
        // After the failures neither ad counts as held any more.
        assertFalse(adMob.hasInterstitial())
        assertFalse(adMob.hasRewarded())
    }

    @Test
    fun appOpenAdSuspendsTheOtherAdsWhileItShows() {
        MobileAds.fill = true
        IronSource.fill = true
        // As on a device, the manifest's startup provider starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dev_man.o_url_player.androidx-startup")
        // Only create runs here, so the lifecycle can be stepped through by hand below.
        val controller = Robolectric.buildActivity(HostActivity::class.java).create()
        val ads = AdsControl.getInstance(controller.get())
        // An interstitial is loaded now, with IronSource filling, so one is waiting when the
        // app-open ad takes the screen.
        ads.loadInterstitial()
        // The process comes to the foreground: no app-open ad yet, so one is loaded.
        controller.start().resume()
        idle()
        assertTrue(ads.isAppOpenAdFresh())

        // Back from the background (ON_STOP comes 700 ms after the last activity stops), it is
        // shown, and while it shows the interstitial is held back.
        controller.pause().stop()
        // 1000 ms is past the 700 ms delay, so the process reaches ON_STOP and the next start
        // counts as a return from the background.
        idle(1000)
        controller.start().resume()
        idle()
        // showFirstReadyAd refuses while the app-open ad is up, even though the IronSource
        // interstitial is still ready.
        assertFalse(ads.showFirstReadyAd())
        assertTrue(IronSource.isInterstitialReady())

        // After MobileAds.AD_MILLIS the app-open ad closes, the host hears a single dismissal, and
        // the held interstitial can now be shown.
        idle(MobileAds.AD_MILLIS)
        assertEquals(1, controller.get().dismissed)
        assertTrue(ads.showFirstReadyAd())
    }
}
