/*
 * Robolectric tests for opening an ad's landing URL. When a browser both handles http links and
 * offers the Custom Tabs service, TabsLifecycleObserver binds to it and launches a custom tab in
 * that browser's package, and the tab's shown and hidden events are forwarded to the container.
 * Without such a browser, CustomTabsBinder opens the URL with a plain view intent that names no
 * package.
 */
package ad.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

import com.inmobi.media.m1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsTest {
    private static final String URL = "https://example.com/landing";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Records the tab events the ad container gets. */
    private static class Container extends m1_2 {
        /**
         * Events are appended in arrival order, each followed by a space, so a shown then a hidden
         * event read "shown hidden ".
         */
        final StringBuilder events = new StringBuilder();

        Container(Application app) {
            super(app);
        }

        @Override
        public void e() {
            events.append("shown ");
        }

        @Override
        public void f() {
            events.append("hidden ");
        }
    }

    @Test
    public void opensCustomTabInTheBrowserOfferingTheService() {
        // The fake browser needs a link-handling activity, a service answering the Custom Tabs
        // connection action, and a binder returned on bind before the custom tab path can be
        // taken.
        ComponentName browser = new ComponentName("com.example.browser", "Main");
        ComponentName service = new ComponentName("com.example.browser", "Tabs");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, links);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        shadowOf(app).setComponentNameAndServiceForBindService(service, new Binder());

        Container container = new Container(app);
        TabsLifecycleObserver observer = new TabsLifecycleObserver(URL, app, container);
        observer.bindCustomTabs();
        // Idling the main looper lets the service connection and the launch run before the started
        // intent is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.browser", launched.getPackage());
        assertEquals(Uri.parse(URL), launched.getData());
        assertTrue(launched.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        // Codes 5 and 6 are CustomTabsCallback's TAB_SHOWN and TAB_HIDDEN, which reach the
        // container's e and f; 2, NAVIGATION_FINISHED, is expected to add nothing.
        new TabNavigationCallback(observer.customTabs).onNavigationEvent(5, null);
        new TabNavigationCallback(observer.customTabs).onNavigationEvent(2, null);
        new TabNavigationCallback(observer.customTabs).onNavigationEvent(6, null);
        assertEquals("shown hidden ", container.events.toString());
    }

    @Test
    public void withoutCustomTabsBrowserTheUrlOpensInTheBrowser() {
        // No browser is registered here, so the URL is expected to open through a generic
        // ACTION_VIEW intent with no package set.
        CustomTabsBinder.openUrl(app, new CustomTabsIntent.Builder().build(), Uri.parse(URL), new Container(app));

        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, launched.getAction());
        assertEquals(Uri.parse(URL), launched.getData());
        assertNull(launched.getPackage());
    }
}
