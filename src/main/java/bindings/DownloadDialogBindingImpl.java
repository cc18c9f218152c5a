package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev_man.o_url_player.R;

/**
 * An implementation of {@link DownloadDialogBinding}
 */
public class DownloadDialogBindingImpl extends DownloadDialogBinding {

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
        VIEWS_WITH_IDS.put(R.id.text_title, 1);
        VIEWS_WITH_IDS.put(R.id.text_show_message, 2);
        VIEWS_WITH_IDS.put(R.id.btn_download_from_google_play, 3);
        VIEWS_WITH_IDS.put(R.id.btn_exit, 4);
    }

    /**
     * The binding dirty flags
     */
    public long mDirtyFlags = -1L;

    /**
     * Creates the binding for the given root view.
     */
    public DownloadDialogBindingImpl(final DataBindingComponent bindingComponent, final View root) {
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
     * Constructs a new DownloadDialogBindingImpl
     *
     * @param bindingComponent the binding component
     * @param root             the root view
     * @param objects          the mapped views
     */
    public DownloadDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // Download button is objects[3], exit objects[4], message objects[2] and title objects[1],
        // following VIEWS_WITH_IDS.
        super(bindingComponent, root, 0, (Button) objects[3], (Button) objects[4]
                , (ConstraintLayout) objects[0], (TextView) objects[2],
                (TextView) objects[1]);

        // Clears the root layout's tag once the views are mapped.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the new binding dirty so the first hasPendingBindings() check returns true.
        invalidateAll();
    }
}
