package app.config

import android.app.Application
import android.content.res.Resources
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Sizes of the system bars, and whether their icons are drawn dark (for a light bar) or light.
 * Heights are the platform's dimensions, read through the application once [init] has run.
 */
object NavBarHelper {
    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }

    private fun systemDimen(name: String): Int {
        val resources = application?.resources ?: Resources.getSystem()
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id != 0) resources.getDimensionPixelSize(id) else 0
    }

    /** Height of the navigation bar in pixels; 0 when the platform has none. */
    val navigationBarHeight: Int
        get() = systemDimen("navigation_bar_height")

    fun getNavBarHeight(): Int = navigationBarHeight

    /** Height of the status bar in pixels. */
    fun getStatusHeight(): Int = systemDimen("status_bar_height")

    /** Dark status bar icons when [light] (a light bar), light icons otherwise. */
    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setStatusBarLight(window: Window, light: Boolean) = setLightStatusBar(window, light)

    /** Dark navigation bar icons when [light] (a light bar), light icons otherwise. */
    @JvmStatic
    fun setLightNavigation(window: Window, light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = light
    }

    @JvmStatic
    fun setLightNavBar(window: Window, light: Boolean) = setLightNavigation(window, light)

    @JvmStatic
    fun updateNavBar(window: Window, light: Boolean) = setLightNavigation(window, light)
}
