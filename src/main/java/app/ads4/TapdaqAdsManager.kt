/*
 * Drives the Tapdaq SdkManager for the single "default" placement: it loads interstitials and
 * rewarded ads, checks whether they are ready and shows them, and places banner and native views
 * into the containers it is given. A failed load runs the passed function, which is the next
 * network of a chain. Showing an ad flips AdsControl.adShowing and, on close, reports to
 * AdsControl's event listener whether the ad counts as watched. One shared instance is kept, and
 * each getInstance swaps in the current activity.
 */
package app.ads4

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.functions.NullaryFunction
import com.dravezo.anasmugally.Ads.AdsControl
import core.SdkManager
import core.TMAdListener

class TapdaqAdsManager private constructor(private var activity: Activity) {
    /** A failed load runs [function], the next network of the chain. */
    private fun loadListener(function: NullaryFunction<Unit>?): TMAdListener {
        return object : TMAdListener() {
            override fun didFailToLoad(error: String?) {
                function?.invoke()
            }
        }
    }

    /** An interstitial counts as watched; a rewarded ad once the SDK verifies the reward. */
    private fun showListener(rewardedAd: Boolean): TMAdListener {
        return object : TMAdListener() {
            /**
             * Starts true for an interstitial and false for a rewarded ad until didVerify. For
             * example, a rewarded ad closed before verification reports false.
             */
            private var watched = !rewardedAd

            override fun didDisplay() {
                AdsControl.adShowing = true
            }

            override fun didVerify() {
                watched = true
            }

            override fun didClose() {
                AdsControl.adShowing = false
                // If no event listener is set, the result is dropped, though adShowing is still
                // reset.
                AdsControl.getAdsEventListener()?.onAdResult(watched)
            }
        }
    }

    fun isInterstitialReady(): Boolean = SdkManager.getInstance().isInterstitialReady(activity, PLACEMENT)

    fun isRewardedReady(): Boolean = SdkManager.getInstance().isRewardedVideoReady(activity, PLACEMENT)

    fun loadInterstitial(function: NullaryFunction<Unit>) {
        // When an ad is already ready, nothing is loaded and the chain function is not run.
        if (isInterstitialReady()) return
        SdkManager.getInstance().loadInterstitial(activity, PLACEMENT, loadListener(function))
    }

    fun loadRewarded(function: NullaryFunction<Unit>) {
        if (isRewardedReady()) return
        SdkManager.getInstance().loadRewardedVideo(activity, PLACEMENT, loadListener(function))
    }

    fun showInterstitial(): Boolean {
        // Returns false without calling the SDK, so the caller can try another network.
        if (!isInterstitialReady()) return false
        SdkManager.getInstance().showInterstitial(activity, PLACEMENT, showListener(false))
        return true
    }

    fun showRewarded(): Boolean {
        if (!isRewardedReady()) return false
        SdkManager.getInstance().showRewardedVideo(activity, PLACEMENT, showListener(true))
        return true
    }

    /** Size 1 is a 300x250 rectangle, any other a 320x50 banner. */
    fun showBanner(container: ViewGroup, size: Int, function: NullaryFunction<Unit>?) {
        // Size 1 gives 300 by 250; size 0, 2 or any other value gives 320 by 50.
        val width = if (size == 1) 300 else 320
        val height = if (size == 1) 250 else 50
        // Declared before the call so the listener can add the view that loadBanner returns. The
        // container's existing children are kept.
        var banner: View? = null
        banner = SdkManager.getInstance().loadBanner(activity, PLACEMENT, width, height, object : TMAdListener() {
            override fun didLoad() {
                container.addView(banner)
            }

            override fun didFailToLoad(error: String?) {
                function?.invoke()
            }
        })
    }

    fun loadNative(container: ViewGroup, function: NullaryFunction<Unit>) {
        var ad: View? = null
        ad = SdkManager.getInstance().loadNativeAd(activity, PLACEMENT, object : TMAdListener() {
            override fun didLoad() {
                // Unlike a banner, a native ad replaces whatever the container held and makes the
                // container visible.
                container.visibility = View.VISIBLE
                container.removeAllViews()
                container.addView(ad)
            }

            override fun didFailToLoad(error: String?) {
                function()
            }
        })
    }

    companion object {
        private const val PLACEMENT = "default"
        private var instance: TapdaqAdsManager? = null

        /**
         * Returns the same object on every call, updated to the latest activity, so its SDK calls
         * go to that activity.
         */
        fun getInstance(activity: Activity): TapdaqAdsManager {
            var instance = TapdaqAdsManager.instance
            if (instance != null) {
                instance.activity = activity
            } else {
                instance = TapdaqAdsManager(activity)
                TapdaqAdsManager.instance = instance
            }
            return instance
        }
    }
}
