package extractor

import android.content.Context
import android.webkit.WebSettings
import model.VideoLink
import java.net.HttpURLConnection
import java.net.URL

/**
 * Resolves the page of a video host to the direct video links it names.
 */
class LinkExtractor(private val context: Context) {

    /**
     * Read on the worker thread once the page is done, so the callback set at that moment is the
     * one called.
     */
    var callback: Callback? = null

    interface Callback {
        fun onSuccess(videoLinks: ArrayList<VideoLink>?, isMultiple: Boolean)
        fun onError()
    }

    /**
     * Fetches the page off the main thread; the callback is called on that thread, with the links
     * in page order, or onError when the page cannot be read or names none.
     */
    fun extract(url: String) {
        Thread {
            // Any failure (bad URL, network error, timeout, HTTP status of 400 or more) becomes an
            // empty list and so ends in onError.
            val links = try {
                findLinks(url, fetch(url))
            } catch (e: Exception) {
                ArrayList()
            }
            // isMultiple is true only for two or more distinct links.
            if (links.isEmpty()) callback?.onError()
            else callback?.onSuccess(links, links.size > 1)
        }.start()
    }

    private fun fetch(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // 15 s each to connect and to read; a slower host ends in onError.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            // hosts answer a browser with the player page
            connection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent(context))
            // use closes the reader, and finally disconnects even when the read throws.
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /** Quoted values (attributes, script and JSON strings) whose path ends in a video type. */
    private fun findLinks(pageUrl: String, page: String): ArrayList<VideoLink> {
        val base = URL(pageUrl)
        // Drops repeated links and keeps the order they were first seen in.
        val found = LinkedHashSet<String>()
        for (match in videoValue.findAll(page.replace("\\/", "/"))) {
            val link = try {
                URL(base, match.groupValues[1]).toString()
            } catch (e: Exception) {
                continue
            }
            // Values with any other scheme are dropped.
            if (link.startsWith("http://") || link.startsWith("https://")) found += link
        }
        return found.mapTo(ArrayList()) { VideoLink(it) }
    }

    private companion object {
        /**
         * Case is ignored, so .MP4 matches. A query may follow the extension (a.mp4?t=1), but a
         * fragment may not.
         */
        val videoValue = Regex(
            """["']([^"'\s<>]+?\.(?:mp4|m3u8|webm|mkv|mov|3gp)(?:\?[^"'\s<>]*)?)["']""",
            RegexOption.IGNORE_CASE
        )
    }
}
