package com.dravezo.o_url_player.UI.Main

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.dravezo.anasmugally.Ads.AdsControl

class MainActivity : AppCompatActivity() {

    companion object {

        /**
         * What every screen shares, called first in its onCreate: the ad unit ids are read again
         * from the preferences, so the screen's ads use the ids stored last.
         */
        @JvmStatic
        fun prepareActivity(activity: Activity) {
            AdsControl.loadIds(activity)
        }
    }
}
