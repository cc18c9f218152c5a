package app.installations;

import persistence.InstallationTaskResult;

/** A listener used for state transition of {@link InstallationTaskResult}. */
public interface StateListener {

    /** Invoked with the current {@link InstallationTaskResult}. */
    boolean onStateReached(
            InstallationTaskResult persistedInstallationEntry);

    /**
     * Counterpart of onStateReached for failures, also returning a boolean.
     */
    boolean onException(Exception exception);
}
