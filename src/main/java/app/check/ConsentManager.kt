/*
 * Builds a consent form that offers personalized, non-personalized and ad-free choices and links
 * to a privacy policy URL. showConsentForm assigns form first and only then calls load, so the
 * listener can show it once loading finishes; the opened, closed and error callbacks do nothing.
 */
package app.check

import android.content.Context

import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentStatus

import java.net.MalformedURLException
import java.net.URL

class ConsentManager(context: Context) {
    lateinit var form: ConsentForm
    private val context: Context = context
    fun showConsentForm() {
        var privacyUrl: URL? = null
        try {
            privacyUrl =
                URL("https://consent-page.example/home")
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        form = ConsentForm.Builder(context, privacyUrl).withListener(object : ConsentFormListener() {
            override fun onConsentFormLoaded() {
                // This runs after load() below has finished loading, when form is already
                // assigned.
                form.show()
            }
            override fun onConsentFormOpened() {}
            override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean) {}
            override fun onConsentFormError(errorDescription: String) {}
        }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().withAdFreeOption().build()
        form.load()
    }

}
