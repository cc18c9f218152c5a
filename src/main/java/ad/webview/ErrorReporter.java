package ad.webview;

public class ErrorReporter {
    /**
     * Static listener shared by all callers; while it is null, events are logged but not
     * delivered.
     */
    public static VideoAdsListener listener;

    public static void notifyVideoError(final int creativeId) {
        Logger.logDetailed("InternalMaioAdsListenerManager#onVideoError", "creativeId=" + creativeId, "DATA", null);
        if (listener != null) {
            // Posted to the main handler, so the listener runs after this method has returned.
            ThreadPools.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onVideoError(creativeId);
                }
            });
        }
    }

    public static void notifyClosedAd(final String zoneId) {
        Logger.logDetailed("InternalMaioAdsListenerManager#onClosedAd", "zoneEid=" + zoneId, "DATA", null);
        if (listener != null) {
            ThreadPools.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onClick(zoneId);
                }
            });
        }
    }
}
