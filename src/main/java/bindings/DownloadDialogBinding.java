/*
 * Holds the views of a dialog layout with two buttons and a message text. Subclasses pass in the
 * views they map, and the constructor forwards binding setup to ViewDataBinding and stores four of
 * them in public final fields. The title TextView is accepted but not kept.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadDialogBinding extends ViewDataBinding {

    public final Button downloadButton;

    public final Button exitButton;

    public final ConstraintLayout rootLayout;

    public final TextView messageText;

    public DownloadDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnDownloadFromGooglePlay, Button btnExit, ConstraintLayout rootLayout
            , TextView textShowMessage, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = btnDownloadFromGooglePlay;
        this.exitButton = btnExit;
        this.rootLayout = rootLayout;
        this.messageText = textShowMessage;
    }
}
