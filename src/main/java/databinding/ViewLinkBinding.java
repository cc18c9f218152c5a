package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for one saved link row: its name, its address and the delete and edit buttons.
 */
public abstract class ViewLinkBinding extends ViewDataBinding {

    public final ImageView imgDelete;
    public final ImageView imgEdit;
    public final TextView link;
    public final TextView nameLink;

    /**
     * Argument order must match the subclass call, which passes views by their mapped index.
     */
    public ViewLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgDelete, ImageView imgEdit, TextView link, TextView nameLink) {
        // The subclass passes 0: no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter order is delete, edit, link, name, the reverse of the mapped indices 4 to 1.
        this.imgDelete = imgDelete;
        this.imgEdit = imgEdit;
        this.link = link;
        this.nameLink = nameLink;
    }
}
