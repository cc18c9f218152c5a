/*
 * Answers platform feature queries: Fire TV hardware, and leanback support, which is reported
 * false below Lollipop.
 */
package app.ads2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object DeviceTypeDetector {

    fun isFireTv(context: Context) = context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")

    fun hasLeanback(context: Context) = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ->
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        else -> false
    }
}
