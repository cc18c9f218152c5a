/*
 * Shows a list of MediaStoreImage entries as rows with a title and a Glide-loaded thumbnail, built
 * on AdListAdapter, which handles every other view type. onCreateViewHolder inflates a video row
 * only for the type getContentViewType reports and passes other types to the superclass.
 * onBindViewHolder splits the same way by holder class. It maps adapter positions to list indices
 * through getItemIndex, so the two can differ. Each row's container carries its content URI as a
 * tag and uses the hosting activity as its click listener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.check.AdListAdapter
import app.media.MediaStoreImage
import com.dravezo.o_url_player.UI.Main.MainActivity
import com.bumptech.glide.Glide
import com.dev_man.o_url_player.R

class VideoListAdapter(private val mContext: Context) :
    AdListAdapter<MediaStoreImage>(
        mContext,
        15,
        R.layout.admob_naitve3,
        true,
        R.layout.myapp_naitve2
    ) {

    /**
     * Looks up the row's views once, when the holder is created, so binding only sets values.
     */
    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        var title: TextView = itemView.findViewById(R.id.videotitle)
        var container: View = itemView.findViewById(R.id.lay_video)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Only the content view type gets a video row; any other type is created by AdListAdapter.
        if (viewType == getContentViewType()) {
            val myView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_files_list, parent, false)
            viewHolder = VideoViewHolder(myView)

        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType)

        }
        return viewHolder
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            // getItems() is force-unwrapped, so binding before a list is set throws; getItemIndex
            // turns the adapter position into an index into that list.
            holder.title.text = getItems()!![getItemIndex(position)].displayName
            val uri = getItems()!![getItemIndex(position)].contentUri
            // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image
            // loads.
            Glide.with(mContext).load(uri)
                .thumbnail(0.1f)
                .into(holder.thumbnail)
            val container = holder.container
            // The URI tag lets one shared click listener tell which video was tapped.
            container.setTag(uri)
            // The cast throws ClassCastException unless the adapter was built with a MainActivity
            // as its context.
            container.setOnClickListener(mContext as MainActivity)

        } else
            super.onBindViewHolder(holder, position)

    }

}
