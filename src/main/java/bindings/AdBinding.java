/*
 * Data binding base for an ad layout. It passes setup to ViewDataBinding and keeps only the ad
 * view; the ImageView argument is not stored.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AdBinding extends ViewDataBinding {

    public final View adLayout;

    public AdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnVideoCast, View layAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = layAd;
    }
}
