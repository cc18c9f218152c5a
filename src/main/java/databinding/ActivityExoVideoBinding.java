/*
 * Holds the views of a video screen: ad and native ad containers, a progress bar, a card, an
 * ExoPlayer PlayerView and the root layout. The constructor forwards setup to ViewDataBinding and
 * stores six views; the cast ImageView argument is not kept. PlayerCardBindingImpl supplies its
 * mapped views in this parameter order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityExoVideoBinding extends ViewDataBinding {

    public final View adLayout;
    public final View nativeAdParent;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;

    public final androidx.cardview.widget.CardView cardView;

    public final com.google.android.exoplayer2.ui.PlayerView playerView;

    public ActivityExoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnVideoCast, View layAd, View layNatveAdParent, ConstraintLayout rootLayout
            , CardView textKnowing, PlayerView videoView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = layAd;
        this.nativeAdParent = layNatveAdParent;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        // Filled from the textKnowing parameter, which is a CardView.
        this.cardView = textKnowing;
        this.playerView = videoView;
    }
}
