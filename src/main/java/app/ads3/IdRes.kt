/*
 * Gathers the resource ids of the native-ad asset views in one object. The first group belongs to
 * the AdMob layout and the second to the Facebook layout, as the grouping comments mark.
 */
package app.ads3

import com.dev_man.o_url_player.R

/** The asset views of the native-ad layouts in LayoutRes. */
object IdRes {
    // AdMob (LayoutRes.nativeAdLayout)
    val media = R.id.ad_media
    val headline = R.id.ad_headline
    val body = R.id.ad_body
    val callToAction = R.id.ad_call_to_action
    val icon = R.id.ad_icon
    val price = R.id.ad_price
    val starRating = R.id.ad_stars
    val store = R.id.ad_store
    val advertiser = R.id.ad_advertiser

    // Facebook (LayoutRes.nativeAd)
    val adChoicesContainer = R.id.ad_choices_container
    /**
     * If an id is missing from the inflated layout, findViewById returns null for it.
     */
    val nativeAdIcon = R.id.native_ad_icon
    val nativeAdTitle = R.id.native_ad_title
    val nativeAdMedia = R.id.native_ad_media
    val nativeAdSocialContext = R.id.native_ad_social_context
    val nativeAdBody = R.id.native_ad_body
    val nativeAdSponsoredLabel = R.id.native_ad_sponsored_label
    val nativeAdCallToAction = R.id.native_ad_call_to_action
}
