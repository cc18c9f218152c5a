/*
 * Runnable holding a view, a width and a height. When it runs, it calls zzcig.F on the view and
 * hands the size to a() only if the result is not null.
 */
package ads.internal;

import com.google.android.gms.internal.ads.zzcig;

public final class PositionNotifier implements Runnable {
    public final zzcig owner;
    public final int width;
    public final int height;

    public PositionNotifier(zzcig view, int width, int height) {
        this.owner = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        if (zzcig.F(this.owner) != null) {
            zzcig.F(this.owner).a(this.width, this.height);
        }
    }
}
