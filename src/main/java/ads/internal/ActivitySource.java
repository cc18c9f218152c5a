/*
 * Single-method interface for anything that can hand over an Activity.
 */
package ads.internal;

import android.app.Activity;

public interface ActivitySource {
    Activity getActivity();
}
