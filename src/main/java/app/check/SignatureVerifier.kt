/*
 * Checks that the app's signing certificate matches one of a fixed set of expected SHA-1
 * fingerprints. getSignatureSha1 reads the first package signature, parses it as an X.509
 * certificate and digests its encoding, and toColonHex formats the digest. verifySignature
 * compares the result against its list.
 */
package app.check

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class SignatureVerifier(private val context: Context) {

    /**
     * Formats bytes as uppercase two-digit hex joined by colons, so 20 SHA-1 bytes give 59
     * characters.
     */
    fun toColonHex(input: ByteArray): String {
        val result = StringBuilder(input.size * 2)
        var str: String
        val l = input.size - 1
        for (i in 0..l) {
            var byteLength = input[i].toInt()
            // byteLength now holds the hex string's length, not the byte value.
            str = Integer.toHexString(byteLength).also { byteLength = it.length }
            if (byteLength == 1) str = "0$str"
            // Negative bytes sign-extend, so -1 gives "ffffffff" and only the last two characters,
            // "ff", are kept, which become "FF".
            if (byteLength > 2) str = str.substring(byteLength - 2, byteLength)
            str = str.toUpperCase(); result.append(str)
            if (i < input.size - 1) result.append(':')
        }
        return result.toString()
    }

    fun getSignatureSha1(): String? {
        val packageName: String = context.getPackageName()
        val manager: PackageManager = context.getPackageManager()
        var info: PackageInfo? = null
        try {
            // GET_SIGNATURES fills info.signatures, and only element 0 is read below.
            info = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val sigBytes: ByteArray = info!!.signatures!![0].toByteArray()

        val input: InputStream = ByteArrayInputStream(sigBytes)
        var cf: CertificateFactory? = null
        try {
            cf = CertificateFactory.getInstance("X509")
        } catch (e: CertificateException) {
            e.printStackTrace()
        }

        var c: X509Certificate? = null
        try {
            c = cf!!.generateCertificate(input) as X509Certificate
        } catch (e: CertificateException) {
            e.printStackTrace()
        }

        return try {
            val md = MessageDigest.getInstance("SHA1")
            // The digest covers the whole encoded certificate, and any failure in this block makes
            // the method return null.
            val publicKey: ByteArray = md.digest(c!!.encoded)
            toColonHex(publicKey)
        } catch (e: Exception) {
            null
        }
    }

    // Throws when the signing certificate's SHA-1 cannot be determined or is not one of the expected ones.
    fun verifySignature() {
        val realSHa = arrayOf(
            "AA:6F:61:34:42:26:03:8D:41:2D:70:FA:47:39:2F:80:65:6B:11:3C",
            "36:46:70:4C:3B:AA:E1:A5:55:77:B6:B5:FD:2F:6D:2F:6D:D0:FA:AD"
        )
        // The value must match an entry exactly, including uppercase letters and colons.
        val signatureHex = getSignatureSha1()

        // A match leaves the method normally, while null, empty or unknown fingerprints fall
        // through to the throw.
        if (signatureHex != null && signatureHex.length != 0 && realSHa.contains(
                signatureHex
            )
        ) {
        } else {
            throw Exception("can not open app")
        }
    }
}
