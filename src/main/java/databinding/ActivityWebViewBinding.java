/*
 * Holds the views of a screen built around an AnasMugallyPlayer view, together with ad and native
 * ad containers and the root layout. The constructor forwards setup to ViewDataBinding and stores
 * four views; the cast ImageView argument is not kept. PlayerViewBindingImpl passes its mapped
 * views in this order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravezo.o_url_player.AnasMugallyPlayer;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    public final View adLayout;

    public final View nativeAdParent;

    public final ConstraintLayout rootLayout;

    public final com.dravezo.o_url_player.AnasMugallyPlayer webView;


    public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnVideoCast, View layAd, View layNatveAdParent, ConstraintLayout rootLayout
            , AnasMugallyPlayer viewWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = layAd;
        this.nativeAdParent = layNatveAdParent;
        this.rootLayout = rootLayout;
        this.webView = viewWeb;
    }
}
