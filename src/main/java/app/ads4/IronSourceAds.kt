/*
 * Drives the IronSource mediation SDK for interstitial, rewarded and banner ads through one shared
 * instance. Constructing it through getInstance sets metadata, installs both full-screen listeners
 * and initializes the SDK, and every other call relies on that having run. The request methods
 * start a load only when nothing is ready, and they store a callback that the listener runs once,
 * when the interstitial load fails or rewarded availability drops to false. Both full-screen
 * listeners set AdsControl.adShowing while an ad is on screen, report to the ads event listener on
 * close, and start loading the next ad.
 */
package app.ads4

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import app.functions.NullaryFunction
import com.dravezo.anasmugally.Ads.AdsControl
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

class IronSourceAds private constructor(private var activity: Activity) {
    /**
     * Set by the reward event and read, then reset, on close, so each rewarded show reports its
     * own result.
     */
    private var rewarded = false
    /**
     * Only the latest request's callback is kept. It is cleared after running, so one failure
     * reports once.
     */
    private var pendingCallback: NullaryFunction<Unit>? = null
    private var pendingRewardedCallback: NullaryFunction<Unit>? = null
    private var bannerLayout: IronSourceBannerLayout? = null

    private fun interstitialListener(): InterstitialListener {
        return object : InterstitialListener {
            override fun onInterstitialAdClosed() {
                // The next interstitial is loaded as soon as one closes. The event listener gets
                // true for every closed interstitial.
                IronSource.loadInterstitial()
                AdsControl.getAdsEventListener()?.onAdResult(true)
                AdsControl.adShowing = false

            }

            override fun onInterstitialAdShowSucceeded() {
                AdsControl.adShowing = true
            }

            override fun onInterstitialAdShowFailed(error: IronSourceError?) {

            }

            override fun onInterstitialAdClicked() {

            }

            override fun onInterstitialAdReady() {

            }

            override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
                // A later failure with no new request finds the field null and does nothing.
                pendingCallback?.invoke()
                pendingCallback = null
            }

            override fun onInterstitialAdOpened() {

            }
        }
    }

    private fun rewardedVideoListener(): RewardedVideoListener {
        return object : RewardedVideoListener {
            override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
                // Only a drop to unavailable runs the callback; a true value leaves it stored
                // until a later false or a new request replaces it.
                if (!available) {
                    pendingRewardedCallback?.invoke()
                    pendingRewardedCallback = null
                }
            }

            override fun onRewardedVideoAdOpened() {
                AdsControl.adShowing = true
            }

            override fun onRewardedVideoAdRewarded(placement: Placement?) {
                rewarded = true
            }

            override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
                Log.d("app_ads11", error?.errorMessage.toString())

            }

            override fun onRewardedVideoAdClosed() {
                AdsControl.adShowing = false
                // The result is true only if a reward arrived since the last close. For example, a
                // video closed before any reward reports false.
                AdsControl.getAdsEventListener()?.onAdResult(rewarded)
                rewarded = false
                IronSource.loadRewardedVideo()


            }

            override fun onRewardedVideoAdStarted() {

            }

            override fun onRewardedVideoAdEnded() {

            }

            override fun onRewardedVideoAdClicked(placement: Placement?) {

            }
        }
    }

    val isInterstitialReady: Boolean
        get() = IronSource.isInterstitialReady()
    val isRewardedReady: Boolean
        get() = IronSource.isRewardedVideoAvailable()

    fun requestInterstitial(function: NullaryFunction<Unit>) {
        // When an interstitial is already ready, no load starts and the callback is not stored, so
        // it never runs for this call.
        if (!isInterstitialReady) {
            this.pendingCallback = function
            IronSource.loadInterstitial()
        }
    }

    fun requestRewardedVideo(function: NullaryFunction<Unit>) {
        if (!isRewardedReady) {
            this.pendingRewardedCallback = function
            IronSource.loadRewardedVideo()
        }
    }

    fun showInterstitial(): Boolean {
        Log.d("app_show_ads", IronSourceAds::class.java.toString())
        if (isInterstitialReady) {
            IronSource.showInterstitial()
            return true
        }
        return false
    }

    fun showRewardedVideo(): Boolean {
        Log.d("app_show_ads", IronSourceAds::class.java.toString())
        if (isRewardedReady) {
            IronSource.showRewardedVideo()
            return true
        }
        return false
    }


    fun showBanner(container: ViewGroup, size: Int, callback: NullaryFunction<Unit>?) {
        // A size of 1 selects RECTANGLE; any other value selects BANNER.
        val adSize = if (size == 1) ISBannerSize.RECTANGLE else ISBannerSize.BANNER
        // The earlier banner layout, if any, is destroyed before bannerLayout is replaced by the
        // new one.
        IronSource.destroyBanner(bannerLayout)
        val banner = IronSource.createBanner(activity, adSize)
        banner.bannerListener = IronSourceBannerListener(container, banner, callback)
        IronSource.loadBanner(banner)
        bannerLayout = banner

    }

    companion object {
        var instance: IronSourceAds? = null
            private set

        /**
         * An existing instance takes the newest activity, which showBanner uses. The first call
         * constructs the object, and that runs the init block.
         */
        fun getInstance(activity: Activity): IronSourceAds? {
            if (instance != null) {
                instance!!.activity = activity
            }

            if (instance == null) {
                instance = IronSourceAds(activity)
            }
            return instance
        }
    }

    /**
     * Metadata and both listeners are set before IronSource.init, so they are in place when the
     * SDK starts with all three ad units.
     */
    init {
        IronSource.setMetaData(
            "Facebook_IS_CacheFlag",
            "IMAGE"
        )

        IronSource.setRewardedVideoListener(rewardedVideoListener())
        IronSource.setInterstitialListener(interstitialListener())

        IronSource.init(
            activity,
            "YOUR_IRONSOURCE_APP_KEY",
            IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.REWARDED_VIDEO,
            IronSource.AD_UNIT.BANNER
        )

    }
}
