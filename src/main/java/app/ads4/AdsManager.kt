/*
 * Keeps one process-wide ad controller that loads and shows interstitial, rewarded, banner and
 * native ads for whichever Activity last asked for it. Full-screen ads are loaded first and shown
 * later: a load stores the ad in a field, the has methods report whether one is ready, and the
 * show methods attach a content callback that clears the field and reports the outcome through
 * AdsControl's event listener. Banner and native loads place their views into a container the
 * caller supplies. Each load takes a function that runs only when loading fails. Ad unit ids and
 * the shared adShowing flag come from AdsControl.
 */
package app.ads4

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.ads3.IdRes
import app.ads3.LayoutRes
import app.functions.NullaryFunction
import com.dravezo.anasmugally.Ads.AdsControl
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * The constructor is private, so instances come only from getInstance, which rebinds activity on
 * each call; later loads and shows therefore use the most recently bound Activity.
 */
class AdsManager private constructor(private var activity: Activity?) {
    /**
     * Each full-screen field holds at most one loaded ad, and null means none is ready, which
     * allows a new load.
     */
    private var rewardedAd: RewardedAd? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Holds the native ad currently displayed so it can be destroyed when a newer one replaces it.
     */
    private var nativeAd: NativeAd? = null

    /**
     * The reward callback sets this during a rewarded show, and the dismissal callback reads it
     * and then resets it.
     */
    private var rewardEarned = false

