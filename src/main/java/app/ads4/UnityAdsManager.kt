package app.ads4

import android.app.Activity
import android.view.ViewGroup
import app.functions.NullaryFunction

/**
 * Unity Ads is not part of this build: no Unity ad ever loads, so each load and banner request
 * goes straight on to the next network of the chain, and nothing is ready to show.
 */
class UnityAdsManager private constructor() {

    fun isInterstitialReady(): Boolean = false

    fun isRewardedReady(): Boolean = false

    /**
     * Runs the next step at once on the calling thread, so a chain moves on without waiting.
     */
    fun loadInterstitial(function: NullaryFunction<Unit>) = function()

    fun loadRewarded(function: NullaryFunction<Unit>) = function()

    fun showInterstitial(): Boolean = false

    fun showRewarded(): Boolean = false

    fun showBanner(container: ViewGroup, size: Int, function: NullaryFunction<Unit>?) {
        // A null function ends the chain here.
        function?.invoke()
    }

    companion object {
        private val instance = UnityAdsManager()

        /**
         * activity is ignored; one shared instance serves every caller.
         */
        fun getInstance(activity: Activity): UnityAdsManager = instance
    }
}
