/*
 * Exercises MainActivity's two bottom-navigation tabs and its saved-links list under Robolectric.
 * Each test starts the activity with start, switches tabs through the BottomNavigationView, and
 * reads the list through rows and row, which expect the RecyclerView's rows to exist as child
 * views. The add and edit dialog is reached as ShadowDialog's latest dialog, and fill types into
 * it, presses its add button and runs the looper. Links are stored as JSON under the links key of
 * the SHARED_NAME preferences; one test seeds that value and another reads it back.
 */
package com.dravezo.o_url_player.UI.Main

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ads4.AdsManager
import app.ads4.FacebookAds
import app.ads4.IronSourceAds
import app.ads4.TapdaqAdsManager
import app.links.LinksFragment
import app.media.VideoFilesFragment
import com.dev_man.o_url_player.R
import com.dravezo.anasmugally.Ads.AdsControl
import com.dravezo.o_url_player.UI.Player.VideoPlayerActivity
import com.dravezo.o_url_player.UI.Player.WebPlayerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import core.SdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun reset() {
        // the ad singletons outlive a test in Robolectric's class loader
        for (type in listOf(AdsControl::class.java, AdsManager::class.java, FacebookAds::class.java,
                IronSourceAds::class.java, TapdaqAdsManager::class.java, SdkManager::class.java)) {
            // Clears each ad singleton's static instance, so every test builds its own.
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Runs the tasks already due on the paused main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    private fun tab(activity: MainActivity, id: Int) {
        // Setting selectedItemId acts like a tap on the item; idle then lets the resulting
        // fragment change take effect before the test looks.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = id
        idle()
    }

    /**
     * Whichever fragment now sits in frame_layout, which is how the tests tell which tab is
     * showing.
     */
    private fun fragment(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.frame_layout)

    /** The texts of the list's link rows, in order. */
    private fun rows(activity: MainActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_link)
        // RecyclerView adds its row views during layout, so the list is measured and laid out
        // first, at 480 by 4000 px, tall enough for all nine items of the largest test at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        // Rows without a name_link view, such as the ad row, are dropped, so only link rows are
        // described.
        return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { row ->
            row.findViewById<TextView>(R.id.name_link)?.let { "${it.text} ${row.findViewById<TextView>(R.id.link).text}" }
        }
    }

    private fun row(activity: MainActivity, index: Int, id: Int = View.NO_ID): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_link)
        // The index counts link rows only, skipping the ad row: with eight links, child 7 is the
        // ad, so index 7 picks child 8, the eighth link.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.name_link) != null }[index]
        // With no id the row itself is returned, so a click on it opens the link; otherwise the
        // child with that id, such as the edit or delete icon.
        return if (id == View.NO_ID) row else row.findViewById(id)
    }

    /**
     * The most recently shown dialog, even after it is dismissed, so isShowing can still be
     * checked after a save.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun fill(name: String, link: String, player: Int) {
        val dialog = dialog()
        dialog.findViewById<EditText>(R.id.text_name_link)!!.setText(name)
        dialog.findViewById<EditText>(R.id.text_link)!!.setText(link)
        // A spinner position; in these tests, 1 leads to WebPlayerActivity and 0 to
        // VideoPlayerActivity.
        dialog.findViewById<Spinner>(R.id.spinner_type_players)!!.setSelection(player)
        // The click checks the fields and saves; idle lets the list refresh before rows reads it.
        dialog.findViewById<View>(R.id.btn_add_link)!!.performClick()
        idle()
    }

    @Test
    fun homeScreenShowsBothTabsAndSwitchesBetweenThem() {
        val activity = start().get()
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).menu
        assertEquals(listOf("Videos", "My links"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertTrue(fragment(activity) is VideoFilesFragment)

        tab(activity, R.id.nav_links)
        assertTrue(fragment(activity) is LinksFragment)
        // isShown needs the list and every parent to be visible, so the links fragment is really
        // on screen.
        assertTrue(activity.findViewById<View>(R.id.recycler_link).isShown)

        tab(activity, R.id.nav_videos)
        assertTrue(fragment(activity) is VideoFilesFragment)
    }

    @Test
    fun linkAddedInTheDialogIsListedKeptOpenedEditedAndDeleted() {
        var controller = start()
        tab(controller.get(), R.id.nav_links)
        controller.get().findViewById<View>(R.id.btn_add_link).performClick()
        fill("News", "https://host/page.html", 1)
        // A valid save closes the dialog, and the new row shows the name followed by the link.
        assertTrue(!dialog().isShowing)
        assertEquals(listOf("News https://host/page.html"), rows(controller.get()))

        // kept across the activity's re-creation and a new start
        controller = controller.recreate().also { idle() }
        assertEquals(listOf("News https://host/page.html"), rows(controller.get()))
        // The first activity is destroyed before a fresh one starts, so the next check passes only
        // if the link was read back from storage.
        controller.pause().stop().destroy()
        controller = start()
        tab(controller.get(), R.id.nav_links)
        val activity = controller.get()
        assertEquals(listOf("News https://host/page.html"), rows(activity))

        // a row opens the player its type names, with its link
        row(activity, 0).performClick()
        // nextStartedActivity takes the intent from the shadow's queue, so each call sees each
        // started activity only once.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebPlayerActivity::class.java.name, started.component!!.className)
        assertEquals("https://host/page.html", started.getStringExtra("link"))

        row(activity, 0, R.id.img_edit).performClick()
        idle()
        // Edit opens the same dialog filled with the saved row's name and its spinner position 1.
        assertEquals("News", dialog().findViewById<EditText>(R.id.text_name_link)!!.text.toString())
        assertEquals(1, dialog().findViewById<Spinner>(R.id.spinner_type_players)!!.selectedItemPosition)
        fill("Clip", "https://host/clip.mp4", 0)
        // Saving the edit replaces the row in place, so there is still exactly one.
        assertEquals(listOf("Clip https://host/clip.mp4"), rows(activity))
        row(activity, 0).performClick()
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        row(activity, 0, R.id.img_delete).performClick()
        assertEquals(emptyList<String>(), rows(activity))
        // After the last delete, the stored value is an empty JSON array rather than being
        // removed.
        assertEquals("[]", activity.getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE).getString("links", null))
    }

    @Test
    fun emptyNameOrLinkIsRefusedWithTheDialogsMessage() {
        val activity = start().get()
        tab(activity, R.id.nav_links)
        activity.findViewById<View>(R.id.btn_add_link).performClick()
        // A link of two spaces counts as empty, just like a missing one.
        fill("News", "  ", 0)
        assertTrue(dialog().isShowing)
        assertEquals("Enter a name and a link", dialog().findViewById<TextView>(R.id.text_show_message)!!.text.toString())
        // The refused entry leaves the list empty.
        assertEquals(emptyList<String>(), rows(activity))
    }

    @Test
    fun adRowAfterEverySevenLinksLeavesEachRowOnItsOwnLink() {
        // Eight links, numbered 0 to 7, written in the JSON form the app stores, each with
        // typePlayer 0.
        val links = (0..7).joinToString(",") { """{"nameLink":"n$it","link":"https://host/$it.mp4","typePlayer":0}""" }
        // commit writes synchronously, so the activity started next reads the seeded list.
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE)
            .edit().putString("links", "[$links]").commit()
        val activity = start().get()
        tab(activity, R.id.nav_links)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_link)
        // Eight links plus one ad row after the seventh give nine adapter items.
        assertEquals(9, list.adapter!!.itemCount)
        assertEquals((0..7).map { "n$it https://host/$it.mp4" }, rows(activity))
        // Child 7 is that ad row, which has no name_link.
        assertTrue(list.getChildAt(7).findViewById<View>(R.id.name_link) == null)

        row(activity, 7).performClick()
        // The eighth link row still opens link 7, so the ad row does not shift which link a row
        // opens.
        assertEquals("https://host/7.mp4", shadowOf(activity).nextStartedActivity.getStringExtra("link"))
    }
}
