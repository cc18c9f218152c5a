/*
 * Plain JUnit tests of TokenResultListener, which completes a TaskCompletionSource with the id
 * carried by an InstallationTaskResult. onStateReached returns true for REGISTERED and ERRORED and
 * sets the task's result to the entry's id. A PENDING state or an exception returns false and
 * leaves the task incomplete. Once the task is complete, later states still return true, but the
 * task keeps its first result.
 */
package app.installations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

import org.junit.Test;

import persistence.InstallationTaskResult;
import persistence.InstallationTaskResult.State;

public class TokenResultListenerTest {
    @Test
    public void registeredEntryCompletesTheTaskWithItsId() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        TokenResultListener listener = new TokenResultListener(source);

        assertTrue(listener.onStateReached(new InstallationTaskResult("fid-1", State.REGISTERED)));
        assertEquals("fid-1", source.getTask().getResult());
        // Later states do not change a completed task.
        assertTrue(listener.onStateReached(new InstallationTaskResult("fid-2", State.UNREGISTERED)));
        assertEquals("fid-1", source.getTask().getResult());
    }

    @Test
    public void pendingEntryAndExceptionLeaveTheTaskOpenUntilAFinalState() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        TokenResultListener listener = new TokenResultListener(source);

        assertFalse(listener.onStateReached(new InstallationTaskResult("fid-1", State.PENDING)));
        // The IOException does not fail the task, so a later final state can still complete it.
        assertFalse(listener.onException(new IOException("offline")));
        assertFalse(source.getTask().isComplete());

        // A registration error is a final state: the stored id is delivered all the same.
        assertTrue(listener.onStateReached(new InstallationTaskResult("fid-1", State.ERRORED)));
        assertEquals("fid-1", source.getTask().getResult());
    }
}
