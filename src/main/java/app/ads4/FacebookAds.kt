/*
 * Wraps the Audience Network SDK (com.facebook.ads) in one shared instance that loads native,
 * interstitial and banner ads, using placement ids read from AdsControl. getInstance must run
 * before any load call, because it sets the lateinit activity and initializes the SDK on its first
 * call. Each load method takes a callback that runs when that load fails. On success,
 * FacebookNativeListener and FacebookBannerListener put the ad's view into the caller's container.
 * Interstitial display and dismissal update AdsControl.adShowing and report to the ads event
 * listener.
 */
package app.ads4

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads3.DrawableRes
import app.ads3.IdRes
import app.ads3.LayoutRes
import app.functions.NullaryFunction
import com.dravezo.anasmugally.Ads.AdsControl
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import java.util.ArrayList

class FacebookAds {
    /**
     * Set only by inflateNativeAd, so reading it before the first native ad is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adView: LinearLayout
    /**
     * Holds the most recent native request; FacebookNativeListener inflates a loaded ad only when
     * it is this same object.
     */
    var nativeAd: NativeAd? =null
    /**
     * Null when nothing was requested, or after the ad was displayed or failed;
     * isInterstitialLoaded treats null as not loaded.
     */
    private var interstitialAd: InterstitialAd? = null
    private lateinit var activity:Activity
    fun loadNativeAd(adFrame: ViewGroup, function: NullaryFunction<Unit>) {
        val placementId = AdsControl.facebookNativeId
        // Each call replaces nativeAd, so a load that completes for an earlier request fails the
        // listener's identity check and is not shown.
        nativeAd = NativeAd(activity, placementId)
        val loadAdConfig = nativeAd!!.buildLoadAdConfig()
            .withAdListener(
                FacebookNativeListener(
                    function,
                    this, adFrame
                )
            )
            .build()
        nativeAd!!.loadAd(loadAdConfig)
    }

    fun inflateNativeAd(nativeAd: NativeAd, adFrameLayout: ViewGroup) {
        // Clears any earlier registration of this ad before its views are inflated again and
        // registered at the end of this method.
        nativeAd.unregisterView()
        adView = LayoutInflater.from(activity)
            .inflate(LayoutRes.nativeAd, null) as LinearLayout
        adFrameLayout.visibility = View.VISIBLE
        // The new view becomes the frame's only child, so any previously shown ad view is dropped.
        adFrameLayout.removeAllViews()
        adFrameLayout.addView(adView)
        // Add the AdOptionsView
        val adChoicesContainer = adView.findViewById<LinearLayout>(IdRes.adChoicesContainer)
        val adOptionsView = AdOptionsView(activity, nativeAd, null)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)
        // Create native UI using the ad metadata.
        val nativeAdIcon: ImageView = adView.findViewById(IdRes.nativeAdIcon)
        val nativeAdTitle = adView.findViewById<TextView>(IdRes.nativeAdTitle)
        val nativeAdMedia: MediaView = adView.findViewById(IdRes.nativeAdMedia)
        val nativeAdSocialContext = adView.findViewById<TextView>(IdRes.nativeAdSocialContext)
        val nativeAdBody = adView.findViewById<TextView>(IdRes.nativeAdBody)
        val sponsoredLabel = adView.findViewById<TextView>(IdRes.nativeAdSponsoredLabel)
        val nativeAdCallToAction: Button = adView.findViewById(IdRes.nativeAdCallToAction)
        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation
        // The icon view starts with a placeholder and is passed to registerViewForInteraction
        // below together with the media view.
        nativeAdIcon.setImageResource(DrawableRes.adIconPlaceholder)
        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )
    }

    val isInterstitialLoaded: Boolean
        get() = if (interstitialAd != null) {
            interstitialAd!!.isAdLoaded
        } else false

    fun loadInterstitial(function: NullaryFunction<Unit>) {
        // An already loaded interstitial is kept, and the callback is not stored. A request that
        // is still loading is replaced by a new one.
        if (isInterstitialLoaded)
            return
        val placementId = AdsControl.facebookInterstitialId
        interstitialAd = InterstitialAd(activity, placementId)
        val loadAdConfig = interstitialAd!!.buildLoadAdConfig()
            .withAdListener(object: InterstitialAdListener{
                override fun onInterstitialDisplayed(ad: Ad) {
                    // Clearing the field on display makes isInterstitialLoaded false, so the next
                    // loadInterstitial builds a fresh ad.
                    interstitialAd = null
                    AdsControl.adShowing = true
                }

                override fun onInterstitialDismissed(ad: Ad) {
                    // The event listener gets true for every dismissed interstitial.
                    AdsControl.getAdsEventListener()?.onAdResult(true)
                    AdsControl.adShowing = false

                }

                override fun onError(ad: Ad?, error: AdError?) {
                    // After a failure the field is cleared so that a later call can retry, and the
                    // caller's callback runs.
                    interstitialAd = null
                    function.invoke()
                }

                // Readiness is read through isAdLoaded when showing, so nothing is recorded here.
                override fun onAdLoaded(ad: Ad) {

                }

                override fun onAdClicked(ad: Ad) {

                }

                override fun onLoggingImpression(ad: Ad) {

                }

            })
            .build()
        interstitialAd!!.loadAd(loadAdConfig)
    }

    /**
     * Returns false without showing anything when no interstitial is loaded, which lets the caller
     * decide what to do next.
     */
    fun showInterstitial(): Boolean {
        Log.d("app_show_ads", FacebookAds::class.java.toString())
        if (isInterstitialLoaded) {
            interstitialAd!!.show()
            return true
        }
        return false
    }

    fun loadBanner(container: ViewGroup, size: Int, function:NullaryFunction<Unit>) {
        // A size of 1 selects the 250-high rectangle. Any other value, for example 0 or 2, selects
        // the 50-high banner.
        val adSize = if (size == 1) AdSize.RECTANGLE_HEIGHT_250 else AdSize.BANNER_HEIGHT_50
        val adId = AdsControl.facebookBannerId
        // A new AdView is built on each call; it is added to the container only when
        // FacebookBannerListener sees it load.
        val adView = AdView(activity, adId, adSize)
        val listener = FacebookBannerListener(
            function,
            container,
            adView
        )

        val loadAdConfig = adView.buildLoadAdConfig().withAdListener(listener).build()
        adView.loadAd(loadAdConfig)
    }

    companion object {
        var instance: FacebookAds? = null
            private set

        /**
         * An existing instance is switched to the newest activity. The first call creates the
         * instance and initializes the SDK once.
         */
        fun getInstance(activity: Activity): FacebookAds? {
            if(instance != null)
                instance!!.activity = activity
            if (instance == null) {
                instance = FacebookAds()
                instance!!.activity = activity
                AudienceNetworkAds.initialize(activity)
            }
            return instance
        }
    }
}
