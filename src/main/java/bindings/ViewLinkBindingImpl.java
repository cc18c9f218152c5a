package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev_man.o_url_player.R;

import databinding.ViewLinkBinding;

/**
 * An implementation of {@link ViewLinkBinding}
 */
public class ViewLinkBindingImpl extends ViewLinkBinding {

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
        VIEWS_WITH_IDS.put(R.id.name_link, 1);
        // Each index must match the cast at that index in the three-argument constructor.
        VIEWS_WITH_IDS.put(R.id.link, 2);
        VIEWS_WITH_IDS.put(R.id.img_edit, 3);
        VIEWS_WITH_IDS.put(R.id.img_delete, 4);
    }

    /**
     * The binding dirty flags
     */
    public long mDirtyFlags = -1L;

    /**
     * Creates the binding for the given root view.
     */
    public ViewLinkBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 5 is the array size: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Marks the binding dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending; the field starts at -1, so a new binding is
            // already pending.
            mDirtyFlags = 1L;
        }
        // Called outside the lock; executeBindings takes the same lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Clears the dirty flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables or expressions, so binding only clears the flags.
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
     * Constructs a new ViewLinkBindingImpl
     *
     * @param bindingComponent the binding component
     * @param root             the root view
     * @param objects          the mapped views
     */
    public ViewLinkBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // Index 0 is the root; 4 delete, 3 edit, 2 link text, 1 name, in the parent's parameter
        // order.
        super(bindingComponent, root, 0, (ImageView) objects[4], (ImageView) objects[3], (TextView) objects[2]
                , (TextView) objects[1]);
        // Clears the root layout's tag once the views are mapped.
        root.setTag(null);
        // Tags the root with this binding so it can be found from the view.
        this.setRootTag(root);
        // Starts dirty so the first pass runs.
        invalidateAll();
    }
}
