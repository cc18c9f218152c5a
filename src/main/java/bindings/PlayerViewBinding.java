package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravezo.o_url_player.AnasMugallyPlayer;

/**
 * Binding for the player view layout; the cast button reaches the constructor but is not kept in a
 * field.
 */
public abstract class PlayerViewBinding extends ViewDataBinding {

    public final View adLayout;

    public final View nativeAdParent;

    public final ConstraintLayout rootLayout;

    public final com.dravezo.o_url_player.AnasMugallyPlayer playerView;


    /**
     * Argument order must match the subclass call, which passes views by their mapped index.
     */
    public PlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnVideoCast, View layAd, View layNatveAdParent, ConstraintLayout rootLayout
            , AnasMugallyPlayer viewWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = layAd;
        this.nativeAdParent = layNatveAdParent;
        this.rootLayout = rootLayout;
        this.playerView = viewWeb;
    }
}
