/*
 * Single getter that hands out an implementer's View.
 */
package ads.internal;

import android.view.View;

public interface AdViewHost {
    View getView();
}
