package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev_man.o_url_player.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * An implementation of {@link HomeBinding}
 */
public class HomeBindingImpl extends HomeBinding {

    /**
     * The includes
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * The views
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The numbers are indices into the mapped view array; index 0 is the root layout and has
        // no id entry.
        VIEWS_WITH_IDS.put(R.id.appbar_layout, 1);
        VIEWS_WITH_IDS.put(R.id.tool_bar, 2);
        VIEWS_WITH_IDS.put(R.id.frame_layout, 3);
        VIEWS_WITH_IDS.put(R.id.bottom_nav_bar, 4);
        VIEWS_WITH_IDS.put(R.id.ad_container, 5);
    }

    /**
     * The binding dirty flags
     */
    public long mDirtyFlags = -1L;

    /**
     * Creates the binding for the given root view.
     */
    public HomeBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 6 is the array size: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Marks the binding dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Sets the dirty bit first, so hasPendingBindings() already reports pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    /**
     * Clears the dirty flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered.
        return false;
    }

    /**
     * Constructs a new HomeBindingImpl
     *
     * @param bindingComponent the binding component
     * @param root             the root view
     * @param objects          the mapped views
     */
    public HomeBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // Indices follow VIEWS_WITH_IDS, not argument order; for example the ad container is
        // objects[5] and is passed first.
        super(bindingComponent, root, 0, (LinearLayout) objects[5], (AppBarLayout) objects[1], (BottomNavigationView) objects[4],
                (FrameLayout) objects[3], (ConstraintLayout) objects[0], (Toolbar) objects[2]);

        // Clears the root layout's tag once the views are mapped.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the new binding dirty so the first hasPendingBindings() check returns true.
        invalidateAll();
    }
}
