/*
 * Checks the file lock that CrossProcessLock takes in the app's files directory. openLock creates
 * the named file and returns a holder whose lock is valid, and a second openLock while the lock is
 * held returns null. release() makes the lock invalid and closes its channel, after which the same
 * name can be locked again.
 */
package app.installations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrossProcessLockTest {
    @Test
    public void lockIsTakenOnTheFileAndReleased() {
        Application app = RuntimeEnvironment.getApplication();
        CrossProcessLock lock = CrossProcessLock.openLock(app, "generatefid.lock");
        assertNotNull(lock);
        assertTrue(new File(app.getFilesDir(), "generatefid.lock").exists());
        assertTrue(lock.lock.isValid());

        // Held already: a second open fails and gives null instead of blocking.
        assertNull(CrossProcessLock.openLock(app, "generatefid.lock"));

        lock.release();
        assertFalse(lock.lock.isValid());
        assertFalse(lock.channel.isOpen());
        CrossProcessLock again = CrossProcessLock.openLock(app, "generatefid.lock");
        assertNotNull(again);
        // Releasing the second holder as well leaves no lock held on the file.
        again.release();
    }
}
