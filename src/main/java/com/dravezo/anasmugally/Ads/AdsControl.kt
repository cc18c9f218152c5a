/*
 * Runs a shared ad controller across several ad networks. It reads ad unit ids from private shared
 * preferences, then tries the networks in a fixed order for banners, native ads, interstitials and
 * rewarded ads, with each manager's trailing callback starting the next network. It also loads an
 * AdMob app-open ad and shows it on whichever activity is current when the whole process comes to
 * the foreground. The suspended flag and the companion's adShowing flag gate showing. getInstance
 * must run first, because it loads the ids and registers the lifecycle hooks.
 */
package com.dravezo.anasmugally.Ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads3.LayoutRes
import app.ads4.AdsManager
import app.ads4.FacebookAds
import app.ads4.IronSourceAds
import app.ads4.TapdaqAdsManager
import app.ads4.UnityAdsManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import java.util.Date

/**
 * The constructor is private, so getInstance builds the only instance. Later calls just replace
 * activity, which is handed to every network manager and checked for the listener interfaces.
 */
class AdsControl private constructor(private var activity: AppCompatActivity) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    /**
     * Set when any activity starts or resumes and cleared when any activity is destroyed. The
     * app-open ad is shown here, so it can be null between a destroy and the next start.
     */
    private var currentActivity: Activity? = null
    private var appOpenLoadCallback: AppOpenAdLoadCallback? = null
    private var appOpenAd: AppOpenAd? = null
    /**
     * Epoch milliseconds of the last successful app-open load. It stays 0 until the first load.
     */
    private var lastLoadTime: Long = 0
    /**
     * While true, showFirstReadyAd and showAppOpenAdIfReady both refuse to show.
     */
    private var suspended = false

    companion object {

        /**
         * Only loadIds assigns these ids. Reading one before it runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var openAppId: String
        lateinit var rewardedId: String
        lateinit var rewardedInterstitialId: String
        lateinit var bannerId: String
        lateinit var facebookBannerId: String
        lateinit var facebookInterstitialId: String
        lateinit var facebookNativeId: String
        lateinit var interstitialId: String
        lateinit var nativeId: String

        /**
         * Preference keys under which each id is stored. Whatever writes the ids must use exactly
         * these strings.
         */
        val bannerKey = "BANNER"
        val facebookBannerKey = "FACEBOOK_BANNER"
        val interstitialKey = "INTERSTITIAL"
        val facebookInterstitialKey = "FACEBOOK_INTERSTITIAL"
        val rewardedInterstitialKey = "REWARDED_INTERSTITIAL"
        val rewardedKey = "REWARDED"
        val nativeKey = "NAITVE"
        val facebookNativeKey = "FACEBOOK_NAITVE"
        val openAppKey = "OPEN_AP"
        /**
         * While true, showAppOpenAdIfReady skips showing and loads instead.
         */
        var adShowing: Boolean = false

        private var instance: AdsControl? = null

        /**
         * A missing key yields an empty string, so every id ends up non-null. The !! only unwraps
         * the platform-typed return.
         */
        fun loadIds(context: Context) {
            val sharedPreferences = context.getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE)
            facebookInterstitialId = sharedPreferences.getString(facebookInterstitialKey, "")!!
            facebookBannerId = sharedPreferences.getString(facebookBannerKey, "")!!
            facebookNativeId = sharedPreferences.getString(facebookNativeKey, "")!!
            bannerId = sharedPreferences.getString(bannerKey, "")!!
            interstitialId = sharedPreferences.getString(interstitialKey, "")!!
            rewardedInterstitialId = sharedPreferences.getString(rewardedInterstitialKey, "")!!
            rewardedId = sharedPreferences.getString(rewardedKey, "")!!
            nativeId = sharedPreferences.getString(nativeKey, "")!!
            openAppId = sharedPreferences.getString(openAppKey, "")!!
        }

        /**
         * The first call creates and registers the instance. A later call from another activity
         * only swaps activity and returns the same object, without registering callbacks a second
         * time.
         */
        fun getInstance(activity: AppCompatActivity): AdsControl {
            var instance: AdsControl? = AdsControl.instance
            instance?.activity = activity
            if (instance == null) {
                instance = AdsControl(activity)
                AdsControl.instance = instance
                instance.initializeWith(activity.application)
            }
            return instance
        }

        /**
         * Returns the activity from the latest getInstance call if it implements AdsEventListener,
         * and null otherwise. It throws if getInstance has never run.
         */
        fun getAdsEventListener(): AdsEventListener? {
            return instance!!.activity as? AdsEventListener
        }

    }

    /**
     * Old views are removed first so a new banner never stacks on a previous one. Each trailing
     * lambda starts the next network in the chain: AdMob, Facebook, IronSource, Tapdaq, then
     * Unity.
     */
    fun showBanner(container: ViewGroup, size: Int) {
        container.removeAllViews();
        getAdMobManagerInstance().loadBanner(container, size) {
            Log.d("demo_banner", "get facebook banner")
            getFacebookManagerInstance().loadBanner(container, size) {
                Log.d("demo_banner", "get ironsrc banner")
                getIronSourceManagerInstance()
                    .showBanner(container, size) {
                        Log.d("demo_banner", "get ironsrc banner")
                        getTapdaqManagerInstance().showBanner(container, size) {
                            Log.d("demo_banner", "get unity banner")
                            getUnityManagerInstance()
                                .showBanner(container, size, null)
                        }
                    }
            }
        }
    }

    /**
     * The chain runs Facebook, AdMob, then Tapdaq, and falls back to showBanner in the same
     * container.
     */
    fun showNativeAd(viewGroup: ViewGroup) {
        getFacebookManagerInstance().loadNativeAd(viewGroup) {
            getAdMobManagerInstance().loadNativeAd(viewGroup, LayoutRes.nativeAdLayout) {
                getTapdaqManagerInstance().loadNative(viewGroup) {
                    showBanner(viewGroup, 1)
                }
            }
        }
    }

    /**
     * Each getter passes the current activity to that network's own getInstance. The IronSource
     * and Facebook getters throw if their getInstance returns null.
     */
    fun getAdMobManagerInstance(): AdsManager {
        return AdsManager.getInstance(activity)
    }

    fun getIronSourceManagerInstance(): IronSourceAds {
        return IronSourceAds.getInstance(activity)!!
    }

    fun getFacebookManagerInstance(): FacebookAds {
        return FacebookAds.getInstance(activity)!!
    }

    fun getTapdaqManagerInstance(): TapdaqAdsManager {
        return TapdaqAdsManager.getInstance(activity)
    }

    fun getUnityManagerInstance(): UnityAdsManager {
        return UnityAdsManager.getInstance(activity)
    }

    /**
     * Ids are loaded before the observers are registered, so the first process start already has
     * openAppId set when it builds a load request.
     */
    private fun initializeWith(app: Application) {
        loadIds(app)
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * An app-open ad counts as usable only if one is held and it was loaded less than four hours
     * ago.
     */
    fun isAppOpenAdFresh(): Boolean {
        return appOpenAd != null && isLoadedWithinHours(4)
    }

    /**
     * True if any network has an interstitial or a rewarded ad ready. loadInterstitial uses this
     * to skip loading.
     */
    fun isAnyAdLoaded(): Boolean {

        return getFacebookManagerInstance().isInterstitialLoaded
                || getIronSourceManagerInstance().isInterstitialReady
                || getTapdaqManagerInstance().isInterstitialReady()
                || getUnityManagerInstance().isInterstitialReady()
                || getAdMobManagerInstance().hasInterstitial()
                || getIronSourceManagerInstance().isRewardedReady
                || getTapdaqManagerInstance().isRewardedReady()
                || getUnityManagerInstance().isRewardedReady()
                || getAdMobManagerInstance().hasRewarded()
    }


    /**
     * Example: an ad loaded 3 hours ago with maxHours 4 gives 10,800,000 < 14,400,000, so true. At
     * exactly 4 hours it is false. With lastLoadTime 0 the gap is the whole epoch, so false.
     */
    fun isLoadedWithinHours(maxHours: Long): Boolean {
        val dateDifference = Date().time - lastLoadTime
        val numMilliSecondsPerHour = 3600000L
        return dateDifference < numMilliSecondsPerHour * maxHours
    }

    /**
     * Cleared no matter which activity was destroyed, even if a different one is still current.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}


    /**
     * Skips loading while a fresh ad is held. Otherwise it requests a portrait ad. A failed load
     * leaves the state as it was, and the next foreground start tries again.
     */
    fun loadAppOpenAd() {
        if (isAppOpenAdFresh()) return

        appOpenLoadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                super.onAdLoaded(appOpenAd)
                this@AdsControl.appOpenAd = appOpenAd
                // The load time is recorded so freshness is counted from when the ad arrived.
                lastLoadTime = Date().time
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {}
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            activity, openAppId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenLoadCallback!!
        )
    }

    fun setSuspended(suspended: Boolean) {
        this.suspended = suspended
    }

    /**
     * Interstitials are tried in the order Facebook, Unity, IronSource, Tapdaq, AdMob, then
     * rewarded ads in the order IronSource, Unity, Tapdaq, AdMob. The || stops at the first call
     * that returns true. It returns false when suspended or when nothing was shown.
     */
    fun showFirstReadyAd(): Boolean {
        if (suspended)
            return false

        return getFacebookManagerInstance().showInterstitial()
                || getUnityManagerInstance().showInterstitial()
                || getIronSourceManagerInstance().showInterstitial()
                || getTapdaqManagerInstance().showInterstitial()
                || getAdMobManagerInstance().showInterstitial()
                || getIronSourceManagerInstance().showRewardedVideo()
                || getUnityManagerInstance().showRewarded()
                || getTapdaqManagerInstance().showRewarded()
                || getAdMobManagerInstance().showRewarded()

    }

    /**
     * This fires on the process-wide start, when the app comes to the foreground, not on every
     * activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAppOpenAdIfReady()
    }

    /**
     * Implemented by the activity and reached through getAdsEventListener.
     */
    interface AdsEventListener {
        fun onAdResult(success: Boolean)
    }

    /**
     * The activity implements this to hear when the app-open ad is dismissed.
     */
    interface AdDismissListener {
        fun onAdDismissed()
    }

    /**
     * When the ad cannot be shown, this starts a load instead, so a later foreground can show it.
     * It returns true once show is called on currentActivity.
     */
    fun showAppOpenAdIfReady(): Boolean {
        if (suspended || !isAppOpenAdFresh() || adShowing) {
            loadAppOpenAd()
            return false
        }

        appOpenAd!!.show(currentActivity)

        appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Only activities that implement AdDismissListener are told about the dismissal.
                if (activity is AdDismissListener) {
                    (activity as AdDismissListener).onAdDismissed()
                }
                // Clearing the ad makes isAppOpenAdFresh false, so the loadAppOpenAd below really
                // requests a new ad instead of returning early.
                appOpenAd = null
                setSuspended(false)
                loadAppOpenAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {}

            override fun onAdShowedFullScreenContent() {
                // Suspension lasts from display until dismissal. During that time showFirstReadyAd
                // and further app-open shows are blocked.
                setSuspended(true)
            }
        }

        return true
    }

    /**
     * Returns early if any network already has an ad ready. Otherwise it walks the same network
     * order that showFirstReadyAd uses, interstitials first and then rewarded ads, with each
     * trailing callback starting the next manager.
     */
    fun loadInterstitial() {
        if (isAnyAdLoaded()) return
        Log.d("demo_load_ad", "1")
        getFacebookManagerInstance().loadInterstitial {
            Log.d("demo_load_ad", "2")
            getUnityManagerInstance().loadInterstitial {
                Log.d("demo_load_ad", "3")
                getIronSourceManagerInstance().requestInterstitial {
                    Log.d("demo_load_ad", "4")
                    getTapdaqManagerInstance().loadInterstitial {
                        Log.d("demo_load_ad", "5")
                        getAdMobManagerInstance().loadInterstitial {
                            Log.d("demo_load_ad", "6")
                            getIronSourceManagerInstance().requestRewardedVideo {
                                Log.d("demo_load_ad", "7")
                                getUnityManagerInstance().loadRewarded {
                                    Log.d("demo_load_ad", "8")
                                    getTapdaqManagerInstance().loadRewarded {
                                        Log.d("demo_load_ad", "9")
                                        // A null callback ends the chain, so nothing runs after
                                        // AdMob's rewarded load.
                                        getAdMobManagerInstance().loadRewarded(null)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
