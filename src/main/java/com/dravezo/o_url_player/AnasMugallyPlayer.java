package com.dravezo.o_url_player;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView player, inflated from activity_web_view (view_web).
 */
public class AnasMugallyPlayer extends WebView {

    public AnasMugallyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
