/*
 * Open and close notifications for a video display.
 */
package ad.webview;

public interface VideoCallbacks {
    void onOpen();

    void onClose();
}
