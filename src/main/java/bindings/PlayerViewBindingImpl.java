package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravezo.o_url_player.AnasMugallyPlayer;
import com.dev_man.o_url_player.R;

/**
 * An implementation of {@link PlayerViewBinding}
 */
public class PlayerViewBindingImpl extends PlayerViewBinding {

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
        this.r(root);
        // Marks the new binding dirty so the first k() check returns true.
        s();
    }
}
