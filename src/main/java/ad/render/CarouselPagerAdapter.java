/*
 * Supplies carousel pages to an androidx ViewPager. For each position it builds a page view from
 * the page node, adds it to the container at once, and posts a delayed task on the main thread
 * that finishes rendering that view. Pending tasks are kept by position in pendingRunnables, which
 * is shared with DelayedRenderTask, so destroyItem and destroy can cancel them; a task removes its
 * own entry when it runs. destroy sets the destroyed flag, which stops any task that still runs,
 * and cancels every pending one.
 */
package ad.render;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public final class CarouselPagerAdapter extends androidx.viewpager.widget.PagerAdapter implements Destroyable {
    public final com.inmobi.media.i_2 pageSource;
    /**
     * Static, so every adapter posts to the same main-looper handler; removeCallbacks with a
     * specific runnable still cancels only that task.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by page position; put replaces any earlier entry for the same position.
     */
    public SparseArray<Runnable> pendingRunnables = new SparseArray<>();
    public com.inmobi.media.r0_2 renderer;
    /**
     * Only destroy sets this, and nothing shown clears it; once true, queued render tasks skip
     * rendering.
     */
    public boolean destroyed;

    public CarouselPagerAdapter(com.inmobi.media.i_2 pageSource, com.inmobi.media.r0_2 renderer) {
        this.pageSource = pageSource;
        this.renderer = renderer;
    }

    /**
     * Static accessors let DelayedRenderTask read the adapter's renderer, flag and pending map.
     */
    public static com.inmobi.media.r0_2 getRenderer(CarouselPagerAdapter adapter) {
        return adapter.renderer;
    }

    public static boolean isDestroyed(CarouselPagerAdapter adapter) {
        return adapter.destroyed;
    }

    public static SparseArray getPendingRunnables(CarouselPagerAdapter adapter) {
        return adapter.pendingRunnables;
    }

    // Creates the page view for a position and schedules its rendering, later for pages farther away.
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ContainerNode page = pageSource.i(position);
        // A missing page node gives no view, and null is returned as the page object.
        if (page == null) {
            return null;
        }
        final ViewGroup newPageView = renderer.b(container, page);
        // The delay grows with distance from the renderer's i value: with i = 2 and position 5 the
        // task waits 3 × 50 = 150 ms, while position 2 gets 0 ms and runs on a later pass of the
        // main loop.
        int delayMultiplier = Math.abs(renderer.i - position);

        DelayedRenderTask task = new DelayedRenderTask(this, position, newPageView, container, page);
        // Stored under the page position so that destroyItem and destroy can cancel the render before it
        // runs.
        pendingRunnables.put(position, task);
        mainHandler.postDelayed(task, delayMultiplier * 50);
        // Layout params are derived from the page node and the container before the view is added.
        newPageView.setLayoutParams(com.inmobi.media.s0_2.d(page, container));
        // The position is stored in the view's tag so that getItemPosition can report it back.
        newPageView.setTag(position);
        container.addView(newPageView);
        return newPageView;
    }

    // Removes the page view and cancels its pending rendering.
    @Override
    public final void destroyItem(ViewGroup container, int position, final Object object) {
        container.removeView((View) object);
        // A task that already ran has removed its entry, so get returns null and nothing is
        // cancelled.
        Runnable pending = pendingRunnables.get(position);
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
        }
        // The renderer's k.k call on the removed view is posted, so it runs after the current
        // ViewPager callback returns.
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                CarouselPagerAdapter.this.renderer.k.k((View) object);
            }
        });
    }

    // Number of pages.
    @Override
    public final int getCount() {
        return this.pageSource.w();
    }

    // Whether the view belongs to the given page object.
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page object is the view returned by instantiateItem, so identity of the two means a
        // match.
        return view.equals(object);
    }

    // Position stored in the page view's tag, or POSITION_NONE when unknown.
    @Override
    public final int getItemPosition(Object object) {
        // A null object or a view without an Integer tag yields POSITION_NONE.
        Object tag = object == null ? null : ((View) object).getTag();
        return tag instanceof Integer ? ((Integer) tag).intValue() : POSITION_NONE;
    }

    @Override
    public final void destroy() {
        // The flag is set before cancelling, so a task that still runs after this point renders
        // nothing.
        this.destroyed = true;
        int pendingCount = this.pendingRunnables.size();
        // Walks the map by index up to its size, taking each key and removing that key's runnable
        // from the handler.
        for (int i = 0; i < pendingCount; i++) {
            int key = this.pendingRunnables.keyAt(i);
            mainHandler.removeCallbacks(this.pendingRunnables.get(key));
        }
        this.pendingRunnables.clear();
    }

    /**
     * Carries everything needed to render one page later: the adapter, the position, the page
     * view, the container and the node.
     */
    public static final class DelayedRenderTask implements Runnable {
        public final int position;
        public final ViewGroup pageView;
        public final ViewGroup container;
        public final ContainerNode node;
        public final CarouselPagerAdapter adapter;

        public DelayedRenderTask(CarouselPagerAdapter adapter, int position, ViewGroup pageView, ViewGroup container, ContainerNode node) {
            this.adapter = adapter;
            this.position = position;
            this.pageView = pageView;
            this.container = container;
            this.node = node;
        }

        @Override
        public final void run() {
            if (!CarouselPagerAdapter.isDestroyed(this.adapter)) {
                // Removes its own map entry first, so a later destroyItem for this position finds
                // nothing to cancel.
                CarouselPagerAdapter.getPendingRunnables(this.adapter).remove(this.position);
                CarouselPagerAdapter.getRenderer(this.adapter).l(this.pageView, this.node);
            }
        }
    }
}
