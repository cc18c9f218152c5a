/*
 * Checks, under Robolectric, that each layout registered for data binding turns into the expected
 * generated binding class, with each view field pointing at the right view. Layouts reach a
 * binding by two routes: inflate hands the layout id to DataBindingUtil, and bind inflates plain
 * views first and lets DataBindingUtil find the binding from the root view alone. Both routes end
 * in checked. It asserts the exact class, that the root maps back to the same binding, that the
 * layout tag was cleared, and that pending bindings flush. The second test calls
 * DataBinderMapperImpl directly to pin down its answers for unknown tags and layouts.
 */
package bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev_man.o_url_player.R;
import com.dravezo.o_url_player.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.ActivityExoVideoBinding;
import databinding.ActivityWebViewBinding;
import databinding.ViewLinkBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * One inflater, wrapped in the app theme, serves both helpers, so every layout in both tests
     * is inflated under the same theme attributes.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** Inflates the way the activities do: the layout id picks the binding. */
    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T inflate(int layout, Class<?> impl) {
        // A null parent with attachToParent false makes the binding's root the layout's own top
        // view, which is what the rootLayout assertions compare against.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
        // The cast is erased, so a wrong binding type would only fail later at the call site's
        // assignment; checked asserts the exact class first, so the mismatch shows up as an
        // assertion instead.
        return (T) checked(binding, impl);
    }

    /** Binds an inflated view the way the adapter and the fragment do: the root's tag picks it. */
    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T bind(int layout, Class<?> impl) {
        // The views are inflated without DataBindingUtil, so no binding exists yet and bind has to
        // build one from the view itself, relying on the layout tag surviving plain inflation.
        return (T) checked(DataBindingUtil.bind(inflater.inflate(layout, null)), impl);
    }

    private static ViewDataBinding checked(ViewDataBinding binding, Class<?> impl) {
        // Comparing the class itself rather than using instanceof means a subclass or a different
        // generated class for the same layout also fails.
        assertSame(impl, binding.getClass());
        // The binding must be registered on its root, so a later lookup from the view returns this
        // very object rather than a new one.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // The layout tag that chose the binder is expected to be cleared once the binding is
        // built.
        assertNull(binding.getRoot().getTag());
        // Running the pending bindings must leave none behind; a binding that marks itself dirty
        // again while executing fails the next assertion.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        return binding;
    }

    private static void assertBound(ViewDataBinding binding, int id, Object field) {
        // The view is looked up from the root, so it must exist in this layout, and the generated
        // field must then be that same object, not merely a view with the same id.
        View view = binding.getRoot().findViewById(id);
        assertTrue(view != null);
        assertSame(view, field);
    }

    @Test
    public void everyRegisteredLayoutInflatesIntoItsBinding() {
        ActivityExoVideoBinding exo = inflate(R.layout.activity_exo_video, PlayerCardBindingImpl.class);
        assertBound(exo, R.id.video_view, exo.playerView);
        assertBound(exo, R.id.progress_bar, exo.progressBar);
        assertBound(exo, R.id.lay_ad, exo.adLayout);
        assertBound(exo, R.id.lay_natve_ad_parent, exo.nativeAdParent);
        assertBound(exo, R.id.text_knowing, exo.cardView);
        // rootLayout is a field for the top view itself, so it has to be the very object getRoot
        // returns.
        assertSame(exo.getRoot(), exo.rootLayout);
        // the app's controller holds the three buttons the player screen wires up
        assertTrue(exo.playerView.findViewById(R.id.exo_play_pause) instanceof android.widget.ImageButton);
        assertTrue(exo.playerView.findViewById(R.id.exo_rew) != null);
        assertTrue(exo.playerView.findViewById(R.id.exo_ffwd) != null);

        ActivityWebViewBinding web = inflate(R.layout.activity_web_view, PlayerViewBindingImpl.class);
        assertBound(web, R.id.view_web, web.webView);
        assertBound(web, R.id.lay_ad, web.adLayout);
        assertBound(web, R.id.lay_natve_ad_parent, web.nativeAdParent);
        assertSame(web.getRoot(), web.rootLayout);

        HomeBinding home = inflate(R.layout.activity_main, HomeBindingImpl.class);
        assertBound(home, R.id.bottom_nav_bar, home.bottomNav);
        assertBound(home, R.id.frame_layout, home.frameLayout);
        assertBound(home, R.id.tool_bar, home.toolBar);
        assertSame(home.getRoot(), home.rootLayout);

        PrivacyBinding privacy = inflate(R.layout.activity_policy, PrivacyBindingImpl.class);
        assertBound(privacy, R.id.text_privacy, privacy.privacyText);
        assertSame(privacy.getRoot(), privacy.rootLayout);

        LinkDialogBinding dialog = inflate(R.layout.dialog_add_link, LinkDialogBindingImpl.class);
        assertBound(dialog, R.id.btn_add_link, dialog.addLinkButton);
        assertBound(dialog, R.id.btn_exit, dialog.exitButton);
        assertBound(dialog, R.id.spinner_type_players, dialog.playerTypeSpinner);
        assertBound(dialog, R.id.text_link, dialog.linkEdit);
        assertBound(dialog, R.id.text_name_link, dialog.nameEdit);
        // the container has no id: it is found by its binding_1 tag
        assertSame(dialog.nameEdit.getParent(), dialog.linkContainer);
        // The container's binding tag is cleared as well, like the root's tag in checked.
        assertNull(dialog.linkContainer.getTag());
        assertSame(dialog.getRoot(), dialog.rootLayout);

        DownloadDialogBinding download = inflate(R.layout.dialog_new_version, DownloadDialogBindingImpl.class);
        assertBound(download, R.id.btn_download_from_google_play, download.downloadButton);
        assertBound(download, R.id.btn_exit, download.exitButton);
        assertBound(download, R.id.text_show_message, download.messageText);
        assertSame(download.getRoot(), download.rootLayout);

        AdBindingImpl ad = inflate(R.layout.exo_player_activity, AdBindingImpl.class);
        assertBound(ad, R.id.lay_ad, ad.adLayout);
        assertSame(ad.getRoot(), ad.rootLayout);

        LinksBindingImpl links = inflate(R.layout.fragment_my_links, LinksBindingImpl.class);
        assertBound(links, R.id.btn_add_link, links.addButton);
        assertBound(links, R.id.recycler_link, links.linksList);
        assertSame(links.getRoot(), links.rootLayout);

        FragmentViedeoBinding videos = bind(R.layout.fragment_viedeo, FragmentVideoBindingImpl.class);
        assertBound(videos, R.id.recycler_view, videos.recyclerView);
        assertBound(videos, R.id.retry_button, videos.retryButton);
        assertBound(videos, R.id.permission_button, videos.permissionButton);
        assertBound(videos, R.id.permission_layout, videos.permissionLayout);
        assertBound(videos, R.id.placeholder_view, videos.placeholderView);

        ViewLinkBinding row = bind(R.layout.view_link, ViewLinkBindingImpl.class);
        assertBound(row, R.id.name_link, row.nameLink);
        assertBound(row, R.id.link, row.link);
        assertBound(row, R.id.img_delete, row.imgDelete);
        assertBound(row, R.id.img_edit, row.imgEdit);

        // view_ad only has to bind and pass checked; none of its fields are compared.
        bind(R.layout.view_ad, ViewAdBindingImpl.class);
    }

    @Test
    public void unknownTagsAndLayoutsAreRefusedAsTheMapperSays() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Only the exact _0 tag maps to the layout id; another suffix and null both give 0, the
        // value for no layout.
        assertEquals(R.layout.view_link, mapper.getLayoutId("layout/view_link_0"));
        assertEquals(0, mapper.getLayoutId("layout/view_link_1"));
        assertEquals(0, mapper.getLayoutId(null));

        // A bare FrameLayout, so nothing but the tag set below tells the runtime which layout the
        // view came from.
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        // a tag no mapper knows: the runtime refuses the view
        view.setTag("layout/view_link_1");
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(view));
        // a registered layout under another tag, or with none
        IllegalArgumentException wrongTag = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.view_link));
        assertEquals("The tag for view_link is invalid. Received: layout/view_link_1", wrongTag.getMessage());
        view.setTag(null);
        // With the tag removed, the mapper still throws, but only RuntimeException is required, so
        // the exact type and message for a missing tag are left open.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.view_link));
        // a layout the app does not register is left to the other mappers
        assertNull(mapper.getDataBinder(null, view, R.layout.player_controls));
        // DataBindingUtil.inflate then returns null for that layout instead of throwing, since no
        // mapper claims it.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.player_controls, null, false));
    }
}
