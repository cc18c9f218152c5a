package ad.render;

public final class AdCloseTask extends TimedAction<com.inmobi.media.o_2> {

    public AdCloseTask(com.inmobi.media.o_2 adRes, long delayMillis) {
        super(adRes, delayMillis);
    }

    @Override
    public final void execute(com.inmobi.media.o_2 adManagerState) {
        // A null ad, as after a first run has cleared it, is skipped.
        if (adManagerState != null) {
            adManagerState.L();
        }
    }
}
