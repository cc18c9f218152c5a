package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravezo.o_url_player.AnasMugallyPlayer;
import com.dev_man.o_url_player.R;

import databinding.ActivityWebViewBinding;

/**
 * An implementation of {@link ActivityWebViewBinding}
 */
public class PlayerViewBindingImpl extends ActivityWebViewBinding {

    /**
     * The includes
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * The views
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The native ad parent is index 1 and the ad layout index 2, the reverse of the
        // constructor's argument order.
        VIEWS_WITH_IDS.put(R.id.lay_natve_ad_parent, 1);
        VIEWS_WITH_IDS.put(R.id.lay_ad, 2);
        VIEWS_WITH_IDS.put(R.id.view_web, 3);
        VIEWS_WITH_IDS.put(R.id.btn_video_cast, 4);
    }

    /**
     * The binding dirty flags
     */
    public long mDirtyFlags = -1L;

    /**
     * Creates the binding for the given root view.
     */
    public PlayerViewBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 5 is the array size: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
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
     * Constructs a new PlayerViewBindingImpl
     *
     * @param bindingComponent the binding component
     * @param root             the root view
     * @param objects          the mapped views
     */
    public PlayerViewBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // objects[2] is the ad layout and objects[1] the native ad parent, matching VIEWS_WITH_IDS
        // above.
        super(bindingComponent, root, 0, (ImageView) objects[4], (View) objects[2], (View) objects[1],
                (ConstraintLayout) objects[0], (AnasMugallyPlayer) objects[3]);

        // Clears the root layout's tag once the views are mapped.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the new binding dirty so the first hasPendingBindings() check returns true.
        invalidateAll();
    }
}
