package app.check;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dev_man.o_url_player.R;
import com.dravezo.anasmugally.Ads.AdsControl;

import java.util.List;

import app.ads3.MyAppAd;
import app.ads3.RemoteAdsLoader;
import kotlin.Unit;

/**
 * A list whose content rows are built by the subclass, with one extra row after every
 * {@code every} items: an own-app promo row ({@code myAppLayout}) while the remote list has an
 * entry for it, else a native ad row ({@code adLayout}).
 */
public class AdListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CONTENT_TYPE = 0;
    /**
     * The extra-row types 1 and 2 must differ from every view type a subclass uses for content.
     */
    private static final int AD_TYPE = 1;
    private static final int MY_APP_TYPE = 2;

    private final Context context;
    private final int every;
    private final int adLayout;
    private final int myAppLayout;
    private final RemoteAdsLoader remoteAds = new RemoteAdsLoader();
    private List<T> items;

    public AdListAdapter(Context context, int every, int adLayout, boolean showMyApps, int myAppLayout) {
        this.context = context;
        // every must be at least 1: getItemCount and getItemViewType divide by it.
        this.every = every;
        this.adLayout = adLayout;
        this.myAppLayout = myAppLayout;
        if (showMyApps) {
            // When the promo list arrives, each extra row's type is worked out again, so an ad row
            // can become a promo row.
            remoteAds.loadAds(context, () -> {
                notifyDataSetChanged();
                return Unit.INSTANCE;
            });
        }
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
        // With every 3, positions 0 to 2 give 0 to 2, position 4 gives 3, and position 8 gives 6.
        return position - (position + 1) / (every + 1);
    }

    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        // Each full group of every items is followed by one extra row. For example, 7 items with
        // every 3 give 9 rows, with extras at 3 and 7, and a partial last group gets none.
        return count + count / every;
    }

    @Override
    public int getItemViewType(int position) {
        // Counting from 1, every (every+1)-th position is an extra row: with every 3, positions 3,
        // 7 and 11.
        if ((position + 1) % (every + 1) != 0)
            return CONTENT_TYPE;
        // An extra row past the end of the promo list, or any extra row before the list loads,
        // shows an ad.
        return myApp(position) != null ? MY_APP_TYPE : AD_TYPE;
    }

    /** The promo of the extra row at a position, when the remote list has one for it. */
    private MyAppAd myApp(int position) {
        List<MyAppAd> apps = remoteAds.getItems();
        // The n-th extra row takes the n-th promo: with every 3, position 3 is row 0 and position
        // 7 is row 1.
        int row = (position + 1) / (every + 1) - 1;
        return apps != null && row < apps.size() ? apps.get(row) : null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Content rows also inflate adLayout here unless the subclass overrides this method.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == MY_APP_TYPE ? myAppLayout : adLayout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyAppAd app = myApp(position);
        // Promo rows are bound here and return; any other row is treated as an ad container.
        if (app != null) {
            ((TextView) holder.itemView.findViewById(R.id.my_app_name)).setText(app.getNameApp());
            ((TextView) holder.itemView.findViewById(R.id.my_app_dec)).setText(app.getDecApp());
            Glide.with(context).load(app.getUrlImageApp()).into((ImageView) holder.itemView.findViewById(R.id.my_app_icon));
            // The click opens urlApp in whatever app handles ACTION_VIEW for it.
            holder.itemView.setOnClickListener(v ->
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrlApp()))));
            return;
        }
        ViewGroup container = (ViewGroup) holder.itemView;
        // a row keeps its ad when it is bound again
        if (container.getChildCount() == 0) {
            // context must be an AppCompatActivity; the cast throws otherwise.
            AdsControl.Companion.getInstance((AppCompatActivity) context).showNativeAd(container);
        }
    }
}
