/*
 * Returns true only when the connectivity service exists and its active network is connected;
 * otherwise it returns false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Connectivity check (also called FeatureFlags.NetworkChecker). */
object NetworkChecker {
    @Suppress("DEPRECATION")
    fun isAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
