/*
 * Blocks until it holds an exclusive lock on a file in the app's files directory, so code in
 * different processes can take turns. The file is named by the caller's id, so callers using the
 * same id share one lock. openLock returns null instead of throwing when it fails, and a lock that
 * was obtained must be freed with release.
 */
package app.installations;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/** A cross-process lock that wraps {@link FileChannel#lock}. */
public class CrossProcessLock {
    public final FileChannel channel;
    public final FileLock lock;

    public CrossProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** Acquires the lock, blocks until the lock can be obtained. */
    public static CrossProcessLock openLock(Context context, String fid) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // The file is created if it does not exist, because the channel is opened in "rw"
            // mode.
            File file = new File(context.getFilesDir(), fid);
            channel = new RandomAccessFile(file, "rw").getChannel();
            // Locks the whole file exclusively and waits while another process holds it. It throws
            // OverlappingFileLockException when this JVM already holds or waits for an overlapping
            // lock.
            lock = channel.lock();
            return new CrossProcessLock(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e(
                    TAG,
                    "encountered error while creating and acquiring the lock, ignoring",
                    e);
        }
        // Reached only on failure, where it frees any lock or channel already obtained before
        // returning null.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {

            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {}
        }
        // A null result means no lock is held, so callers must check for it before using the lock.
        return null;
    }

    /** Releases the lock and closes the associated file channel. */
    public void release() {
        try {
            // The lock is released before the channel is closed.
            lock.release();
            channel.close();
        } catch (IOException e) {
            Log.e(TAG, "encountered error while releasing, ignoring", e);
        }
    }

    private static final String TAG = "CrossProcessLock";
}
