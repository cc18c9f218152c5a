// Stand-in for Firebase Installations' persisted installation entry, which no registry serves here:
// the installation id with the registration state it was stored in.
package persistence;

public final class InstallationTaskResult {
    public enum State { PENDING, REGISTERED, UNREGISTERED, ERRORED }

    private final String installationId;
    private final State state;

    public InstallationTaskResult(String installationId, State state) {
        this.installationId = installationId;
        this.state = state;
    }

    public boolean isRegistered() {
        return state == State.REGISTERED;
    }

    public boolean isUnregistered() {
        return state == State.UNREGISTERED;
    }

    public boolean isErrored() {
        return state == State.ERRORED;
    }

    public String getInstallationId() {
        return installationId;
    }
}
