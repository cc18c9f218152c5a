/*
 * Binds a list of maps into rows inflated from view_link, reading each map's "nameLink" and "link"
 * entries, and hands every other view type to the parent adapter. Each row, its delete icon and
 * its edit icon carry the item index as their tag and share one click listener, which is the
 * context itself. The hosting context therefore has to implement View.OnClickListener and tell the
 * views apart by identity or id, then use the tag to find the item.
 */
package app.links

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.check.AdListAdapter
import com.dev_man.o_url_player.R
import databinding.ViewLinkBinding

class LinkAdapter(context: Context, array: ArrayList<Map<CharSequence, Any>>) :
    AdListAdapter<Map<CharSequence, Any>>(context, 7, R.layout.admob_naitve3, true, R.layout.myapp_naitve2) {

    var context: Context
    var clickListener: View.OnClickListener

    init {
        this.items = array
        this.context = context
        // This cast throws ClassCastException when the supplied context does not implement
        // View.OnClickListener.
        clickListener = context as View.OnClickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LinkViewHolder) {
            // getItemIndex maps the adapter position to an index into items; a null items list
            // throws here.
            val map = items!![getItemIndex(position)]
            // A missing key gives null, and Kotlin's null-safe toString turns it into the text
            // "null" rather than failing.
            holder.nameText.text = map["nameLink"].toString()
            holder.linkText.text = map["link"].toString()

            // The tag holds the index into items, not the adapter position, so the listener can
            // read items directly with it.
            holder.itemView.tag = getItemIndex(position)
            holder.itemView.setOnClickListener(clickListener)

            holder.imgDelete.tag = getItemIndex(position)
            holder.imgDelete.setOnClickListener(clickListener)

            holder.imgEdit.tag = getItemIndex(position)
            holder.imgEdit.setOnClickListener(clickListener)
        } else
            super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // Only the content view type gets a LinkViewHolder; every other view type comes from the
        // parent's onCreateViewHolder.
        if (viewType == contentViewType)
            holder = LinkViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_link,
                    parent,
                    false
                )
            )
        else
            holder = super.onCreateViewHolder(parent, viewType)

        return holder
    }

    class LinkViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var nameText: TextView
        lateinit var linkText: TextView
        val imgDelete: ImageView
        val imgEdit: ImageView

        init {
            // The cast to ViewLinkBinding assumes the view was inflated from view_link; any other
            // layout would fail here.
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            nameText = (binding as ViewLinkBinding).nameLink
            linkText = binding.link
            imgDelete = binding.imgDelete
            imgEdit = binding.imgEdit
        }
    }
}
