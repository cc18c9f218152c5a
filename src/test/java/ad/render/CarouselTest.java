/*
 * Robolectric tests for the two carousel renderers that RendererFactory returns for a three-page
 * node tree: the pager form for byte 0 and the recycler form for byte 1. They check which pages
 * render at once and which only after a delay, that views are recycled when pages leave the
 * pager's window, and that destroy stops pending rendering or empties the adapter. Both tests
 * drive the main looper by hand, so all timing comes from idle and idleFor.
 */
package ad.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.inmobi.media.i_2;
import com.inmobi.media.r0_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.carousel.CarouselAdapter;

@RunWith(RobolectricTestRunner.class)
public class CarouselTest {

    /** A carousel of three pages, page n holding one node whose value is "page n". */
    private static i_2 pages() {
        // Styles and flags are left empty or zero; only the text values inside the pages matter to
        // the assertions.
        ContainerNode carousel = new ContainerNode("", "card_scrollable", new Style(), (byte) 0, null, (byte) 0);
        carousel.children = new LayoutNode[3];
        for (int n = 0; n < 3; n++) {
            ContainerNode page = new ContainerNode("", "page" + n, new Style(), (byte) 0, null, (byte) 0);
            LayoutNode text = new LayoutNode();
            text.setValue("page " + n);
            page.children = new LayoutNode[]{text};
            page.childCount = 1;
            carousel.children[n] = page;
        }
        carousel.childCount = 3;
        return new i_2(carousel, null);
    }

    /**
     * Null stands for a page not rendered yet, because its container then has no child.
     */
    private static String text(ViewGroup page) {
        return page.getChildCount() == 0 ? null : ((TextView) page.getChildAt(0)).getText().toString();
    }

    @Test
    public void pagerRendersPagesByDistanceRecyclesAndCancelsOnDestroy() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        r0_2 inflater = new r0_2();
        Destroyable adapter = RendererFactory.create((byte) 0, pages(), inflater);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter((PagerAdapter) adapter);
        activity.setContentView(pager);
        // Idling lets the pager attach and lay out its first pages.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("page 0", text(pager.findViewWithTag(0)));
        // The page next to the current one exists but stays empty until the main looper has
        // advanced 50 ms, so only the current page renders immediately.
        ViewGroup second = pager.findViewWithTag(1);
        assertNull(text(second));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("page 1", text(second));

        // Jumping to page 2 without animation moves page 0 out of the pager's window; its view is
        // removed and inflater.k.views is then expected to hold exactly one entry.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(pager.findViewWithTag(0));
        assertEquals(1, inflater.k.views.size());
        ViewGroup third = pager.findViewWithTag(2);
        // After destroy, page 2 is expected to have no text even once the main looper has run for
        // 500 ms.
        adapter.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(text(third));
    }

    @Test
    public void recyclerBindsRenderedPagesUntilDestroyed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        i_2 source = pages();
        Destroyable adapter = RendererFactory.create((byte) 1, source, new r0_2());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter((CarouselAdapter) adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        // Each recycler item wraps the rendered page in an outer view group, and the first item
        // carries 16 px of right padding.
        ViewGroup first = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("page 0", text((ViewGroup) first.getChildAt(0)));
        assertEquals(16, first.getPaddingRight());
        // a changed page is bound to a new holder while the old one still holds its view
        list.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("page 0", text((ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0)));

        // destroy is expected to empty the adapter and also bring source.w() to zero.
        adapter.destroy();
        assertEquals(0, ((CarouselAdapter) adapter).getItemCount());
        assertEquals(0, source.w());
    }
}
