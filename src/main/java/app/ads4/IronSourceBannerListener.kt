/*
 * Adds an IronSource banner layout to its container when it loads, and runs the optional callback
 * when loading fails. Clicks, screen presentation and leaving the application are ignored.
 */
package app.ads4

import android.util.Log
import android.view.ViewGroup
import app.functions.NullaryFunction
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener

class IronSourceBannerListener(
    private val container: ViewGroup,
    private val layout: IronSourceBannerLayout,
    private val callback: NullaryFunction<Unit>?
) : BannerListener {
    override fun onBannerAdLoaded() {
        // a refreshed banner loads again while it is already in the container
        if (layout.parent == null) container.addView(layout)
        Log.d("app_banner", "load")
    }

    override fun onBannerAdLoadFailed(ironSourceError: IronSourceError?) {
        Log.d("app_banner", "field")
        // The callback may be null, and then a failure is only logged. It runs on every failed
        // load this listener receives.
        callback?.invoke()

    }

    override fun onBannerAdClicked() {

    }

    override fun onBannerAdScreenPresented() {

    }

    override fun onBannerAdScreenDismissed() {

    }

    override fun onBannerAdLeftApplication() {

    }

}
