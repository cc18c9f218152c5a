/*
 * Fetches advertising ID info on a background thread and hands it to the listener back on the main
 * thread in onPostExecute.
 */
package app.ads2

import android.content.Context
import android.os.AsyncTask
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import yn.a_2

class AdIdTask(
    private val mContext: Context,
    private val mAdIdTaskListener: AdIdListener
) : AsyncTask<Void, Void, AdvertisingIdClient.Info>() {
    override fun doInBackground(vararg voids: Void?): AdvertisingIdClient.Info? {
        var adInfo: AdvertisingIdClient.Info? = null
        try {
            // Any exception is passed to a_2.c and adInfo stays null, so the listener then
            // receives null.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext)
        } catch (e: Exception) {
            a_2.c(e)
        }
        return adInfo
    }

    override fun onPostExecute(result: AdvertisingIdClient.Info?) {
        super.onPostExecute(result)
        mAdIdTaskListener.onAdIdLoaded(result)
    }
    interface AdIdListener {
        fun onAdIdLoaded(adid: AdvertisingIdClient.Info?)
    }
}
