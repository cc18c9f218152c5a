/*
 * Opens one URL in a Custom Tab and reports the tab's visibility to an event handler. The
 * constructor makes this object the binder's listener and passes it to l1_2.b; bindCustomTabs then
 * starts the service connection, and onConnected builds an intent with a new session and launches
 * the URL. Navigation events arrive through TabNavigationCallback and map to the handler's e and f
 * calls. On an activity's destruction it unbinds the service and unregisters itself.
 */
package ad.render;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

public final class TabsLifecycleObserver implements Application.ActivityLifecycleCallbacks, CustomTabsBinder.CustomTabsListener {
    public String url;
    public Context appContext;
    public final CustomTabsBinder customTabs;
    public com.inmobi.media.m1_2 eventHandler;

    public TabsLifecycleObserver(String url, Context context, com.inmobi.media.m1_2 eventHandler) {
        this.url = url;
        this.customTabs = new CustomTabsBinder();
        this.customTabs.listener = this;
        // The application context outlives any single activity and is the one used to bind, unbind
        // and launch.
        this.appContext = context.getApplicationContext();
        this.eventHandler = eventHandler;
        com.inmobi.media.l1_2.b(context, this);
    }

    @Override
    public final void onConnected() {
        Uri uri = Uri.parse(this.url);
        CustomTabsBinder binder = this.customTabs;
        CustomTabsClient client = binder.client;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(
                client == null ? null : client.newSession(new TabNavigationCallback(binder)));
        final CustomTabsIntent customTabsIntent = builder.build();
        // openUrl resolves the browser package again and hands the URL to the event handler if
        // none is found.
        CustomTabsBinder.openUrl(this.appContext, customTabsIntent, uri, this.eventHandler);
    }

    public final void bindCustomTabs() {
        this.customTabs.bind(this.appContext);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Runs for any destroyed activity, not only one tied to the tab; it unbinds only if bind
        // made a connection, and clearing both fields lets a later bind connect again.
        if (customTabs.connection != null) {
            appContext.unbindService(customTabs.connection);
            customTabs.client = null;
            customTabs.connection = null;
        }
        // After this, no further lifecycle callbacks reach this object.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onNavigationEvent(int navigationEvent) {
        // Only TAB_SHOWN and TAB_HIDDEN are forwarded; all other codes are ignored.
        switch (navigationEvent) {
            case CustomTabsCallback.TAB_HIDDEN:
                this.eventHandler.f();
                break;
            case CustomTabsCallback.TAB_SHOWN:
                this.eventHandler.e();
                break;
        }
    }

    /**
     * The remaining lifecycle callbacks are required by the interface and do nothing.
     */
    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
