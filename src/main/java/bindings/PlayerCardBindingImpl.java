package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev_man.o_url_player.R;
import com.google.android.exoplayer2.ui.PlayerView;

import databinding.ActivityExoVideoBinding;

/**
 * An implementation of {@link ActivityExoVideoBinding}
 */
public class PlayerCardBindingImpl extends ActivityExoVideoBinding {

    /**
     * The includes
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * The views
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The numbers are indices into the mapped view array; index 0 is the root layout, which
        // needs no id entry.
        VIEWS_WITH_IDS.put(R.id.lay_ad, 1);
        VIEWS_WITH_IDS.put(R.id.lay_natve_ad_parent, 2);
        VIEWS_WITH_IDS.put(R.id.text_knowing, 3);
        VIEWS_WITH_IDS.put(R.id.video_view, 4);
        VIEWS_WITH_IDS.put(R.id.btn_video_cast, 5);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 6);
    }

    /**
     * The binding dirty flags
     */
    public long mDirtyFlags = -1L;

    /**
     * Creates the binding for the given root view.
     */
    public PlayerCardBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 7 is the array size: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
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
     * Constructs a new PlayerCardBindingImpl
     *
     * @param bindingComponent the binding component
     * @param root             the root view
     * @param objects          the mapped views
     */
    public PlayerCardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // Each index here must match VIEWS_WITH_IDS; objects[0] is the root layout.
        super(bindingComponent, root, 0, (ImageView) objects[5], (View) objects[1], (View) objects[2],

                (ConstraintLayout) objects[0], (CardView) objects[3], (PlayerView) objects[4],
                (ProgressBar) objects[6]);

        // Clears the root layout's tag once the views are mapped.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the new binding dirty so the first hasPendingBindings() check returns true.
        invalidateAll();
    }
}
