package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of the view_ad layout, whose root is its only view.
 */
public class ViewAdBindingImpl extends ViewDataBinding {

    /**
     * The binding dirty flags
     */
    public long mDirtyFlags = -1L;

    /**
     * Creates the binding for the given root view.
     */
    public ViewAdBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // The root is the only view, so there is nothing to map.
        super(bindingComponent, root, 0);
        // Clears the root layout's tag.
        root.setTag(null);
        this.setRootTag(root);
        // Starts dirty so the first pass runs even with nothing to bind.
        invalidateAll();
    }

    /**
     * Marks the binding dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            // One flag covers the whole layout; any non-zero value means pending.
            mDirtyFlags = 1L;
        }
        // Called outside the lock; executeBindings takes it to clear the flags.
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
            // There is nothing to bind, so a pass only clears the flags.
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
}
