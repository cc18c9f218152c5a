package security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * A device counts as rooted when its build is signed with test keys, an su binary is in one of
 * the usual places, or a root manager app is installed.
 */
class RootChecker(private val context: Context) {

    /**
     * Superuser.apk is checked by file presence, like the su paths.
     */
    private val suPaths = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
        "/su/bin/su", "/system/app/Superuser.apk"
    )

    private val rootApps = arrayOf(
        "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
        "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.kingroot.kinguser"
    )

    fun isRooted(): Boolean {
        // A null Build.TAGS counts as not test-keys. The checks stop at the first hit, with the
        // cheapest first.
        return Build.TAGS?.contains("test-keys") == true
                || suPaths.any { File(it).exists() }
                || rootApps.any { isInstalled(it) }
    }

    private fun isInstalled(packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            // Only a missing package means false; any other exception reaches the caller.
            false
        }
    }
}
