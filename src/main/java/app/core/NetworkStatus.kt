/*
 * Reports whether the active network has capabilities, using the app-wide context; with no active
 * network the capabilities are null, so it returns false.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager

object NetworkStatus {

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        return connectivityManager.getNetworkCapabilities(network) != null
    }
}
