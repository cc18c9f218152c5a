/*
 * Base activity for player screens that adds timed ad prompts, native and banner ad slots,
 * immersive fullscreen and a VPN/root check on top of IronSrcActivity. onCreate reads the required
 * "link" extra, routes clicks to onClick and shows the native ad, then calls fetchAdsAfter.
 * fetchAdsAfter reads a minute count from Firestore and only then posts adRunnable on the shared
 * main-thread handler. While the activity is started, adRunnable offers an ad dialog and pauses
 * any WebView or PlayerView it finds, and onDestroy removes it. When launched by another app,
 * every window focus change runs checkSecurity and exits if it reports a VPN or root.
 */
package com.dravezo.o_url_player.UI.Player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

import com.dravezo.anasmugally.Ads.AdsControl
import com.dravezo.o_url_player.UI.IronSrcActivity
import com.dravezo.o_url_player.UI.Main.MainActivity
import com.dev_man.o_url_player.R
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source

import dialogs.AdDialog
import network.VpnChecker
import security.RootChecker

import java.util.concurrent.TimeUnit

/**
 * The views looked up in onCreate must already exist once super.onCreate returns, or the non-null
 * calls on them throw.
 */
abstract class SuperPlayerActivity : IronSrcActivity(),
    View.OnClickListener, AdsControl.AdsEventListener {


    private val adsControl by lazy{
        AdsControl.getInstance(this)
    }

    private val nativeAdLayout by lazy{  findViewById<ViewGroup>(R.id.lay_ad_naitve)}

    private val otherApp  by lazy { intent.getBooleanExtra("otherApp", false) }

    private val sharedPreferences  by lazy { getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE) }

    private val preferencesEditor by lazy { sharedPreferences.edit() }

    private lateinit var parentLayBannerAd: ViewGroup

    private var nativeAdParent: ViewGroup? = null

    /**
     * delayMillis starts at 0.4 * 60000 = 24000 ms and keeps that value unless fetchAdsAfter
     * replaces it with the server value.
     */
    private val intervalMillis = 60 * 1000

    private var delayMillis = (0.4 *intervalMillis).toLong()

    /**
     * Chooses the branch toggleFullscreen takes and flips after every tap on the content root.
     */
    private var fullscreen: Boolean = false

    /**
     * Set by onStart and onStop, so adRunnable shows no dialog while the activity is not visible
     * but keeps rescheduling itself.
     */
    private var stopped: Boolean = false

    private val adRunnable: Runnable by lazy { Runnable {
        // While stopped or destroyed, adReady stays false, so no interstitial load is requested
        // and the shorter retry delay applies.
        val adReady: Boolean
        when {
            (stopped || isDestroyed) -> {
                adReady = false
            }

            else -> {
                adReady = adsControl.isAnyAdLoaded()
                if (adReady) {
                    showAdDialog(getString(R.string.my_ads), getString(R.string.show_ad_pls))
                }
                if (!adReady) {
                    adsControl.loadInterstitial()
                } else {
                    // Safe calls let this work on a layout that lacks either the WebView or the
                    // PlayerView.
                    val webView = findViewById<WebView>(R.id.view_web)
                    webView?.onPause()
                    val videoView = findViewById<PlayerView>(R.id.video_view)
                    videoView?.player?.pause()
                }
            }
        }
        // Reschedules itself on every run until the activity is destroyed. After a dialog is
        // shown the next check waits delayMillis; otherwise it retries every 15 seconds while a
        // fresh interstitial loads.
        if (!isDestroyed) handler.postDelayed(adRunnable, if(adReady) delayMillis else 15 * 1000L)
    }}


    /**
     * Bound to the main looper, so adRunnable and its dialog run on the UI thread, and subclasses
     * post to the same queue.
     */
    protected val handler = Handler(Looper.getMainLooper())

    /**
     * ORs the immersive flags into the current value so other bits survive, and showSystemUi
     * clears the same five bits with inverted masks.
     */
    private fun hideSystemUi() {
        window.decorView.apply {
            systemUiVisibility = (systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // this hide the navigation buttons
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    private fun showSystemUi() {
        window.decorView.apply {
            systemUiVisibility = (
                    systemUiVisibility
                            and View.SYSTEM_UI_FLAG_LOW_PROFILE.inv()
                            and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
                            and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
                            and View.SYSTEM_UI_FLAG_IMMERSIVE.inv()
                            and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
            )
        }
    }

    /**
     * Returns true only after posting a blocking dialog, and a VPN is checked before root. It
     * returns false when destroyed or when neither is found. The dialog is posted through
     * runOnUiThread, and the method is synchronized on the activity.
     */
    @Synchronized protected fun checkSecurity(): Boolean {
        if (isDestroyed) return false
        if (VpnChecker.isVpnActive(this)) {
            showBlockingMessage(getString(R.string.vpn_messeage))
            return true
        }
        if (RootChecker(this).isRooted()) {
            showBlockingMessage(getString(R.string.rooted_message))
            return true
        }

        return false
    }

    private fun showBlockingMessage(message: String) {
        runOnUiThread {
            showAlertDialog(this, message)

        }
    }


    fun isOpenedFromOtherApp(): Boolean {
        return otherApp
    }

    private fun refreshNativeAd() {
        nativeAdLayout.removeAllViews()
        adsControl.showNativeAd(nativeAdLayout)
    }

    /**
     * The banner slot is always hidden here, and the native parent is shown only once the native
     * layout has child views.
     */
    open fun updateNativeAdVisibility() {
        parentLayBannerAd.visibility = View.GONE
        if (nativeAdLayout.childCount > 0) {
            nativeAdParent?.visibility = View.VISIBLE
        } else {
            bannerAdContainer.childCount
        }
    }

    /**
     * The dialog closes after 6000 ms. Its preview button shows the first ready ad, and any other
     * clicked view calls onAdClosed(false), which is empty unless a subclass overrides it.
     */
    private fun showAdDialog(title: String , message : String) {

        AdDialog.newInstance(title, message ,  { view ->
            when (view!!.id) {
                R.id.btn_preview_r_i_ad -> adsControl.showFirstReadyAd()
                else -> onAdClosed(false)
            }
        }, duration = 6000L).show(supportFragmentManager, null)


    }


    /**
     * FLAG_SECURE keeps the window out of screenshots and non-secure displays, and KEEP_SCREEN_ON
     * stops the display from sleeping.
     */
    fun setupWindowFlags() {
        hideSystemUi()
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * A visible native slot is hidden and its content is rebuilt through refreshNativeAd while
     * hidden.
     */
    open fun hideNativeAdIfVisible() {
        nativeAdParent?.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                refreshNativeAd()
            }
        }
    }

    /**
     * Reads the "times" field only from the server and treats it as minutes, so times = 3 gives
     * 180000 ms. Null data, a missing field or a non-numeric value throws inside the try and keeps
     * the 24000 ms default. Either way, completion loads an interstitial and posts the first
     * adRunnable run.
     */
    private fun fetchAdsAfter() {
        FirebaseFirestore.getInstance().collection("adsAfter")
            .document("after")
            .get(Source.SERVER)
            .addOnCompleteListener { task ->
                if (task.exception == null) {
                    try {
                        val after = task.result!!.data!!["times"].toString().toLong()
                        delayMillis = TimeUnit.MINUTES.toMillis(after)
                    } catch (e: Exception) {
                    }
                }
                adsControl.loadInterstitial()
                handler.postDelayed(adRunnable, delayMillis)
            }
    }

    open fun showErrorAndExit() {
        finish()
        Toast.makeText(this, R.string.err, Toast.LENGTH_LONG).show()
    }

    override fun onAdClosed(openNewFragment: Boolean) {
    }

    /**
     * Handles clicks registered in onCreate. Either close image hides the native slot, and a tap
     * on the content root toggles fullscreen. The cast button opens system cast settings and shows
     * a toast if starting that intent throws.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.img1_close_ad,R.id.img2_close_ad -> {
                nativeAdParent!!.visibility = View.GONE
            }
            android.R.id.content -> {
                toggleFullscreen()
            }
            R.id.btn_video_cast -> {
                try {
                    startActivity(Intent(Settings.ACTION_CAST_SETTINGS))
                } catch (e: Exception) {
                    Toast.makeText(this, getString(R.string.not_supported_this_fut), Toast.LENGTH_LONG).show()
                }
            }


        }
    }

    /**
     * In the false state, the bars appear for 1000 ms and are then hidden again. In the true state
     * they are hidden at once. The flag flips either way, so taps alternate between the two
     * branches.
     */
    private fun toggleFullscreen() {
        if (fullscreen)
            hideSystemUi()
        else {
            showSystemUi()
            Handler().postDelayed({
                hideSystemUi()
            }, 1000)

        }
        fullscreen = !fullscreen
    }

    companion object {

        /**
         * Back and outside touches cannot dismiss this dialog, and its one button shows the first
         * ready ad and then finishes the activity.
         */
        private fun showAlertDialog(activity: SuperPlayerActivity, message: String) {
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.alert_title))
                .setMessage(message)
                .setPositiveButton(
                    activity.getString(R.string.cancel)
                ) { dialog, which ->
                    activity.adsControl.showFirstReadyAd()
                    activity.finish()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    lateinit var link: String
    override fun onCreate(savedInstanceState: Bundle?) {
        MainActivity.prepareActivity(this)
        adsControl.loadInterstitial()
        super.onCreate(savedInstanceState)

        // The !! throws if the launching intent has no "link" extra.
        link = intent.getStringExtra("link")!!

        when {
            // A calling app receives RESULT_OK as soon as the player opens.
            isOpenedFromOtherApp() -> {
                setResult(RESULT_OK)
            }
        }

        findViewById<View>(R.id.btn_video_cast).setOnClickListener(this);
        findViewById<ViewGroup>(android.R.id.content).setOnClickListener(this);

        // The native-ad parent starts hidden, and its children at index 0 and 2 send clicks to
        // onClick.
        nativeAdParent = findViewById<ViewGroup>(R.id.lay_natve_ad_parent).apply {
            visibility = View.GONE
            getChildAt(0).setOnClickListener(this@SuperPlayerActivity)
            getChildAt(2).setOnClickListener(this@SuperPlayerActivity)
        }
        adsControl.showNativeAd(findViewById(R.id.lay_ad_naitve))
        // Child 0 of the banner parent backs bannerAdContainer, and clicking child 1 hides the
        // whole banner slot.
        parentLayBannerAd = findViewById<ViewGroup>(R.id.lay_ad).apply {
            getChildAt(1).setOnClickListener {
                visibility = View.GONE
            }
        }
        fetchAdsAfter()
    }


    /**
     * A run that is already executing will not reschedule itself, because adRunnable checks
     * isDestroyed before posting again.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(adRunnable)
    }

    /**
     * This is lazy, so it must not be read before onCreate assigns parentLayBannerAd.
     */
    private val bannerAdContainer by lazy { parentLayBannerAd.getChildAt(0) as ViewGroup }

    /**
     * Each return to the foreground rebuilds the native ad and allows ad dialogs again.
     */
    override fun onStart() {
        super.onStart()
        stopped = false
        refreshNativeAd() /// refresh native ad
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The check runs only for launches from other apps, on both focus gain and focus loss. On
        // a positive result, the activity finishes alongside the blocking dialog.
        if (isOpenedFromOtherApp() && checkSecurity()) {
            showErrorAndExit()
        }
        super.onWindowFocusChanged(hasFocus)
    }
}
