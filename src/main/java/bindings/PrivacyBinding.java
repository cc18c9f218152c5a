/*
 * Holds the root ConstraintLayout and a text view of a screen that also has an app bar and a
 * toolbar. The constructor forwards setup to ViewDataBinding and keeps only those two views; the
 * AppBarLayout and Toolbar arguments are not stored.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class PrivacyBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView privacyText;


    public PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout, ConstraintLayout rootLayout, TextView textPrivacy
            , Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.privacyText = textPrivacy;
    }
}
