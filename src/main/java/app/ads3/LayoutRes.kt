package app.ads3

import com.dev_man.o_url_player.R

/** The app's layouts for native ads. */
object LayoutRes {
    /** Facebook native ad; its root is a LinearLayout. */
    val nativeAd = R.layout.ads_native_facebook

    /** AdMob native ad; its root is a NativeAdView. */
    val nativeAdLayout = R.layout.ads_native_admob
}
