/*
 * Runs a delayed step that calls L on the ad it holds, skipping a null ad.
 */
package ad.render;

public final class AdCloseTask extends TimedAction<com.inmobi.media.o_2> {

    public AdCloseTask(com.inmobi.media.o_2 ad, long delayMillis) {
        super(ad, delayMillis);
    }

    @Override
    public final void execute(com.inmobi.media.o_2 ad) {
        if (ad != null) {
            ad.L();
        }
    }
}
