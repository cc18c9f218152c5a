package app.media

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import java.util.Date

/** Data class that captures relevant media properties (just ID, name, URI and date added). */
data class MediaStoreImage(
    val id: Long,
    val displayName: String,
    val dateAdded: Date,
    val contentUri: Uri
) {
    companion object {

        /** Object that tells how to differentiate between items in a list of [MediaStoreImage]. */
        val MEDIA_COMPARATOR = object : DiffUtil.ItemCallback<MediaStoreImage>() {
            // Same id means same media row, so DiffUtil treats the item as moved or changed rather
            // than removed and inserted.
            override fun areItemsTheSame(oldItem: MediaStoreImage, newItem: MediaStoreImage) =
                oldItem.id == newItem.id

            // Data-class equality compares all four fields, so a new name or date triggers a
            // rebind.
            override fun areContentsTheSame(oldItem: MediaStoreImage, newItem: MediaStoreImage) =
                oldItem == newItem
        }
    }
}
