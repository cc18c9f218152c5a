package com.dravezo.o_url_player

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (not a test: `mvn test` runs only *Test classes): Robolectric, the host, starts
 * the manifest's launcher activity and prints what its screen shows; given -Dlink=<url>, the link is
 * then clicked as a video row hands it on, and the player that opens is printed too.
 *
 *     mvn -q test -Dtest=AppLauncher -Dlink=https://host/clip.mp4
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // The device's part that Robolectric skips: the manifest's startup provider starts
        // ProcessLifecycleOwner, whose ON_START runs the app-open ad.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // The manifest must declare a launcher activity, or the !! fails.
        val home = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Without -Dlink, only the launcher screen is printed.
        val link = System.getProperty("link") ?: return
        (home as View.OnClickListener).onClick(View(home).apply { tag = Uri.parse(link) })
        // nextStartedActivity is the intent that the click started, and it is launched the same
        // way.
        start(shadowOf(home).nextStartedActivity)
    }

    private fun start(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Idling runs work posted during setup, so the printed screen includes it.
        shadowOf(Looper.getMainLooper()).idle()
        // Extras are printed as a key-to-value map. With no extras, only the class name is
        // printed.
        println("== ${type.name} ${intent.extras?.let { extras -> extras.keySet().associateWith { extras.get(it) } } ?: ""}")
        show(activity.window.decorView, "")
        return activity
    }

    /** Each shown view that has an id or a text, indented by depth. */
    private fun show(view: View, indent: String) {
        // A hidden view is not shown anywhere below it either, so returning here skips its whole
        // subtree.
        if (!view.isShown) return
        // id > 0 leaves out NO_ID. Ids made at runtime have no resource entry name, and
        // runCatching turns that case into null instead of an exception.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (id != null || text != null)
            println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
