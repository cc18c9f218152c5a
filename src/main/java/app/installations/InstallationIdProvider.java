package app.installations;

import com.google.android.gms.tasks.Task;

/** API for retrieving the installation ID and auth token. */
public interface InstallationIdProvider {

    /** Requests the installation ID. */
    Task<String> getId();

    /**
     * Retrieves an auth token for the current installation.
     *
     * @param forceRefresh whether a new token should be requested
     */
    Task<com.google.firebase.installations.e_2> getAuthToken(boolean forceRefresh);
}
