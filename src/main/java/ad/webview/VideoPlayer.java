/*
 * Playback controls and readiness and playing-state queries for a video player.
 */
package ad.webview;

public interface VideoPlayer {
    boolean isReady();

    void play();

    void stop();

    boolean isPlaying();

    void pause();
}
