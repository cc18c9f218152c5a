/*
 * Holds the two views of a list screen, an expandable floating action button and a RecyclerView,
 * after ViewDataBinding has been set up with the component, root and local field count.
 */
package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tuann.floatingactionbuttonexpandable.FloatingActionButtonExpandable;

public abstract class LinksBinding extends ViewDataBinding {

    public final FloatingActionButtonExpandable addButton;

    public final RecyclerView linksList;


    public LinksBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FloatingActionButtonExpandable btnAddLink, RecyclerView recyclerLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = btnAddLink;
        this.linksList = recyclerLink;
    }
}
