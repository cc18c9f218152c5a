/*
 * Checks that the audio focus controller asks the system AudioManager for transient music focus
 * when activated and gives it up when muted. It also checks that the controller reports an
 * effective volume of zero whenever it is inactive, muted or without focus. Robolectric's
 * ShadowAudioManager records each focus request and abandonment so the test can inspect them. The
 * lambda passed at construction counts the changes the controller reports.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusControllerTest {
    int changes;
    final Context context = RuntimeEnvironment.getApplication();
    final ShadowAudioManager audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
    /**
     * JUnit builds a new test instance per method, so changes starts at zero and the controller is
     * fresh in each test.
     */
    final AudioFocusController controller = new AudioFocusController(context, () -> changes++);

    @Test
    public void holdsFocusOnlyWhileActiveAndAudible() {
        controller.activate();
        ShadowAudioManager.AudioFocusRequest request = audio.getLastAudioFocusRequest();
        assertSame(controller, request.listener);
        assertEquals(AudioManager.STREAM_MUSIC, request.streamType);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, request.durationHint);
        assertEquals(1.0f, controller.getEffectiveVolume(), 0f);

        controller.setMuted(true);
        assertSame(controller, audio.getLastAbandonedAudioFocusListener());
        assertEquals(0f, controller.getEffectiveVolume(), 0f);

        controller.setMuted(false);
        controller.setVolume(0.5f);
        assertEquals(0.5f, controller.getEffectiveVolume(), 0f);
        controller.deactivate();
        assertEquals(0f, controller.getEffectiveVolume(), 0f);
        // Five state-changing calls were made (activate, mute, unmute, setVolume, deactivate) but
        // four changes are expected, so one of them must not notify the listener.
        assertEquals(4, changes);
    }

    @Test
    public void deniedOrLostFocusSilences() {
        // The next requestAudioFocus call returns failure, so activation leaves the controller
        // without focus.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        controller.activate();
        assertEquals(0f, controller.getEffectiveVolume(), 0f);
        // The denied activation still notifies the change listener once.
        assertEquals(1, changes);

        // Focus granted later through the listener callback restores full volume without calling
        // activate again.
        controller.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1.0f, controller.getEffectiveVolume(), 0f);
        controller.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(0f, controller.getEffectiveVolume(), 0f);
    }
}
