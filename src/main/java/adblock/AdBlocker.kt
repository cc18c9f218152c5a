package adblock

import android.net.Uri
import android.webkit.WebResourceResponse
import java.io.ByteArrayInputStream
import java.util.Locale

/**
 * Blocks the requests of known ad and tracking servers in the web player.
 */
object AdBlocker {

    private val adHosts = hashSetOf(
        "doubleclick.net", "googlesyndication.com", "googleadservices.com", "google-analytics.com",
        "googletagservices.com", "adservice.google.com", "adnxs.com", "popads.net", "popcash.net",
        "propellerads.com", "adsterra.com", "exoclick.com", "juicyads.com", "onclickads.net",
        "hilltopads.net", "adcash.com", "a-ads.com", "mgid.com", "taboola.com", "outbrain.com",
        "clickadu.com", "trafficjunky.net", "revcontent.com", "zedo.com", "yllix.com"
    )

    /** True when the URL's host or one of its parent domains is an ad server. */
    fun isBlocked(url: String): Boolean {
        // A fixed locale keeps matching independent of the device language. A URL without a host
        // is never blocked.
        var host = Uri.parse(url).host?.lowercase(Locale.ENGLISH) ?: return false
        while (true) {
            // For a.b.c.com this checks a.b.c.com, b.c.com, c.com and com, stopping at the first
            // match.
            if (host in adHosts) return true
            val dot = host.indexOf('.')
            if (dot < 0) return false
            host = host.substring(dot + 1)
        }
    }

    /** An empty answer in place of the blocked request. */
    fun blockedResponse(): WebResourceResponse =
        WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
}
