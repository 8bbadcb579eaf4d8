package app.config

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Shows or hides the system bars of a page that plays a web page's video full screen. The web
 * pages pass false when the video enters full screen and true when it leaves it.
 */
object WindowUtils {
    fun setFullscreen(activity: Activity, showSystemBars: Boolean) {
        val window = activity.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (showSystemBars) {
            controller.show(WindowInsetsCompat.Type.systemBars())
        } else {
            // Swiping from an edge shows the bars for a moment without leaving full screen.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}

/** The same as WindowUtils.setFullscreen for this activity. */
fun Activity.setFullScreen(showSystemBars: Boolean) = WindowUtils.setFullscreen(this, showSystemBars)
