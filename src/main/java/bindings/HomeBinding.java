/*
 * Holds the views of a screen with a toolbar, a frame container and a bottom navigation bar. The
 * constructor forwards the component, root and local field count to ViewDataBinding, then keeps
 * four views as final fields.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNav;

    public final FrameLayout frameLayout;

    public final ConstraintLayout rootLayout;

    public final Toolbar toolBar;

    /**
     * The ad container LinearLayout and the AppBarLayout are accepted but not stored, so they
     * cannot be reached through this binding.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout adContainer, AppBarLayout appBarLayout, BottomNavigationView bottomNavBar
            , FrameLayout frameLayout, ConstraintLayout rootLayout, Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNavBar;
        this.frameLayout = frameLayout;
        this.rootLayout = rootLayout;
        this.toolBar = toolBar;
    }
}
