package ads.internal;

/** Counts the MRAID script requests of its web view. */
public final class AdOverlayController {
    public int scriptRequests;

    public void onScriptRequested() {
        // Counts from zero with no reset, so it totals requests over the controller's life.
        this.scriptRequests++;
    }
}
