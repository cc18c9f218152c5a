/*
 * Robolectric tests of the main screen's video list, backed by an in-memory media store registered
 * under the "media" authority. Each test clears the ad singletons by reflection, adds videos
 * through the content resolver, starts MainActivity and reads the RecyclerView rows after forcing
 * a layout tall enough for all of them. The tests cover newest-first order and updates after
 * change notifications, the permission prompt and retry, a re-created fragment view and the
 * observer on the view model's videos, and the promo rows mixed in from a JSON file whose path is
 * set through a system property.
 */
package app.media

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Video.Media
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads3.RemoteAdsLoader
import app.ads4.AdsManager
import app.ads4.FacebookAds
import app.ads4.IronSourceAds
import app.ads4.TapdaqAdsManager
import com.dev_man.o_url_player.R
import com.dravezo.anasmugally.Ads.AdsControl
import com.dravezo.o_url_player.UI.Main.MainActivity
import com.dravezo.o_url_player.UI.Player.VideoPlayerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import core.SdkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoFilesFragmentTest {
    /** The device's media store: a video table that reports each insert. */
    class VideoStore : ContentProvider() {
        /**
         * SQLiteDatabase.create(null) opens an in-memory database, so each provider instance
         * starts with an empty table. The columns use MediaStore's names, so a query for
         * Media.DISPLAY_NAME and Media.DATE_ADDED finds them.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _display_name TEXT, date_added INTEGER)")
        }

        override fun onCreate() = true
        /**
         * Projection, selection, arguments and sort order are passed straight through, so the
         * caller's sort clause alone decides the row order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
            db.query("video", projection, selection, args, null, null, sortOrder)

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val id = db.insert("video", null, values)
            // notifyChange on the insert uri lets observers registered for it see the new row. The
            // test that expects the list to grow after a later insert depends on this.
            context!!.contentResolver.notifyChange(uri, null)
            // The returned uri ends in the row id. On an empty table, INTEGER PRIMARY KEY ids
            // start at 1 and follow insert order, which is why the third video added opens with id
            // 3.
            return ContentUris.withAppendedId(uri, id)
        }

        override fun getType(uri: Uri): String? = null
        /**
         * Delete and update change nothing and report 0 rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // the ad singletons outlive a test in Robolectric's class loader
        for (type in listOf(AdsControl::class.java, AdsManager::class.java, FacebookAds::class.java,
                IronSourceAds::class.java, TapdaqAdsManager::class.java, SdkManager::class.java)) {
            // Each class's static field named "instance" is set to null through reflection, so the
            // next access finds no cached object left over from an earlier test.
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // Registers a new VideoStore under "media", the authority of Media.EXTERNAL_CONTENT_URI,
        // so no rows carry over between tests.
        Robolectric.setupContentProvider(VideoStore::class.java, "media")
    }

    @After
    fun clear() {
        // Only the promo test sets this property. Clearing it keeps its file out of the tests that
        // follow.
        System.clearProperty("firestore.data.secondary")
    }

    /**
     * Runs every task queued on the main looper, including callbacks fired by notifyChange.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idling after the insert lets any list refresh that the change notification triggers finish
     * before the next step.
     */
    private fun addVideo(name: String, dateAdded: Long) {
        app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(Media.DISPLAY_NAME, name)
            put(Media.DATE_ADDED, dateAdded)
        })
        idle()
    }

    /**
     * The activity is taken to the resumed state and the looper drained, so the first load has
     * reached the list.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** The list's rows, laid out in full. */
    private fun rows(activity: MainActivity): List<View> {
        // A fixed 480 by 20000 px measure and layout makes the RecyclerView bind a child for each
        // row these tests use, so childCount matches the item count; the promo test expects 33.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Promo rows have no videotitle view. findViewById returns null for them and mapNotNull drops
     * them, so only video titles are listed.
     */
    private fun titles(activity: MainActivity) = rows(activity).mapNotNull { it.findViewById<TextView>(R.id.videotitle)?.text?.toString() }

    @Test
    fun listShowsTheStoresVideosNewestFirstAndATapOpensThePlayer() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The dates are inserted out of order (100, 300, 200), so the expected new, mid, old order
        // comes from sorting by date_added in descending order, not from insertion.
        addVideo("old.mp4", 100)
        addVideo("new.mp4", 300)
        addVideo("mid.mp4", 200)
        val activity = start()
        assertEquals(listOf("new.mp4", "mid.mp4", "old.mp4"), titles(activity))

        // a video added later is listed as the store reports it
        addVideo("latest.mp4", 400)
        assertEquals(listOf("latest.mp4", "new.mp4", "mid.mp4", "old.mp4"), titles(activity))

        // After the fourth insert the order is latest, new, mid, old, so index 2 is mid.mp4. Its
        // store id is 3, which the player's "link" extra carries.
        rows(activity)[2].findViewById<View>(R.id.lay_video).performClick() // mid.mp4, the third added
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        assertEquals("content://media/external/video/media/3", started.getStringExtra("link"))
    }

    @Test
    fun withoutPermissionThePermissionLayoutAsksAndRetryListsOnceGranted() {
        // No permission is granted, so the video exists but the list stays hidden behind the
        // permission layout.
        addVideo("clip.mp4", 100)
        val activity = start()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.permission_layout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_view).visibility)

        // The button only requests the permission. The test grants it through the shadow, and the
        // retry button then loads the list.
        activity.findViewById<View>(R.id.permission_button).performClick()
        assertTrue(Manifest.permission.READ_EXTERNAL_STORAGE in
                shadowOf(activity).lastRequestedPermission.requestedPermissions)

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.findViewById<View>(R.id.retry_button).performClick()
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.permission_layout).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.recycler_view).visibility)
        assertEquals(listOf("clip.mp4"), titles(activity))
    }

    @Test
    fun aRecreatedViewListsTheVideosAndTheLeftTabObservesNoMore() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        addVideo("clip.mp4", 100)
        val activity = start()
        val fragments = activity.supportFragmentManager
        val fragment = fragments.findFragmentById(R.id.frame_layout)!!
        // the view is made again, as when the fragment comes back from a back stack
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        // After detach and attach the view is built again and bound to the same single video.
        assertEquals(listOf("clip.mp4"), titles(activity))

        // Switching the bottom navigation to nav_links leaves the video tab. VideoViewModel taken
        // from the activity's ViewModelProvider is the instance kept for the activity, and nothing
        // should still observe its videos.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_bar).selectedItemId = R.id.nav_links
        idle()
        assertFalse(ViewModelProvider(activity).get(VideoViewModel::class.java).videos.hasObservers())
    }

    @Test
    fun promoRowsComeFromTheRemoteListNewestFirstSkippingInstalledApps() {
        // Builds one JSON entry whose store url ends with "id=" followed by the package name.
        fun app(name: String, pkg: String) =
            """{"nameApp": "$name", "decApp": "About $name", "urlApp": "https://store.example/details?id=$pkg", "urlImageApp": "file:///none.png"}"""
        val store = folder.newFile("ads.json")
        // Ads are keyed by id under "en". Entry "4" has only a name and "3" points at a package
        // installed below, so only "2" (Two) and "1" (One) are expected, in that order.
        store.writeText("""{"ads": {"en": {"1": ${app("One", "com.example.one")}, "3": ${app("Mine", "com.example.mine")},
            "2": ${app("Two", "com.example.two")}, "4": {"nameApp": "Broken"}}}}""")
        System.setProperty("firestore.data.secondary", store.path)
        // With com.example.mine installed, the package manager reports it, and entry "3" is left
        // out of the promos.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.mine"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.mine" }
        })
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Videos are dated 1 to 31, so they list newest first from v31 down to v1.
        for (i in 1..31) addVideo("v$i.mp4", i.toLong())
        val activity = start()

        // after every 15 videos: the promo apps by id, newest first
        val rows = rows(activity)
        // Worked layout: rows 0 to 14 are v31 to v17, row 15 is Two, rows 16 to 30 are v16 to v2,
        // row 31 is One and row 32 is v1. That gives 31 videos + 2 promos = 33 rows.
        assertEquals(33, rows.size)
        assertEquals(listOf(15 to "Two", 31 to "One"), rows.withIndex()
            .mapNotNull { (i, row) -> row.findViewById<TextView>(R.id.my_app_name)?.let { i to it.text.toString() } })
        assertEquals("v16.mp4", rows[16].findViewById<TextView>(R.id.videotitle).text)

        // Tapping a promo row starts an ACTION_VIEW intent with that app's store url as its data.
        rows[15].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://store.example/details?id=com.example.two", started.dataString)

        // a fetch that found ads is done loading
        val loader = RemoteAdsLoader().apply { loadAds(app, null) }
        // Idling lets the posted fetch result run before the loading flag is read.
        idle()
        assertFalse(loader.loading)
    }
}
