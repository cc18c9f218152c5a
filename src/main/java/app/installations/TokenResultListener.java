/*
 * Completes a pending installation-ID task once the persisted entry reaches a final state.
 */
package app.installations;

import com.google.android.gms.tasks.TaskCompletionSource;

import persistence.InstallationTaskResult;

/** A {@link StateListener} that resolves the task with the installation ID once a final state is reached. */
public class TokenResultListener implements StateListener {
    public final TaskCompletionSource<String> completionSource;

    public TokenResultListener(TaskCompletionSource<String> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public boolean onStateReached(InstallationTaskResult persistedInstallationEntry) {
        // Registered, unregistered and errored all count as final, so even an errored entry
        // resolves the task with its ID instead of failing it.
        if (persistedInstallationEntry.isRegistered()
                || persistedInstallationEntry.isUnregistered()
                || persistedInstallationEntry.isErrored()) {
            // trySetResult leaves a task that is already completed unchanged, so repeated final
            // states do no harm.
            completionSource.trySetResult(persistedInstallationEntry.getInstallationId());
            return true;
        }

        return false;
    }

    @Override
    public boolean onException(Exception e) {
        // Exceptions never complete this task, so only a final state can resolve it.
        return false;
    }
}
