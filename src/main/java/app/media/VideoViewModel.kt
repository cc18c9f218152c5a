/*
 * Reads the device's videos from MediaStore, newest first, and publishes them through LiveData.
 * The first loadVideos registers a content observer that runs loadVideos again on each store
 * change. onCleared unregisters that observer.
 */
package app.media

import android.app.Application
import android.content.ContentUris
import android.content.IntentSender
import android.database.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import java.util.concurrent.TimeUnit

/** The device's videos from MediaStore, newest first, read again whenever the store changes. */
class VideoViewModel(application: Application) : AndroidViewModel(application) {

    private val _videos = MutableLiveData<List<MediaStoreImage>>()
    val videos: LiveData<List<MediaStoreImage>> get() = _videos

    private val _pendingIntentSender = MutableLiveData<IntentSender?>()
    val pendingIntentSender: LiveData<IntentSender?> get() = _pendingIntentSender

    /**
     * Registered only once, on the first loadVideos, so repeated loads do not stack observers.
     */
    private var contentObserver: ContentObserver? = null

    fun loadVideos() {
        // setValue runs the query synchronously, and LiveData requires setValue to be called on
        // the main thread.
        _videos.value = queryVideos()
        if (contentObserver == null) {
            contentObserver = registerObserver(
                getApplication<Application>().contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            ) { loadVideos() }
        }
    }

    /** The user confirmed a change to the videos: they are read again. */
    fun onIntentSenderConfirmed() {
        loadVideos()
    }

    override fun onCleared() {
        // Stops the resolver from calling back into a cleared model; if no load ever ran, there is
        // nothing to unregister.
        contentObserver?.let { getApplication<Application>().contentResolver.unregisterContentObserver(it) }
    }

    /**
     * A null cursor from the resolver yields an empty list rather than an error.
     */
    private fun queryVideos(): List<MediaStoreImage> {
        val videos = ArrayList<MediaStoreImage>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED
        )
        // Rows are sorted by DATE_ADDED descending, so the newest video comes first.
        getApplication<Application>().contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            "${MediaStore.Video.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is
            // absent.
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            while (cursor.moveToNext()) {
                // The content uri is this id appended to the collection uri. For example, id 42
                // gives the external video uri ending in /42.
                val id = cursor.getLong(idColumn)
                // DATE_ADDED is in seconds
                videos += MediaStoreImage(
                    id,
                    cursor.getString(nameColumn),
                    Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateColumn))),
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                )
            }
        }
        // The cursor is already closed here by use, even if reading a row threw.
        return videos
    }
}
