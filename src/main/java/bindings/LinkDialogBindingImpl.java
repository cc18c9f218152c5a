package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev_man.o_url_player.R;

/**
 * An implementation of {@link LinkDialogBinding}
 */
public class LinkDialogBindingImpl extends LinkDialogBinding {

    /**
     * The includes
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * The views
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Indices start at 2 because 0 is the root layout and 1 the link container, neither of
        // which has an id entry.
        VIEWS_WITH_IDS.put(R.id.text_show_message, 2);
        VIEWS_WITH_IDS.put(R.id.text_name_link, 3);
        VIEWS_WITH_IDS.put(R.id.text_link, 4);
        VIEWS_WITH_IDS.put(R.id.spinner_type_players, 5);
        VIEWS_WITH_IDS.put(R.id.btn_add_link, 6);
        VIEWS_WITH_IDS.put(R.id.btn_exit, 7);
    }

    /**
     * The binding dirty flags
     */
    public long mDirtyFlags = -1L;

    /**
     * Creates the binding for the given root view.
     */
    public LinkDialogBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 8 is the array size: the root, the link container and the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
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
     * Constructs a new LinkDialogBindingImpl
     *
     * @param bindingComponent the binding component
     * @param root             the root view
     * @param objects          the mapped views
     */
    public LinkDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // Buttons are objects[6] and objects[7] but are passed first; every index must match
        // VIEWS_WITH_IDS.
        super(bindingComponent, root, 0, (Button) objects[6], (Button) objects[7], (LinearLayout) objects[1]
                , (ConstraintLayout) objects[0], (Spinner) objects[5], (EditText) objects[4]
                , (EditText) objects[3], (TextView) objects[2]

        );

        // The link container sits at index 1 without an id entry, so its tag is cleared like the
        // root's.
        this.linkContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the new binding dirty so the first hasPendingBindings() check returns true.
        invalidateAll();
    }
}
