/*
 * Holds the views of a dialog layout: two buttons, a link container, two text inputs and a
 * spinner. Subclasses map views from the inflated layout and pass them to the constructor, which
 * forwards binding setup to ViewDataBinding and stores each view in a public final field.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LinkDialogBinding extends ViewDataBinding {

    public final Button addLinkButton;

    public final Button exitButton;

    public final LinearLayout linkContainer;

    public final ConstraintLayout rootLayout;

    public final Spinner playerTypeSpinner;

    public final EditText linkEdit;

    public final EditText nameEdit;

    /**
     * The trailing message TextView is taken but has no field here. Subclasses must pass the views
     * in exactly this parameter order.
     */
    public LinkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnAddLink, Button btnExit, LinearLayout linkContainer, ConstraintLayout rootLayout
            , Spinner spinnerTypePlayers, EditText textLink, EditText textNameLink, TextView textShowMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLinkButton = btnAddLink;
        this.exitButton = btnExit;
        this.linkContainer = linkContainer;
        this.rootLayout = rootLayout;
        this.playerTypeSpinner = spinnerTypePlayers;
        this.linkEdit = textLink;
        this.nameEdit = textNameLink;
    }
}