    fun loadInterstitial(function: NullaryFunction<Unit>) {
        // While an unshown ad is held, a new request is skipped; the field is cleared once the ad
        // is shown or fails to show.
        if (hasInterstitial()) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, AdsControl.interstitialId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
                // The caller's function runs only on failure; a successful load just stores the ad
                // for showInterstitial.
                function()
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }
        })
    }

    fun loadRewarded(onLoadFailed: NullaryFunction<Unit>?) {
        if (hasRewarded()) return
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(activity, AdsControl.rewardedId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                rewardedAd = null
                onLoadFailed?.invoke()
            }

            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
            }
        })
    }

    private fun onRewardEarned(item: RewardItem) {
        rewardEarned = true
    }

    fun loadBanner(container: ViewGroup, size: Int, function: NullaryFunction<Unit>) {
        // Size 0 gives a standard banner, 1 a medium rectangle, and any other value an adaptive
        // size computed from the container width.
        val adSize = when (size) {
            0 -> AdSize.BANNER
            1 -> AdSize.MEDIUM_RECTANGLE
            else -> null
        }
        val adView = AdView(activity!!)
        adView.adUnitId = AdsControl.bannerId
        adView.setAdSize(adSize ?: getAdaptiveBannerSize(container))
        adView.loadAd(AdRequest.Builder().build())
        adView.adListener = BannerAdListener(function, container, adView)
    }

    /**
     * The AdView is added to the container only after a successful load, so a failed load leaves
     * the container as it was.
     */
    class BannerAdListener(val onLoadFailed: NullaryFunction<Unit>, val container: ViewGroup, val adView: AdView) : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            onLoadFailed.invoke()
        }

        override fun onAdLoaded() {
            // a refreshed banner loads again while it is already in the container
            if (adView.parent == null) container.addView(adView)
            super.onAdLoaded()
        }
    }

    fun loadNativeAd(adFrame: ViewGroup, overrideLayout: Int?, function: NullaryFunction<Unit>) {
        Log.d("anas_banner", "getNaitve")
        val builder = AdLoader.Builder(activity!!, AdsControl.nativeId)
        builder.withAdListener(AdLoadFailListener(function))
        // The loaded ad goes to populateNativeAd, which may discard it if the Activity is going
        // away.
        builder.forNativeAd { nativeAd ->
            populateNativeAd(nativeAd, adFrame, overrideLayout)
        }
        builder.withNativeAdOptions(
            NativeAdOptions.Builder()
                .setVideoOptions(
                    VideoOptions.Builder()
                        .setStartMuted(true)
                        .build()
                )
                .build()
        )
        val adLoader: AdLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * This listener only handles failure: the given function runs after the default failure
     * handling.
     */
    class AdLoadFailListener(private val onLoadOnError: NullaryFunction<Unit>) : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            onLoadOnError()
        }
    }

    private fun populateNativeAd(nativeAd: NativeAd, adFrame: ViewGroup, overrideLayout: Int?) {
        // Activity.isDestroyed exists only from API 17; on older versions the destroyed check
        // counts as false.
        val isDestroyed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) activity!!.isDestroyed else false
        // A native ad that arrives while the Activity is finishing, destroyed or being recreated
        // is destroyed instead of shown.
        if (isDestroyed || activity!!.isFinishing || activity!!.isChangingConfigurations) {
            nativeAd.destroy()
            return
        }
        // Destroying the previous ad before storing the new one keeps a single native ad alive per
        // manager.
        if (this.nativeAd != null) this.nativeAd!!.destroy()
        this.nativeAd = nativeAd
        // When overrideLayout is given, its root must be a NativeAdView; otherwise the default
        // native layout is inflated.
        val adView = activity!!.layoutInflater.inflate(overrideLayout ?: LayoutRes.nativeAd, null) as NativeAdView
        bindNativeAd(nativeAd, adView)
        adFrame.visibility = View.VISIBLE
        // Clearing the frame first leaves this ad view as its only child.
        adFrame.removeAllViews()
        adFrame.addView(adView)
    }

    fun createInterstitialCallback(): FullScreenContentCallback {
        return object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Dismissing an interstitial always reports true, whether or not any reward
                // exists.
                AdsControl.adShowing = false
                AdsControl.getAdsEventListener()?.onAdResult(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                this@AdsManager.interstitialAd = null
            }
            override fun onAdShowedFullScreenContent() {
                AdsControl.adShowing = true
                // Clearing the field when the ad shows, or fails to show, lets the next
                // loadInterstitial request a fresh ad.
                this@AdsManager.interstitialAd = null
            }
        }
    }

    fun createRewardedCallback(): FullScreenContentCallback {
        return object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AdsControl.adShowing = false
                // Unlike the interstitial, the rewarded field is cleared only on dismissal, so
                // hasRewarded stays true while the ad is on screen.
                this@AdsManager.rewardedAd = null
                // The listener learns whether the reward callback fired during this show, and the
                // flag is then reset for the next rewarded ad.
                AdsControl.getAdsEventListener()?.onAdResult(rewardEarned)
                this@AdsManager.rewardEarned = false
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                this@AdsManager.rewardedAd = null
            }
            override fun onAdShowedFullScreenContent() {
                AdsControl.adShowing = true
            }
        }
    }

    fun getAdaptiveBannerSize(container: ViewGroup): AdSize {
        val activity = activity!!
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = container.width.toFloat()
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        // Pixels are converted to density-independent units: 1080 px at density 2.75 gives 392.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    fun bindNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        // Each asset view is looked up by id in the inflated layout. An id absent from the layout
        // yields null, and the safe calls below then skip that asset.
        adView.mediaView = adView.findViewById(IdRes.media)
        adView.headlineView = adView.findViewById(IdRes.headline)
        adView.bodyView = adView.findViewById(IdRes.body)
        adView.callToActionView = adView.findViewById(IdRes.callToAction)
        adView.iconView = adView.findViewById(IdRes.icon)
        adView.priceView = adView.findViewById(IdRes.price)
        adView.starRatingView = adView.findViewById(IdRes.starRating)
        adView.storeView = adView.findViewById(IdRes.store)
        adView.advertiserView = adView.findViewById(IdRes.advertiser)
        (adView.headlineView as TextView?)?.text = nativeAd.headline
        adView.mediaView?.setMediaContent(nativeAd.mediaContent)
        // A missing body, call to action, rating or advertiser is hidden with INVISIBLE, which
        // keeps its space, while a missing icon, price or store uses GONE, which collapses it.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView?)?.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button?)?.text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)?.setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.GONE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView?)?.text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.GONE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView?)?.text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar?)?.rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // Registers this native ad with the populated view.
        adView.mediaView?.setOnClickListener(null)
        // This call comes last, after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd)
    }

    fun showInterstitial(): Boolean {
        Log.d("anas_show_ads", AdsManager::class.java.toString())
        return if (hasInterstitial()) {
            // A new callback is attached on each show, so this particular ad clears the field and
            // notifies the listener.
            interstitialAd!!.fullScreenContentCallback = createInterstitialCallback()
            interstitialAd!!.show(activity)
            true
        } else false
    }

    fun hasInterstitial(): Boolean {
        return interstitialAd != null
    }

    fun showRewarded(): Boolean {
        Log.d("anas_show_ads", AdsManager::class.java.toString())
        return if (hasRewarded()) {
            rewardedAd!!.fullScreenContentCallback = createRewardedCallback()
            // The lambda runs when the user earns the reward and sets the flag that the dismissal
            // callback reports.
            rewardedAd!!.show(activity) { rewardItem -> onRewardEarned(rewardItem) }
            true
        } else false
    }

    fun hasRewarded(): Boolean {
        return rewardedAd != null
    }

    companion object {

        private var instance: AdsManager? = null

        /**
         * Returns the shared instance bound to [activity]; on first use it is created
         * and the ad SDKs are initialized.
         */
        fun getInstance(activity: Activity): AdsManager {
            var instance = AdsManager.instance
            if (instance != null) {
                // An existing instance keeps its loaded ads and only switches to the new Activity,
                // so SDK initialization happens once, on first creation.
                instance.activity = activity
            } else {
                instance = AdsManager(activity)
                AdsManager.instance = instance
                // Audience Network is initialized only after the mobile ads SDK reports that its
                // own initialization is complete.
                MobileAds.initialize(activity) {
                    initAudienceNetwork(activity, it)
                }
            }
            return instance
        }

        private fun initAudienceNetwork(activity: Activity, status: InitializationStatus) {
            AudienceNetworkAds.initialize(activity)
        }
    }
}
