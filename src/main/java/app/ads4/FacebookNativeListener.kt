/*
 * Receives native ad load results: an error runs the caller's callback, and a loaded ad is
 * inflated into the container only when it is the same object as FacebookAds.nativeAd, so results
 * for superseded requests are dropped.
 */
package app.ads4

import android.view.ViewGroup
import app.functions.NullaryFunction
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

class FacebookNativeListener(
    private val callback: NullaryFunction<Unit>,
    private val ads: FacebookAds,
    private val container: ViewGroup
) : NativeAdListener {
    override fun onMediaDownloaded(ad: Ad?) {
    }

    override fun onError(ad: Ad?, error: AdError?) {
        callback.invoke()
    }

    override fun onAdLoaded(ad: Ad) {
        if (ads.nativeAd != null && ads.nativeAd === ad) {
            ads.inflateNativeAd(ads.nativeAd!!, container)
        }
    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }

}
