/*
 * Binds to a Custom Tabs browser service and opens URLs through it. bind resolves a browser
 * package, connects asynchronously, stores the client when the service connects and then tells the
 * listener through onConnected. A disconnect or a dead binding clears client so a later bind can
 * connect again. openUrl launches a URL in the resolved package, hands the URL to the event
 * handler when no package resolves, and falls back to o1_2.h if either path throws. The static
 * accessors let other classes set the client and read the listener and tag.
 */
package ad.render;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public class CustomTabsBinder {

    public static final String TAG = "r0";
    /**
     * Receives onConnected from the connection and, through TabNavigationCallback, navigation
     * events; TabsLifecycleObserver sets itself here.
     */
    public CustomTabsListener listener;
    /**
     * Kept so the owner can unbind later; TabsLifecycleObserver unbinds and clears it when an
     * activity is destroyed.
     */
    public CustomTabsServiceConnection connection;
    /**
     * Non-null only while a service is connected; bind treats a non-null value as already
     * connected and returns.
     */
    public CustomTabsClient client;

    public interface CustomTabsListener {
        void onNavigationEvent(int navigationEvent);

        void onConnected();
    }

    /**
     * Assigns and returns the same client, so a caller can set it and use it in one expression.
     */
    public static CustomTabsClient setClient(CustomTabsBinder binder, CustomTabsClient newClient) {
        binder.client = newClient;
        return newClient;
    }

    public static String getTag() {
        return TAG;
    }

    public static CustomTabsListener getListener(CustomTabsBinder binder) {
        return binder.listener;
    }

    /**
     * Does nothing when a client already exists, the context is null or no browser package
     * resolves. Otherwise it binds asynchronously and stores the client only once the service
     * connects.
     */
    public final void bind(Context context) {

        if (client != null || context == null) {
            return;
        }
        String packageName;
        if (null == (packageName = BrowserPackageResolver.resolvePackageName(context))) {
            return;
        }
        connection = new CustomTabsServiceConnection() {

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
                // Clearing the client lets a later bind call connect again.
                client = null;
                if (listener != null) {
                    listener.getClass();
                }
            }

            @Override
            public final void onBindingDied(ComponentName name) {
                client = null;
                if (listener != null) {
                    listener.getClass();
                }
            }

            @Override
            public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                // Stored before the listener is told, because TabsLifecycleObserver.onConnected
                // reads client to open a session.
                client = customTabsClient;
                if (listener != null) {
                    listener.onConnected();
                }
            }
        };
        CustomTabsClient.bindCustomTabsService(context, packageName, connection);
    }

    public static void openUrl(Context context, CustomTabsIntent customTabsIntent, Uri uri, com.inmobi.media.m1_2 eventHandler) {

        // Resolved on every call, independent of any bound client; a null result sends the URL to
        // the event handler.
        String packageName = BrowserPackageResolver.resolvePackageName(context);
        try {
            if (packageName == null) {
                eventHandler.a(uri.toString());
            } else {
                // NEW_TASK is required because context may be a non-activity context, such as the
                // application context TabsLifecycleObserver passes; setFlags replaces any flags
                // already on the intent.
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.intent.setPackage(packageName);
                customTabsIntent.launchUrl(context, uri);
            }
        } catch (Exception e) {
            // Any exception from the handler or the launch ends here; the URL goes to o1_2.h, and
            // a failure there is swallowed.
            try {
                com.inmobi.media.o1_2.h(context, uri.toString());
            } catch (Exception ignored) { }
        }
    }
}
