/*
 * Gives the videos screen typed final fields for its views. Each field is set once in the
 * constructor from views that the implementing binding has already found in the inflated layout.
 * _localFieldCount goes to ViewDataBinding unchanged, and FragmentVideoBindingImpl passes 0
 * because it observes nothing.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the device videos screen: the list, its placeholder and the storage-permission
 * panel with its two buttons.
 */
public abstract class FragmentViedeoBinding extends ViewDataBinding {

    public final Button permissionButton;
    public final LinearLayout permissionLayout;
    public final View placeholderView;
    public final RecyclerView recyclerView;
    public final Button retryButton;

    /**
     * The parameter order is fixed: FragmentVideoBindingImpl passes its mapped slots 4, 3, 2, 1
     * and 5 in this order, so reordering these parameters means reordering those casts too.
     */
    public FragmentViedeoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button permissionButton, LinearLayout permissionLayout, View placeholderView
            , RecyclerView recyclerView, Button retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.permissionButton = permissionButton;
        this.permissionLayout = permissionLayout;
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
    }
}
