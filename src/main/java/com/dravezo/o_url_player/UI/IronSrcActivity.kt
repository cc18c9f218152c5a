package com.dravezo.o_url_player.UI

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's ad-showing screens: onAdClosed is told when the user closes an ad prompt.
 */
open class IronSrcActivity : AppCompatActivity() {

    /**
     * Does nothing by default; subclasses override it to act after an ad prompt.
     */
    open fun onAdClosed(openNewFragment: Boolean) {
    }
}
