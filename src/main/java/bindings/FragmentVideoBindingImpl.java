package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dev_man.o_url_player.R;

/**
 * An implementation of {@link FragmentViedeoBinding}
 */
public class FragmentVideoBindingImpl extends FragmentViedeoBinding {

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
        VIEWS_WITH_IDS.put(R.id.recycler_view, 1);
        // Each index must match the cast at that index in the three-argument constructor.
        VIEWS_WITH_IDS.put(R.id.placeholder_view, 2);
        VIEWS_WITH_IDS.put(R.id.permission_layout, 3);
        VIEWS_WITH_IDS.put(R.id.permission_button, 4);
        VIEWS_WITH_IDS.put(R.id.retry_button, 5);
    }

    /**
     * The binding dirty flags
     */
    public long mDirtyFlags = -1L;

    /**
     * Creates the binding for the given root view.
     */
    public FragmentVideoBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 6 is the array size: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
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
        // Called outside the lock; executeBindings takes the same lock to clear the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Clears the dirty flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to apply, since there are no variables or expressions; binding only clears
            // the flags.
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
     * Constructs a new FragmentVideoBindingImpl
     *
     * @param bindingComponent the binding component
     * @param root             the root view
     * @param objects          the mapped views
     */
    public FragmentVideoBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // Index 0 is the root; 4 permission button, 3 permission layout, 2 placeholder, 1 list, 5
        // retry, in the parent's parameter order.
        super(bindingComponent, root, 0, (Button) objects[4], (LinearLayout) objects[3], (View) objects[2]
                , (RecyclerView) objects[1], (Button) objects[5]);
        // Clears the root layout's tag once the views are mapped.
        root.setTag(null);
        // Tags the root with this binding so it can be found from the view.
        this.setRootTag(root);
        // Starts dirty so the first pass runs.
        invalidateAll();
    }
}
