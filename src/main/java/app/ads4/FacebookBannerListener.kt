/*
 * Reports the result of a banner load: on success the AdView is added to the container, and on
 * error the caller's callback runs.
 */
package app.ads4

import android.view.ViewGroup
import app.functions.NullaryFunction
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdView

class FacebookBannerListener(
    private val callback: NullaryFunction<Unit>,
    private val container: ViewGroup,
    private val adView: AdView
) : AdListener {
    override fun onError(ad: Ad?, error: AdError?) {
        callback.invoke()
    }

    override fun onAdLoaded(ad: Ad?) {
        container.addView(adView)
    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }

}
