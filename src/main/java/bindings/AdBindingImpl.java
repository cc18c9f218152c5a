package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev_man.o_url_player.R;

/**
 * An implementation of {@link AdBinding}
 */
public class AdBindingImpl extends AdBinding {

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
        VIEWS_WITH_IDS.put(R.id.lay_ad, 1);
        VIEWS_WITH_IDS.put(R.id.btn_video_cast, 2);
    }

    /**
     * The root layout
     */
    public final RelativeLayout rootLayout;

    /**
     * The binding dirty flags
     */
    public long mDirtyFlags = -1L;

    /**
     * Creates the binding for the given root view.
     */
    public AdBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 3 is the array size: the root plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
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
     * Constructs a new AdBindingImpl
     *
     * @param bindingComponent the binding component
     * @param root             the root view
     * @param objects          the mapped views
     */
    public AdBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        super(bindingComponent, root, 0, (ImageView) objects[2], (View) objects[1]);

        // Assigned after super because this class owns the field; objects[0] must be a
        // RelativeLayout or the cast fails.
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the new binding dirty so the first hasPendingBindings() check returns true.
        invalidateAll();
    }
}
