/*
 * Shows a link in an embedded WebView instead of ExoPlayer, and filters every resource request
 * through AdBlocker and a list of host substrings. Links containing "dailymotion.com" are sent
 * through postParams with a "video" value. Their play, pause and end events show or hide the
 * native ad. Each request also runs the security check, and page navigation and the back key stay
 * inside the WebView. The WebView is released on destroy, and also before the error exit.
 */
package com.dravezo.o_url_player.UI.Player

import android.os.Bundle
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.dev_man.o_url_player.R
import adblock.AdBlocker
import databinding.ActivityWebViewBinding
import events.PlayerEvent

class WebPlayerActivity : SuperPlayerActivity() {

    private lateinit var binding: ActivityWebViewBinding

    /**
     * Matches by substring anywhere in the URL, path and query included, so any "//cdn." URL
     * counts as an ad host.
     */
    private fun isAdHost(url: String): Boolean {
        return (url.contains("fembed")
                || url.contains("ptechait.com") || url.contains("piecefireworks")
                || url.contains("pianistrefutationgoose")
                || url.contains("consciencebarrowcash")
                || url.contains("payingnoodlescam")
                || url.contains("thoughtthricecompress") || url.contains("o.wowreality")
                || url.contains("cdn.itphanpytor") || url.contains("pushagim.com")
                || url.contains("//cdn.") || url.contains("in-page-push")
                || url.contains("static.lalaping") || url.contains("4053930.notify6")
                || url.contains("saptiledispatch")
                || url.contains("pushagim.com") || url.contains("piecefireworks")
                || url.contains("thoughtthricecompress") || url.contains("teenyreligious")
                || url.contains("cdn.sb-inv1"))
    }

    /**
     * Closes the activity when the result reports that no ad was shown.
     */
    override fun onAdResult(shown: Boolean) {
        if (!shown)
            finish()
    }

    /**
     * The back key walks the WebView history first and leaves the activity only when there is no
     * page to go back to.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack())
            binding.webView.goBack()
        else
            super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        setupWindowFlags()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        super.onCreate(savedInstanceState)
        binding.webView.apply {
            settings.allowContentAccess = true
            settings.javaScriptEnabled = true
            if (link.contains("dailymotion.com")) {
                postParams(mapOf("video" to link.replace("https://", "")))
                setEventListener { event: PlayerEvent ->
                    if (event.type == "play") {
                        hideNativeAdIfVisible()
                    } else if (event.type == "pause" || event.type == "video_end") {
                        updateNativeAdVisibility()
                    }
                }
            } else {
                loadUrl(link)
            }
            webViewClient = object : WebViewClient() {
                override fun onRenderProcessGone(
                    view: WebView?,
                    detail: RenderProcessGoneDetail?
                ): Boolean {
                    return super.onRenderProcessGone(view, detail)
                }

                // WebView calls this off the UI thread for every resource, which is why
                // showErrorAndExit is overridden to post its work to the UI thread.
                override fun shouldInterceptRequest(
                    view: WebView?,
                    url: String
                ): WebResourceResponse? {
                    // check security
                    if (isOpenedFromOtherApp() && checkSecurity())
                        showErrorAndExit()
                    // block ads
                    return if (AdBlocker.isBlocked(url) || isAdHost(url))
                        AdBlocker.blockedResponse()
                    else super.shouldInterceptRequest(view, url)
                }

                // force the WebView to render the current URL
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    // Loading the URL here and returning true keeps every link navigation inside
                    // this WebView rather than handing it to another app.
                    view!!.loadUrl(url!!)
                    return true
                }
            }
        }
    }

    public override fun onDestroy() {
        // The WebView is released before super.onDestroy.
        binding.webView.release()
        super.onDestroy()
    }

    public override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }

    /**
     * Releases the WebView and then runs the inherited exit, both on the UI thread, since this can
     * be called from the request-interception thread.
     */
    override fun showErrorAndExit() {
        runOnUiThread {
            binding.webView.release()
            super.showErrorAndExit()
        }
    }
}
