/*
 * Top-level helpers for context lookup, identifiers, device state and opening links; each works on
 * its own and none keeps state.
 */
package app.config

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garlavio.DonnerApplication
import com.garlavio.base.page.WebViewActivity
import java.util.UUID

/**
 * Unwraps the given context through baseContext, recursively, until an AppCompatActivity appears.
 * A chain that ends in a non-wrapper context without finding one yields null.
 */
fun View.findAppCompatActivity(context: Context): AppCompatActivity? {
    return if (context is AppCompatActivity) {
        context
    } else if (context is ContextWrapper) {
        findAppCompatActivity(context.baseContext)
    } else {
         null
    }
}

/**
 * The standard UUID string form is 36 characters, so the truncate and pad branches only guarantee
 * that length; any padding uses "A".
 */
fun generateUuid36(): String {
    var uuid36 = UUID.randomUUID().toString()
    if (uuid36.length > 36) return uuid36.substring(0, 36)
    if (uuid36.length < 36) {
        val sb = StringBuilder(uuid36)
        val complement = 36 - uuid36.length
        repeat(complement) {
            sb.append("A")
        }
        uuid36 = sb.toString()
    }
    return uuid36
}

fun Context.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun isNetworkAvailable(context: Context?): Boolean {
    if (context == null) return false
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when there is no active default network, which gives false.
    val networkInfo = cm.activeNetworkInfo
    return networkInfo != null && networkInfo.isAvailable
}

/**
 * An empty map gives true, because no entry is false.
 */
fun allPermissionsGranted(permissions: Map<String, Boolean>): Boolean {
    for (isGranted in permissions.values) {
        if (!isGranted) return false
    }
    return true
}

fun isTabletLayout(): Boolean {
    // Keeps only the size bits of screenLayout, read from the application's configuration. LARGE
    // and XLARGE count as tablet; SMALL, NORMAL and undefined do not.
    val screenSize = DonnerApplication.instance.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
    return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE
}

/**
 * With openByUri, the URL goes to whatever app handles ACTION_VIEW. NEW_TASK is set because the
 * application context starts it. If no app can handle the URL, nothing opens and no error reaches
 * the caller. Otherwise the URL opens in the in-app WebViewActivity.
 */
fun openUrl(url: String, openByUri: Boolean = false) {
    if (openByUri) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            DonnerApplication.instance.startActivity(intent)
        } catch (t: ActivityNotFoundException) {

        }
    } else {
        WebViewActivity.Companion.builder(DonnerApplication.instance)
            .url(url)
            .start()
    }
}
