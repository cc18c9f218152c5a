package ui;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window holding one view at a size in pixels; the caller shows it.
 */
public class PopupFactory {
    public static PopupWindow create(Activity activity, View view, int width, int height) {
        // Width and height may also be LayoutParams.WRAP_CONTENT or MATCH_PARENT.
        return new PopupWindow(view, width, height);
    }
}
