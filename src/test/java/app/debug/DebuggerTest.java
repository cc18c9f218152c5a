/*
 * Robolectric tests drive the debug screens inside a TMTestActivity. setUp builds the activity and
 * drains the main looper. Helper methods put a screen in place, click buttons and read the
 * activity's log adapter, and each test then checks the current fragment, the SDK config, the log
 * lines or the static banner maps. SdkManager.fill and BannerManager's banners and popups maps are
 * static and shared by every test, so tearDown resets them to keep one test's ads out of the next.
 * Both click and show drain the looper, so posted work has run before an assertion reads its
 * effect.
 */
package app.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dev_man.o_url_player.R;
import com.tapdaq.sdk.TMTestActivity;
import com.tapdaq.sdk.a_2;
import com.tapdaq.adapters.TMAdMobAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.mediation.NetworkInfo;
import app.banner.BannerManager;
import core.AdNetworkAdapter;
import core.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class DebuggerTest {
    /**
     * Rebuilt in setUp before each test; the helpers below all act on this instance.
     */
    private TMTestActivity activity;

    /** An AdMob adapter with banners (type 0) only. */
    private final AdNetworkAdapter bannerOnly = new TMAdMobAdapter() {
        @Override
        public boolean isAdTypeEnabled(android.content.Context context, int adType) {
            // Only type 0 reports as enabled, so a menu built from this adapter is expected to
            // hide its interstitial and native buttons.
            return adType == 0;
        }
    };

    @Before
    public void setUp() {
        // The menu test later expects the display name "AdMob" given here as the text of the
        // adapter info view.
        bannerOnly.setNetworkInfo(new NetworkInfo(1, "AdMob", "admob"));
        // setup() takes the activity through create, start and resume. idle(0) then runs what
        // those steps posted, so the first screen is in place before any test starts.
        activity = Robolectric.buildActivity(TMTestActivity.class).setup().get();
        idle(0);
    }

    @After
    public void tearDown() {
        // These statics outlive a test in the same process. Two tests turn fill on, and the banner
        // tests leave entries in both maps.
        SdkManager.fill = false;
        BannerManager.banners.clear();
        BannerManager.popups.clear();
    }

    /**
     * idleFor moves the paused main looper's clock forward by the given time and runs every task
     * due by then. With 0 it runs only the tasks that are already due.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Tests compare the class of the fragment held under this id after each navigation to see
     * which screen is showing.
     */
    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(2);
    }

    /**
     * A fresh DebugNavFragment wraps the given adapter and is passed to the activity with the
     * target screen. The looper is then drained so the fragment transaction has finished.
     */
    private void show(AdNetworkAdapter adapter, Fragment screen) {
        activity.J(new DebugNavFragment(adapter), screen, false);
        idle(0);
    }

    /**
     * The id is looked up across the whole activity, so the view must belong to a screen that is
     * currently attached.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Copies the adapter's items in order into a plain list, so tests can use contains, indexOf
     * and subList on the log.
     */
    private List<String> log() {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < activity.logAdapter.getCount(); i++) lines.add(activity.logAdapter.getItem(i));
        return lines;
    }

    @Test
    public void menuShowsTheEnabledAdTypesAndOpensEachScreen() {
        ListView logView = activity.findViewById(R.id.debugger_log_listview);
        // The log list on screen is bound to the same logAdapter that log() reads.
        assertEquals(activity.logAdapter, logView.getAdapter());
        // With no show call, the activity opens on the info fragment with the default menu, whose
        // interstitial and native buttons lead to their screens.
        assertTrue(screen() instanceof DebuggerInfoFragment);
        click(R.id.interstitials_btn);
        assertTrue(screen() instanceof InterstitialFragment);
        click(R.id.native_btn);
        assertTrue(screen() instanceof NativeFragment);

        // The menu is shown again, this time with the banner-only adapter. Its isAdTypeEnabled
        // check hides the other two buttons and shows the network name from setUp.
        show(bannerOnly, new DebuggerInfoFragment());
        assertEquals(View.GONE, activity.findViewById(R.id.interstitials_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.native_btn).getVisibility());
        TextView info = activity.findViewById(R.id.adapter_info_layout);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("AdMob", info.getText().toString());
        click(R.id.banner_btn);
        assertTrue(screen() instanceof BannerDebuggerFragment);
        // Equality here checks that the banner screen received the menu's own adapter instance.
        assertEquals(bannerOnly, ((BannerDebuggerFragment) screen()).networkAdapter);
    }

    @Test
    public void settingsRowsWriteBackToTheSdk() {
        // Rows are taken by position straight from the list's adapter, without a layout pass.
        // Position 10 is expected to be Mute, 9 Auto Reload, 6 the user id and 12 GDPR.
        ListView list = activity.findViewById(R.id.debugger_info_listview);
        View mute = list.getAdapter().getView(10, null, list);
        assertEquals("Mute", ((TextView) mute.findViewById(R.id.item_title)).getText().toString());
        ((ToggleButton) mute.findViewById(R.id.item_toggle)).performClick();
        // The toggle writes straight into the shared SdkManager config, which is read back here.
        assertTrue(SdkManager.getInstance().getConfig().isMuted());
        // the Auto Reload row's view, recycled for the Mute row, leaves Auto Reload as it was
        SdkManager.getInstance().getConfig().setAutoReload(false);
        list.getAdapter().getView(10, list.getAdapter().getView(9, null, list), list);
        assertFalse(SdkManager.getInstance().getConfig().isAutoReload());

        View userId = list.getAdapter().getView(6, null, list);
        ((EditText) userId.findViewById(R.id.item_edittext)).setText("user-1");
        // The typed text reaches the config only after the row's button is clicked.
        userId.findViewById(R.id.item_button).performClick();
        assertEquals("user-1", SdkManager.getInstance().getConfig().getUserId());

        Spinner gdpr = list.getAdapter().getView(12, null, list).findViewById(R.id.item_spinner);
        // The selection listener is called directly with position and id 1. The config's GDPR
        // value should then be a_2.TRUE.
        gdpr.getOnItemSelectedListener().onItemSelected(gdpr, null, 1, 1);
        assertEquals(a_2.TRUE, SdkManager.getInstance().getConfig().getUserSubjectToGdpr());
    }

    @Test
    public void interstitialLoadThenShowThroughAnAdapter() {
        // loadedAds holds what this fragment's TMAdMobAdapter has loaded. show(null, fragment)
        // puts the fragment on screen.
        InterstitialFragment fragment = new InterstitialFragment(new TMAdMobAdapter());
        show(null, fragment);
        click(R.id.show_static_btn);
        // A show with nothing loaded only writes "No Ad loaded" to the log.
        assertTrue(log().contains("No Ad loaded"));
        click(R.id.load_static_btn);
        assertEquals(1, fragment.loadedAds.size());
        click(R.id.show_static_btn);
        // One load adds one entry, and the following show takes it back out.
        assertTrue(fragment.loadedAds.isEmpty());
        List<String> log = log();
        // The exact sequence is checked from the load line onward, so the earlier "No Ad loaded"
        // line does not affect the comparison.
        int load = log.indexOf("Load static_interstitial with TMAdMobAdapter");
        assertTrue(load >= 0);
        assertEquals(log.subList(load + 1, log.size()), List.of("didLoad", "Show static_interstitial with: TMAdMobAdapter", "didDisplay"));
    }

    @Test
    public void sdkLoadsUseTheTypedPlacementOrDefault() {
        // With fill on, loads made through SdkManager are expected to become ready, as the next
        // assertions check.
        SdkManager.fill = true;
        show(null, new InterstitialFragment());
        // The placement field is still untouched here, so the load goes to the "default"
        // placement.
        click(R.id.load_static_btn);
        assertTrue(SdkManager.getInstance().isInterstitialReady(activity, "default"));
        EditText placement = activity.findViewById(R.id.placement_input);
        placement.setText("home");
        click(R.id.load_rewardedvideo_btn);
        assertTrue(SdkManager.getInstance().isRewardedVideoReady(activity, "home"));
        // With the field cleared, show falls back to "default" again and uses up the interstitial
        // that is ready there.
        placement.setText("");
        click(R.id.show_static_btn);
        assertFalse(SdkManager.getInstance().isInterstitialReady(activity, "default"));
        assertTrue(log().contains("didDisplay"));
    }

    @Test
    public void nativeAdIsShownAndDestroyed() {
        SdkManager.fill = true;
        show(null, new NativeFragment());
        click(R.id.load_native_btn);
        click(R.id.show_native_btn);
        NativeFragment fragment = (NativeFragment) screen();
        // Showing adds exactly one view to nativeLayout and empties the listener's native ads
        // list. Destroy then removes that view.
        assertEquals(1, fragment.nativeLayout.getChildCount());
        assertTrue(fragment.adListener.getNativeAds().isEmpty());
        click(R.id.destroy_native_btn);
        assertEquals(0, fragment.nativeLayout.getChildCount());
    }

    @Test
    public void logScreenIsRecreatedWithItsHost() {
        // A plain FragmentActivity hosts the log fragment on its own. recreate() destroys the
        // activity and builds it again, and the fragment manager re-creates saved fragments
        // through the no-argument constructor. The test therefore passes only if DebugLogFragment
        // can be built that way as well as with the adapter used here.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DebugLogFragment(new DebugLogAdapter(host.get()))).commitNow();
        host.recreate();
        assertTrue(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof DebugLogFragment);
    }

    @Test
    public void emptyCustomFieldsLoadAndShowNothing() {
        show(null, new BannerDebuggerFragment());
        BannerDebuggerFragment fragment = (BannerDebuggerFragment) screen();
        // Window type index 6 and position index 2 are picked with their matching inputs left
        // empty. Neither load nor show should then leave a banner in BannerManager.banners.
        click(R.id.banner_window_radiobutton);
        fragment.windowTypeSpinner.setSelection(6);
        fragment.widthInput.setText("");
        click(R.id.load_banner_window_btn);
        fragment.positionSpinner.setSelection(2);
        fragment.xInput.setText("");
        click(R.id.show_banner_window_btn);
        assertTrue(BannerManager.banners.isEmpty());
    }

    /**
     * Follows the "default" banner to its popup and then to the popup root view's layout params.
     * The cast expects WindowManager.LayoutParams, which hold the window's x and y on screen.
     */
    private WindowManager.LayoutParams windowBanner() {
        return (WindowManager.LayoutParams) BannerManager.popups.get(BannerManager.banners.get("default")).getContentView().getRootView().getLayoutParams();
    }

    @Test
    public void windowBannerIsShownWhereAskedAndHidden() {
        show(null, new BannerDebuggerFragment());
        BannerDebuggerFragment fragment = (BannerDebuggerFragment) screen();
        click(R.id.banner_window_radiobutton);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_window_layout).getVisibility());
        click(R.id.load_banner_window_btn);
        // Position index 2 takes the typed x and y. The popup is expected at exactly 10 and 20 and
        // to stop showing after hide.
        fragment.positionSpinner.setSelection(2);
        fragment.xInput.setText("10");
        fragment.yInput.setText("20");
        click(R.id.show_banner_window_btn);
        assertTrue(BannerManager.popups.get(BannerManager.banners.get("default")).isShowing());
        assertEquals(10, windowBanner().x);
        assertEquals(20, windowBanner().y);
        click(R.id.hide_banner_window_btn);
        assertFalse(BannerManager.popups.get(BannerManager.banners.get("default")).isShowing());

        // a full-width ("small") banner aligned at the top starts at the left edge
        fragment.windowTypeSpinner.setSelection(2);
        fragment.positionSpinner.setSelection(0);
        // The banner is loaded again with the new type and position before it is shown, and
        // windowBanner reads the popup of whatever is now under "default".
        click(R.id.load_banner_window_btn);
        click(R.id.show_banner_window_btn);
        assertEquals(0, windowBanner().x);
        assertEquals(0, windowBanner().y);

        // leaving the screen destroys the banner
        show(null, new InterstitialFragment());
        assertNull(BannerManager.banners.get("default"));
    }
}
