/*
 * Relays ad events to one static VideoAdsListener: each method first writes a detailed log entry,
 * then, only when the listener is set, posts the matching listener call to
 * ThreadPools.mainHandler. Listener calls therefore run on that handler's thread, not on the
 * thread that reported the event. Arguments are captured as final values before posting, so the
 * listener sees them as they were at report time.
 */
package ad.webview;

import jp.maio.sdk.android.AdErrorType;

public class ErrorReporter {
    /**
     * Shared by every caller; while it is null, events are only logged and no listener call is
     * queued.
     */
    public static VideoAdsListener listener;

    public static void notifyVideoError(final int creativeId) {
        Logger.logDetailed("InternalMaioAdsListenerManager#onVideoError", "creativeId=" + creativeId, "DATA", null);
        if (listener != null) {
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
                    listener.onFinish(zoneId);
                }
            });
        }
    }

    /**
     * AdActionHandler sends its reportAdResult errors and its clicks to this method and
     * reportClick under its own zone eid.
     */
    public static void reportError(final AdErrorType errorType, final String zoneId) {
        Logger.logDetailed("ErrorReporter#reportError", "reason=" + errorType + " zoneEid=" + zoneId, "DATA", null);
        if (listener != null) {
            ThreadPools.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(errorType, zoneId);
                }
            });
        }
    }

    public static void reportClick(final String zoneId) {
        Logger.logDetailed("ErrorReporter#reportClick", "zoneEid=" + zoneId, "DATA", null);
        if (listener != null) {
            ThreadPools.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onClick(zoneId);
                }
            });
        }
    }

    /**
     * A finished view: seconds watched, whether it was skipped, and the play count.
     */
    public static void reportView(final int viewSec, final boolean skipped, final int count, final String zoneId) {
        // HtmlBasedAdApi calls this only after the view log manager accepted the log, passing
        // watched seconds truncated to an int and a count of 1.
        Logger.logDetailed("ErrorReporter#reportView", "zoneEid=" + zoneId, "DATA", null);
        if (listener != null) {
            ThreadPools.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStateChanged(viewSec, skipped, count, zoneId);
                }
            });
        }
    }
}
