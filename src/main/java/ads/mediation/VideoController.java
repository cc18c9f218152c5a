package ads.mediation;

/**
 * Playback control for a native ad's video. MediatedNativeAd calls pause.
 */
public interface VideoController {
    void pause();

    boolean hasVideoContent();

    void play();
}
