/*
 * Runs the advertising id task with no Play services available and checks that the listener gets
 * exactly one call, with null, on the main thread.
 */
package app.ads2

import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdIdTaskTest {
    @Test
    fun withoutPlayServicesTheListenerGetsNoIdOnTheMainThread() {
        val calls = ArrayList<AdvertisingIdClient.Info?>()
        val task = AdIdTask(RuntimeEnvironment.getApplication(), object : AdIdTask.AdIdListener {
            override fun onAdIdLoaded(adid: AdvertisingIdClient.Info?) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper())
                calls.add(adid)
            }
        })
        task.execute()
        // get() waits for the background work; the result is then posted to the main looper, which
        // idle() runs before the count is checked.
        task.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls.size)
        assertNull(calls[0])
    }
}
