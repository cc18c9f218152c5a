package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object VpnChecker {

    /** True when any network of the device goes through a VPN. */
    fun isVpnActive(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.allNetworks.any {
            // A network whose capabilities are gone by the time they are read counts as no VPN.
            manager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }
    }
}
