/*
 * Runs a TimedAction on its ad, then drops the action's ad reference, so running again passes
 * null.
 */
package ad.render;

public final class TimedActionRunnable implements Runnable {

    public final TimedAction action;

    public TimedActionRunnable(TimedAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.execute(action.ad);
        action.ad = null;
    }
}
