package app.carousel;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.inmobi.media.i_2;
import com.inmobi.media.r0_2;
import com.inmobi.media.s0_2;

import java.lang.ref.WeakReference;

import ad.render.ContainerNode;
import ad.render.Destroyable;

/**
 * Each adapter position holds one item view, built lazily and cached weakly by position so a view
 * can be reused while it is alive without keeping it from being collected.
 */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> implements Destroyable {
    public i_2 dataSource;
    public r0_2 viewFactory;
    public SparseArray<WeakReference<View>> viewCache;

    public CarouselAdapter(i_2 dataSource, r0_2 viewFactory) {
        this.dataSource = dataSource;
        this.viewFactory = viewFactory;
        this.viewCache = new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        if (this.dataSource == null) {
            return 0;
        }
        return this.dataSource.w();
    }

    @Override
    public void destroy() {
        if (this.dataSource != null) {
            this.dataSource.m = null;
            this.dataSource.h = null;
            this.dataSource = null;
        }
        this.viewFactory = null;
    }

    /**
     * The parameter position is not used; the view is built by the factory, then passed to l, then
     * given layout params from s0_2.d for the asset and parent.
     */
    public ViewGroup createItemView(int position, ViewGroup viewGroup, ContainerNode asset) {
        ViewGroup itemView = this.viewFactory.b(viewGroup, asset);
        this.viewFactory.l(itemView, asset);
        itemView.setLayoutParams(s0_2.d(asset, viewGroup));
        return itemView;
    }

    @Override
    public void onBindViewHolder(CarouselViewHolder carouselViewHolder, int position) {
        ContainerNode asset;
        View view;
        if (this.dataSource == null) {
            asset = null;
        } else {
            asset = this.dataSource.i(position);
        }
        // The cache is keyed by adapter position, so a position keeps its view even after a
        // different holder binds it.
        WeakReference<View> weakReference = this.viewCache.get(position);
        if (asset != null) {
            // Reuse the view built earlier for this position while it is still alive
            if (weakReference == null || (view = weakReference.get()) == null) {
                view = createItemView(position, carouselViewHolder.container, asset);
            }
            if (view != null) {
                // Every item except the last one gets a gap on its right side
                if (position != getItemCount() - 1) {
                    carouselViewHolder.container.setPadding(0, 0, 16, 0);
                } else {
                    carouselViewHolder.container.setPadding(0, 0, 0, 0);
                }
                // The container is cleared in onViewRecycled, so binding adds exactly one child to
                // a freshly recycled holder; a cached view still held by another holder leaves it.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                carouselViewHolder.container.addView(view);
                this.viewCache.put(position, new WeakReference<>(view));
            }
        }
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CarouselViewHolder(new FrameLayout(viewGroup.getContext()));
    }

    @Override
    public void onViewRecycled(CarouselViewHolder carouselViewHolder) {
        carouselViewHolder.container.removeAllViews();
        super.onViewRecycled(carouselViewHolder);
    }

    public final class CarouselViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;

        public CarouselViewHolder(View view) {
            super(view);
            this.container = (ViewGroup) view;
        }
    }
}
