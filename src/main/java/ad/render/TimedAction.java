/*
 * Holds an ad and a delay in milliseconds for a deferred step; subclasses define execute.
 */
package ad.render;

public abstract class TimedAction<T extends com.inmobi.media.o_2> {

    public T ad;
    public final long delay;

    public TimedAction(T ad, long delayMillis) {
        this.ad = ad;
        this.delay = delayMillis;
    }

    public abstract void execute(T ad);
}
