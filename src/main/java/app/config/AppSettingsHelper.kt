/*
 * Gathers stateless helpers for an activity's window and system bars, plus checks and launches for
 * apps and packages. The edge-to-edge helpers work as a set. setFullScreen(activity, true) or
 * setImmersive lets content draw beneath the bars, hideStatusBar and hideNavigationBar hide them,
 * and applyStatusBarInset or applyNavigationBarInset pads views so content stays clear of bars
 * that are still shown. Helpers that take a Context reach the window through findActivity, which
 * unwraps ContextWrapper chains; when no activity is found, they do nothing. The only shared state
 * is savedSystemUiVisibility, which hideSystemUi overwrites on each call.
 */
package app.config

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.util.Locale

object AppSettingsHelper {

    /**
     * Does nothing below Android P. On the one brand matched below, the flag value is passed to a
     * hidden Window method through reflection and any failure is ignored. On every other device,
     * the display-cutout mode in the window attributes is set.
     */
    fun setStatusBarDark(activity: AppCompatActivity, isDark: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val layoutParams = activity.window.attributes ?: return
        if (Build.BRAND.lowercase() == "xiaomi") {
            // Xiaomi windows take extra flags through a hidden method
            try {
                val method = Window::class.java.getDeclaredMethod("addExtraFlags", Int::class.java)
                method.invoke(activity.window, if (isDark) 1792 else 0)
            } catch (e: Exception) {
            }
        } else {
            layoutParams.layoutInDisplayCutoutMode = if (isDark) 1 else 0
            // Assigning the attributes back is what makes the window apply the changed mode.
            activity.window.attributes = layoutParams
        }
    }

    /**
     * Returns null when no running process entry has this process's pid.
     */
    fun getCurrentProcessName(context: Context): String? {
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses.firstOrNull { it.pid == pid }?.processName
    }

    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // If the name is not found, the id is 0, and the size lookup then throws
        // Resources.NotFoundException.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * A call with one argument, even one that passes an Activity, reaches this Context overload,
     * since the other overload also needs a Boolean. Without an activity behind the context,
     * nothing changes.
     */
    fun setFullScreen(context: Context) {
        getActivityWindow(context)?.run { setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN) }
    }

    /**
     * Lets the page draw beneath a transparent status bar, so a full-screen web page that keeps its
     * status bar has the bar drawn over it.
     */
    fun enableFullScreen(activity: Activity) {
        val window = activity.window ?: return
        window.statusBarColor = Color.TRANSPARENT
        // ORs into the current flags, so flags set elsewhere stay set.
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    /**
     * Hides the status bar; swiping from the top edge shows it for a moment.
     */
    fun hideStatusBar(activity: Activity) {
        val window = activity.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.statusBars())
    }

    /**
     * Hides the navigation bar; swiping from the bottom edge shows it for a moment.
     */
    fun hideNavigationBar(activity: Activity) {
        val window = activity.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.navigationBars())
    }

    /**
     * Immersive: the content fills the window beneath the hidden system bars; without it the
     * content is fitted between them and the bars are shown again.
     */
    fun setImmersive(activity: Activity, immersive: Boolean) {
        val window = activity.window ?: return
        // Entering immersive hides no bar here; hideStatusBar and hideNavigationBar do that.
        WindowCompat.setDecorFitsSystemWindows(window, !immersive)
        if (!immersive) {
            WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * With fullScreen the content fills the whole window, beneath the system bars; without it the
     * content is fitted between them again.
     */
    fun setFullScreen(activity: Activity, fullScreen: Boolean) {
        val window = activity.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, !fullScreen)
    }

    /**
     * Keeps the page clear of the status bar when it is drawn beneath it: the window's content
     * view is padded at the top by the status bar's height.
     */
    fun applyStatusBarInset(activity: Activity) {
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        // Setting a listener replaces any earlier one on this view. The padding is recomputed on
        // each insets dispatch and only the top value is replaced. Returning the insets unconsumed
        // lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
            insets
        }
    }

    /**
     * Keeps the page clear of the navigation bar when it is drawn beneath it: the page's root view
     * is padded at the bottom by the navigation bar's height.
     */
    fun applyNavigationBarInset(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        // The first child is the view set with setContentView, so this must run after the layout
        // is set; before that there is no child and nothing is registered.
        val root = content.getChildAt(0) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            insets
        }
    }

    fun hideSystemUi(context: Context) {
        // Stores the flags in force before hiding, or 0 when no activity window is found.
        val systemUiVisibility = getActivityWindow(context)?.decorView?.systemUiVisibility
        savedSystemUiVisibility = systemUiVisibility ?: 0

        // Assigns rather than ORs, so every previous flag is replaced by this set.
        getActivityWindow(context)?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    fun hasDisplayCutout(activity: AppCompatActivity): Boolean {
        // From Android P the platform reports the cutout; before the decor view is attached,
        // rootWindowInsets is null and the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val insets = activity.window.decorView.rootWindowInsets
            return insets?.displayCutout != null
        }
        // Below P, each brand has its own probe. Inside runCatching, a successful probe returns
        // its answer from hasDisplayCutout directly; any exception is caught, and the fallback
        // false is returned.
        when (Build.BRAND.lowercase(Locale.getDefault())) {
            "xiaomi" -> {
                runCatching {
                    val c = Class.forName("android.os.SystemProperties")
                    val get = c.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
                    // invoke returns a boxed Integer, and == compares it by value with 1.
                    return get.invoke(c, "ro.miui.notch", 0) == 1
                }
                return false
            }
            "vivo" -> {
                runCatching {
                    val c = Class.forName("android.util.FtFeature")
                    val get = c.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
                    return get.invoke(c, 0x00000020) as Boolean
                }
                return false
            }
            "huawei", "honor" -> {
                runCatching {
                    val c: Class<*> = activity.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                    val get = c.getMethod("hasNotchInScreen")
                    return get.invoke(c) as Boolean
                }
                return false
            }
            "oppo" -> {
                // Answers whether the package manager lists this named system feature.
                return activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is needed. Returns true once
     * startActivity returns, and false on any exception, such as no app handling the market
     * scheme.
     */
    fun openMarketPage(packageName: String): Boolean {
        return runCatching {
            val intent = Intent()
            intent.data = Uri.parse("market://details?id=$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppContextHolder.instance.application.startActivity(intent)
            return true
        }.getOrElse { return false }
    }

    /**
     * NEW_TASK lets a non-Activity context start the settings screen; exceptions from
     * startActivity reach the caller.
     */
    fun openAppSettings(context: Context, packageName: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun isPackageInstalled(packageName: String): Boolean {
        return runCatching {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, and
            // getOrDefault turns that into false.
            AppContextHolder.instance.application.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        }.getOrDefault(false)
    }

    /**
     * Follows baseContext links until an Activity appears. Example: an Application is a
     * ContextWrapper whose base context is not a wrapper, so it yields null.
     */
    fun findActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) return context
        if (context is ContextWrapper) return findActivity(context.baseContext)
        return null
    }

    fun getActivityWindow(context: Context?) = findActivity(context)?.window

    /**
     * Written only by hideSystemUi in this object; it stays 0 until that is first called.
     */
    var savedSystemUiVisibility = 0
}
