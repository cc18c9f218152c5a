/*
 * A layout node of type TIMER that keeps a k_2 callback and an active flag.
 */
package ad.render;

public final class TimerRequest extends LayoutNode {

    public com.inmobi.media.k_2 callback;
    public boolean active;

    public TimerRequest(String id, String asset, Style style, com.inmobi.media.k_2 callback) {
        super(id, asset, "TIMER", style);
        this.callback = callback;
    }
}
