package app.ads3

import com.dev_man.o_url_player.R

/**
 * The values are resource ids, resolved only when a view loads them.
 */
object DrawableRes {
    /** Shown as a native ad's icon. */
    val adIconPlaceholder = R.drawable.ad_icon_placeholder
}
