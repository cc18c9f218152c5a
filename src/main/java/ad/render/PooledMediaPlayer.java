/*
 * A MediaPlayer subclass kept in a static linked pool of at most five instances, guarded by
 * poolLock. obtain pops the head of the pool or creates a new player; recycle pushes this player
 * back unless its playbackState is 3 or the pool is full.
 */
package ad.render;

import android.media.MediaPlayer;

public final class PooledMediaPlayer extends MediaPlayer {
    public static PooledMediaPlayer pool;
    public PooledMediaPlayer nextInPool;
    public int playbackState = 0;
    public static int poolSize;
    public static final Object poolLock = new Object();
    public int useCount = 0;

    public static PooledMediaPlayer obtain() {
        synchronized (poolLock) {
            if (pool != null) {
                PooledMediaPlayer result = pool;
                // The head is unlinked before it is returned, so a player handed out keeps no link
                // into the pool.
                pool = result.nextInPool;
                result.nextInPool = null;
                --poolSize;
                return result;
            }
        }

        return new PooledMediaPlayer();
    }

    public final void recycle() {
        if (3 == this.playbackState) {
            return;
        }
        synchronized (poolLock) {
            // When the pool already holds five players, the call returns without pooling this one.
            if (PooledMediaPlayer.poolSize < 5) {
                this.nextInPool = pool;
                pool = this;
                ++PooledMediaPlayer.poolSize;
            }
        }
    }
}
