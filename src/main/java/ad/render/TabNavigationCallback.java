/*
 * Forwards Custom Tabs navigation events from a session to the binder's listener, skipping the
 * forward when no listener is set.
 */
package ad.render;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

public final class TabNavigationCallback extends CustomTabsCallback {
    public final CustomTabsBinder binder;

    public TabNavigationCallback(CustomTabsBinder customTabs) {
        super();
        this.binder = customTabs;
    }

    @Override
    public final void onNavigationEvent(int navigationEvent, Bundle extras) {
        super.onNavigationEvent(navigationEvent, extras);
        CustomTabsBinder.getTag();
        if (CustomTabsBinder.getListener(binder) != null) {
            // The listener is read through the binder at each event, so one set after the session
            // started is still used.
            CustomTabsBinder.getListener(binder).onNavigationEvent(navigationEvent);
        }
    }
}
