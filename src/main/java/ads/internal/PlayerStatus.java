/*
 * Read access to a player's state, ad flag, window and period indexes, duration, positions and
 * modes, plus setMuted and seekTo for control.
 */
package ads.internal;

public interface PlayerStatus {
    int getPlaybackState();

    boolean isPlayingAd();

    int getCurrentWindow();

    int getCurrentPeriod();

    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();

    boolean isPlaying();

    @Deprecated
    void setMuted(boolean muted);

    void seekTo(int windowIndex, long positionMs);

    int getRepeatMode();

    int getShuffleMode();

    PlaybackInfo getPlaybackInfo();

}
