/*
 * Robolectric tests for three rendering helpers: the media player pool's size cap and reuse order,
 * the shared Picasso instance's lifetime across activities, and closing an ad view on the main
 * looper. The pool and the Picasso holder are static, so state can carry over between tests, and
 * the first test drains the pool before it counts anything.
 */
package ad.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.inmobi.media.o_2;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdViewSupportTest {

    @Test
    public void mediaPlayerPoolKeepsAtMostFive() {
        // Empties whatever earlier tests left in the static pool so the count starts from zero.
        while (PooledMediaPlayer.poolSize > 0) {
            PooledMediaPlayer.obtain();
        }
        List<PooledMediaPlayer> players = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            players.add(PooledMediaPlayer.obtain());
        }
        // Recycled first, but with playbackState 3 it is expected to stay out of the pool.
        PooledMediaPlayer playing = PooledMediaPlayer.obtain();
        playing.playbackState = 3;
        playing.recycle();
        for (PooledMediaPlayer player : players) {
            player.recycle();
        }
        // Six players were recycled but only five are kept; the sixth, players.get(5), is dropped
        // once the cap is reached.
        assertEquals(5, PooledMediaPlayer.poolSize);
        // obtain hands back the most recently recycled player first, so players 4 down to 0 come
        // out in that order.
        for (int i = 4; i >= 0; i--) {
            assertSame(players.get(i), PooledMediaPlayer.obtain());
        }
        // With the pool now empty, obtain builds a new player instead of reusing the dropped one
        // or the playing one.
        PooledMediaPlayer fresh = PooledMediaPlayer.obtain();
        assertTrue(!players.contains(fresh) && fresh != playing);
    }

    @Test
    public void picassoSharedUntilLastActivityIsDestroyed() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        Picasso picasso = PicassoHolder.getPicasso(first.get());
        assertSame(picasso, PicassoHolder.getPicasso(second.get()));

        // Destroying one of two activities keeps the shared instance; destroying the last clears
        // it, and the next request builds a new one.
        first.pause().stop().destroy();
        assertSame(picasso, PicassoHolder.picasso);
        second.pause().stop().destroy();
        assertNull(PicassoHolder.picasso);
        assertNotSame(picasso, PicassoHolder.getPicasso(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void adClosesOnMainThreadOnceAndIsHandedToTheNativeAdapter() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        o_2 ad = new o_2(app);
        parent.addView(ad);
        assertSame(ad, new NativeViewAdapter(ad).a(null, parent, false));

        AdCloseTask close = new AdCloseTask(ad, 0);
        TimedActionRunnable runnable = new TimedActionRunnable(close);
        // Posting only queues the task: the ad stays attached until the main looper is idled,
        // after which it leaves its parent and the task drops its reference.
        MainThreadPoster.getInstance().post(runnable);
        assertEquals(1, parent.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, parent.getChildCount());
        assertNull(close.ad);
        // Running the runnable again after the close is expected to leave its action set.
        runnable.run();
        assertNotNull(runnable.action);
    }
}
