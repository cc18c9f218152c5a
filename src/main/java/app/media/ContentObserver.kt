/*
 * Registers an observer on a URI and its descendants, forwards each selfChange flag to a callback,
 * and returns the observer.
 */
package app.media

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

fun registerObserver(
    resolver: ContentResolver,
    uri: Uri,
    block: (selfChange: Boolean) -> Unit
) = createContentObserver(resolver, uri, block)

private fun createContentObserver(
    resolver: ContentResolver,
    uri: Uri,
    block: (selfChange: Boolean) -> Unit
) = object : ContentObserver(Handler()) {

    override fun onChange(selfChange: Boolean) {
        block(selfChange)
    }
}.also {
    resolver.registerContentObserver(uri, true, it)
}
