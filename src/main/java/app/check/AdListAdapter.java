package app.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravezo.anasmugally.Ads.AdsControl;

import java.util.List;

/**
 * A list whose content rows are built by the subclass, with one extra row after every
 * {@code every} items: a native ad row ({@code adLayout}).
 */
public class AdListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CONTENT_TYPE = 0;
    private static final int AD_TYPE = 1;

    private final Context context;
    private final int every;
    private final int adLayout;
    private List<T> items;

    public AdListAdapter(Context context, int every, int adLayout, boolean showMyApps, int myAppLayout) {
        this.context = context;
        this.every = every;
        this.adLayout = adLayout;
    }

    /** The view type of the subclass's rows. */
    public int getContentViewType() {
        return CONTENT_TYPE;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** The index into the items of the content row at an adapter position. */
    public int getItemIndex(int position) {
        return position - (position + 1) / (every + 1);
    }

    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        return count + count / every;
    }

    @Override
    public int getItemViewType(int position) {
        return (position + 1) % (every + 1) == 0 ? AD_TYPE : CONTENT_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(adLayout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewGroup container = (ViewGroup) holder.itemView;
        // a row keeps its ad when it is bound again
        if (container.getChildCount() == 0) {
            AdsControl.Companion.getInstance((AppCompatActivity) context).showNativeAd(container);
        }
    }
}
