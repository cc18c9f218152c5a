/*
 * Checks that showing the consent form on a set-up activity leaves a visible AlertDialog listing
 * three items once queued main-thread work has run.
 */
package app.check

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    @Test
    fun showsTheLoadedFormWithTheThreeChoices() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConsentManager(activity).showConsentForm()
        // Runs posted main-thread work so a dialog shown from it exists before
        // getLatestAlertDialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(3, shadowOf(dialog).items.size)
    }
}
