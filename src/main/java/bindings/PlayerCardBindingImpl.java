package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev_man.o_url_player.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * An implementation of {@link PlayerCardBinding}
 */
public class PlayerCardBindingImpl extends PlayerCardBinding {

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
    }

    /**
     * The binding dirty flags
     */
    public long mDirtyFlags = -1L;

    /**
     * Creates the binding for the given root view.
     */
    public PlayerCardBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 6 is the array size: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Marks the binding dirty.
     */
    public void s() {
        synchronized (this) {
            // Sets the dirty bit before q() runs, so k() already reports pending work.
            mDirtyFlags = 1L;
        }
        q();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean k() {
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
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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

                (ConstraintLayout) objects[0], (CardView) objects[3], (PlayerView) objects[4]);

        // Clears the root layout's tag once the views are mapped.
        this.rootLayout.setTag(null);
        this.r(root);
        // Marks the new binding dirty so the first k() check returns true.
        s();
    }
}
