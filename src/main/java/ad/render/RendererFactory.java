/*
 * Picks the page adapter by type byte: 0 gives a CarouselPagerAdapter, 1 a CarouselAdapter, and
 * any other value null.
 */
package ad.render;

import app.carousel.CarouselAdapter;

public final class RendererFactory {
    public static Destroyable create(byte type, com.inmobi.media.i_2 pageSource, com.inmobi.media.r0_2 recyclingPool) {
        switch (type) {
            case 0:
                return new CarouselPagerAdapter(pageSource, recyclingPool);
            case 1:
                try {
                    return new CarouselAdapter(pageSource, recyclingPool);
                } catch (NoClassDefFoundError e) {
                    Logger.log((byte) 1, "InMobi", "Error rendering ad! RecyclerView not found. Please check if the recyclerview support library was included");
                    com.inmobi.media.g1_2.a().f(new CrashEvent(e));
                }
        }
        return null;
    }
}
