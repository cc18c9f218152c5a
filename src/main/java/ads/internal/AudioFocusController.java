/*
 * Decides when to hold transient audio focus on the music stream and what volume to play at.
 * setMuted, setVolume, activate and deactivate each store their value and then run updateFocus,
 * which requests or abandons focus; system changes arrive through onAudioFocusChange. Each focus
 * change ends in listener.onFocusChanged, where callers can re-read getEffectiveVolume.
 */
package ads.internal;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;
    public final AudioFocusListener listener;
    /**
     * Changed only by a focus request, a release or the system callback, never by the setters
     * directly.
     */
    public boolean hasFocus;
    public boolean active;
    public boolean muted;
    public float volume = 1.0f;

    public AudioFocusController(Context context, AudioFocusListener listener) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
        updateFocus();
    }

    /** Returns the volume to apply: zero while muted or without audio focus. */
    public final float getEffectiveVolume() {
        // Example: volume 0.5, unmuted and holding focus gives 0.5; muting or losing focus drops
        // the result to 0 without touching volume.
        float effective = this.muted ? 0.0f : this.volume;
        if (this.hasFocus) {
            return effective;
        }
        return 0.0f;
    }

    public final void setVolume(float volume) {
        this.volume = volume;
        updateFocus();
    }

    public final void activate() {
        this.active = true;
        updateFocus();
    }

    public final void deactivate() {
        this.active = false;
        updateFocus();
    }

    public final void updateFocus() {
        // Focus is wanted only when active, unmuted and above zero volume; if it is already held,
        // or is unwanted and not held, nothing runs and the listener is not called.
        if (this.active && !this.muted && this.volume > 0.0f) {
            if (!this.hasFocus) {
                if (this.audioManager != null) {
                    // Only a granted request marks focus as held. Without an AudioManager, focus
                    // stays false but listener is still told.
                    this.hasFocus = this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
                }
                this.listener.onFocusChanged();
                return;
            }
        } else if (this.hasFocus) {
            if (this.audioManager != null) {
                // A failed release leaves focus counted as held.
                this.hasFocus = this.audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_FAILED;
            }
            this.listener.onFocusChanged();
        }
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // AudioManager reports gains as positive codes and losses as negative ones, so any loss,
        // even a transient one, clears hasFocus.
        this.hasFocus = focusChange > 0;
        this.listener.onFocusChanged();
    }
}
