/*
 * Checks that the verifier rejects the app both with Robolectric's default package signature and
 * with a self-signed test certificate installed in its place. The certificate is placed on the
 * package info that Robolectric's shadow package manager returns, so the verifier reads it as the
 * app's signing certificate. getSignatureSha1 is expected to give its SHA-1 as colon-separated
 * upper-case hex pairs.
 */
package app.check

import android.content.pm.Signature
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignatureVerifierTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun refusesRobolectricsSignatureAndAnUnlistedCertificate() {
        // The first check accepts an exception of any type.
        assertThrows(Exception::class.java) { SignatureVerifier(app).verifySignature() }

        // A self-signed test certificate (made with openssl; its SHA-1 as openssl prints it below).
        val cert = Base64.decode(
            "MIIBdDCCARugAwIBAgIUXi3ldssRmkQBRY3nUK8bmsgU/o0wCgYIKoZIzj0EAwIwDzENMAsGA1UEAwwEdGVzdDAgFw0yNjEy" +
                "MTIyMDIzMzhaGA8yMTI2MTExODIwMjMzOFowDzENMAsGA1UEAwwEdGVzdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABNRA" +
                "n4dbvJRlXvnYpStW2PcYaWFbhjpoUPufZrst0ee2Dsij3f507FMazLca9JdK6b92l6cFdGRMwUxRR+aZZjajUzBRMB0GA1Ud" +
                "DgQWBBTlfaHtOGtI67le1iyBSeWhrdv6xjAfBgNVHSMEGDAWgBTlfaHtOGtI67le1iyBSeWhrdv6xjAPBgNVHRMBAf8EBTAD" +
                "AQH/MAoGCCqGSM49BAMCA0cAMEQCIE6/or0nzi9ushrqx6aW4A8eEV+so0/gzx9Yw9HJYwLmAiAsf/Juj7NtUvHVZ74gYrcb" +
                "p/BTdmPBI1pD2Dlhv7PHog==", Base64.DEFAULT)
        // Replaces the signatures on the package info the shadow package manager keeps, so later
        // lookups for this package see the test certificate.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature(cert))
        // A new verifier is built after the change, so it reads the replaced signatures.
        val verifier = SignatureVerifier(app)
        assertEquals("7F:ED:39:89:65:8D:61:E3:D5:F4:08:51:6E:8A:71:55:BE:94:6E:1C", verifier.getSignatureSha1())
        // Unlike the first check, this one also asserts the exact rejection message.
        val error = assertThrows(Exception::class.java) { verifier.verifySignature() }
        assertEquals("can not open app", error.message)
    }
}
