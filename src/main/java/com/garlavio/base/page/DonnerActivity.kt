/*
 * Base activity that other pages extend. It sets up the font, edge-to-edge system bars and a weak
 * main-thread handler in onCreate, and tears them down in onDestroy. Permission requests go
 * through two launchers, and their results are turned into calls on whichever callback properties
 * a subclass has set beforehand. Back handling asks an optional listener before falling back to
 * the default. Page duration is measured from each onResume to the next onStop. Global sign-out
 * and language events observed over LiveEventBus close the page, with exceptions for the splash
 * page.
 */
package com.garlavio.base.page

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import analytics.PageDurationTracker
import com.garlavio.doriff.R
import com.garlavio.splash.pages.SplashActivity
import com.garlavio.ui.activity.QuarolioActivity
import com.garlavio.user.pages.SignInRouterActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.devicedialog.GuitarConnectGate
import font.FontDelegate
import tracker.ActivityTracker
import java.lang.ref.WeakReference

abstract class DonnerActivity : QuarolioActivity() {
    /**
     * Reset in onCreate and set to true on the first onResume, so subclasses can tell the first
     * resume from later ones.
     */
    var firstResumeDone = false
    /**
     * Receives the full grant map and the permissions denied with no rationale offered. Set it
     * before launching multiplePermissionsLauncher, because a null callback is skipped.
     */
    var multiplePermissionsResult: ((Map<String, Boolean>, List<String>) -> Unit)? = null
    var permissionResult: ((Boolean, Boolean) -> Unit)? = null
    var permissionWithExplainResult: ((Boolean?, Boolean?) -> Unit)? = null

    var fontDelegate: FontDelegate? = null
    var weakHandler: DonnerActivity.WeakHandler? = null
    /**
     * Timestamp of the latest onResume; onStop subtracts it to get the visible time reported to
     * PageDurationTracker.
     */
    private var showPageTime: Long = 0
    var isPause: Boolean = true
    private var onBackPressedListener: DonnerActivity.OnBackPressedListener? =
        null

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the result
     * API requires. The launched screen answers through the result and never_granted extras read
     * in dispatchPermissionWithExplain.
     */
    val permissionWithExplainLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            dispatchPermissionWithExplain(result)
        }

    // Register for multiple permissions callback
    val multiplePermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            dispatchMultiplePermissions(permissions)
        }

    /**
     * Dispatch multiple permissions result
     */
    private fun dispatchMultiplePermissions(permissions: Map<String, Boolean>) {
        // Check for permanently denied permissions
        val permanentlyDenied = permissions.filter { (permission, granted) ->
            !granted && !shouldShowRequestPermissionRationale(permission)
        }.map { it.key }

        // Call multiple permissions callback
        multiplePermissionsResult?.invoke(permissions, permanentlyDenied)

        // If only one permission, also call single permission callback
        if (permissions.size == 1) {
            // The single-result callback also fires only for a one-entry request; with two or more
            // permissions, permissionResult is never called.
            val permission = permissions.keys.first()
            val granted = permissions.values.first()
            val isPermanentlyDenied = !shouldShowRequestPermissionRationale(permission)
            permissionResult?.invoke(granted, isPermanentlyDenied)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps a delegate that was already assigned, and applies the font before super.onCreate
        // runs.
        fontDelegate = fontDelegate ?: FontDelegate(this)
        applyFont()
        super.onCreate(savedInstanceState)
        weakHandler = WeakHandler(this)
        // Both observers are bound to this activity's lifecycle, so they stop receiving events
        // once it is destroyed.
        LiveEventBus.get<Int>("signout").observe(this, ::onSignOut)
        LiveEventBus.get<Any>("update_language").observe(this, ::onLanguageUpdate)
        // Immersive status bar
        enableEdgeToEdge(SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT))
        //Set default to light mode
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        window.decorView.setBackgroundColor(getColor(R.color.bg_common))
        firstResumeDone = false
    }

    override fun onDestroy() {
        // A null token matches every pending message and callback, so nothing queued can reach
        // handleMsg after destruction.
        weakHandler?.removeCallbacksAndMessages(null)
        weakHandler = null
        onBackPressedListener = null
        ActivityTracker.remove(this)
        super.onDestroy()
    }

    fun setOnBackPressedListener(onBackPressedListener: DonnerActivity.OnBackPressedListener?) {
        this.onBackPressedListener = onBackPressedListener
    }

    fun setTitleBarDark(@ColorRes color: Int = R.color.bg_title_bar_color) {
        val toolBar: ViewGroup? = findViewById(R.id.title)
        toolBar?.setBackgroundColor(resources.getColor(color, theme))
        setStatusBarDark(R.color.bg_title_bar_color)
    }

    fun setTitleBarLight(@ColorRes color: Int = R.color.white) {
        val toolBar: ViewGroup? = findViewById(R.id.title)
        toolBar?.setBackgroundColor(resources.getColor(color, theme))
        setStatusBarLight(R.color.white)
    }

    fun setStatusBarLight() {
        setStatusBarDark(R.color.white)
    }

    fun setStatusBarDark(){
        setStatusBarDark(R.color.bg_title_bar_color)
    }

    fun setStatusBarDefault(){
        setStatusBarDark(R.color.bg_common)
    }

    /**
     * this is fast handler, please remove it once onDestroy called
     */
    /**
     * Pads the content view by the system bar insets (the page draws edge to edge): the bottom
     * inset only when paddingBottom is set, the top inset only when paddingTop is set.
     */
    fun applyWindowInsets(paddingBottom: Boolean, paddingTop: Boolean) {
        val content = findViewById<ViewGroup>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Left and right padding are kept. A side that was not requested is set to 0,
            // overwriting any padding it had. Example: paddingTop true, paddingBottom false, a
            // 24px status bar and a 48px navigation bar give top 24 and bottom 0.
            view.setPadding(view.paddingLeft, if (paddingTop) bars.top else 0, view.paddingRight, if (paddingBottom) bars.bottom else 0)
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * WeakHandler calls this for each message it receives while the page is alive; it is empty by
     * default so subclasses can override it.
     */
    open fun handleMsg(msg: Message) {

    }

    fun applyFont() {
        fontDelegate?.applyFont()
    }
    override fun onBackPressed() {
        val mListener = onBackPressedListener
        return if (mListener != null && mListener.consumeBack()) {
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 4 is KeyEvent.KEYCODE_BACK. A listener that consumes it stops the event here; otherwise
        // the default key handling runs.
        if (keyCode == 4) {
            val mListener: DonnerActivity.OnBackPressedListener? = onBackPressedListener
            if (mListener != null && mListener.consumeBack()) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        isPause = true
        super.onPause()
    }

    override fun onResume() {
        isPause = false
        // Each resume restarts the clock. Example: resumed at 1000 ms and stopped at 4500 ms
        // reports 3500 ms.
        showPageTime = System.currentTimeMillis()
        super.onResume()
        if (!firstResumeDone) {
            firstResumeDone = true
        }

    }

    override fun onStart() {
        super.onStart()
        // Re-dispatches insets every time the page starts, so the listener set in
        // applyWindowInsets applies padding again.
        ViewCompat.requestApplyInsets(window.decorView)
    }

    override fun onStop() {
        super.onStop()
        PageDurationTracker.track(System.currentTimeMillis() - showPageTime, this)
    }

    /**
     * Handle user session
     */
    private fun onSignOut(type: Int?) {
        GuitarConnectGate.setSignedOut(true)
        val className = localClassName
        // Type 1 forces the redirect even on the splash page. Any other type, including null,
        // redirects on every page except the splash page. The signed-out flag is set in every
        // case.
        if (type == 1 || !className.endsWith(".${SplashActivity::class.simpleName}")) {
            SignInRouterActivity.with(this)
                .clearTask(true)
                .start()
            finish()
        }
    }
    /**
     * Handle user language change
     */
    private fun onLanguageUpdate(o: Any?) {
        val className = localClassName
        // The splash page stays open; every other page is finished.
        if (!className.endsWith(".${SplashActivity::class.simpleName}")) {
            finish()
        }
    }

    // 申请权限并提供解释
    /**
     * Internal method to dispatch the permission with explain result
     */
    private fun dispatchPermissionWithExplain(result: ActivityResult) {
        val intent = result.data
        intent?.extras?.let { bundle ->
            val resultKey = bundle.keySet()?.find { it == "result" }
            // Only a result carrying a "result" extra counts as an answer. A missing intent,
            // missing extras or a missing key all report (null, null).
            if (resultKey != null) {
                // The key is known to exist here, so the true and false defaults apply only when
                // the extra is not a boolean.
                val isGranted = result.data?.getBooleanExtra("result", true)
                val neverGranted = result.data?.getBooleanExtra("never_granted", false)
                permissionWithExplainResult?.invoke(isGranted, neverGranted)
                return
            }
        }
        // If result is null or data is missing, treat as error/denied
        permissionWithExplainResult?.invoke(null, null)
    }

    /**
     * Posts to the main looper and holds the activity only weakly, so queued messages do not keep
     * a closed page in memory.
     */
    class WeakHandler(activity: DonnerActivity) :
        Handler(Looper.getMainLooper()) {
        var activityRef: WeakReference<DonnerActivity>? = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val mActivity = activityRef?.get()
            // Messages that arrive after the activity is collected, finishing or destroyed are
            // dropped silently.
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed) {
                mActivity.handleMsg(msg)
            }
        }

    }

    /**
     * Set through setOnBackPressedListener; both onBackPressed and onKeyDown ask it before the
     * default back handling runs.
     */
    fun interface OnBackPressedListener {
        /**
         *
         * @return true if the listener has consumed the event, false otherwise.
         */
        fun consumeBack(): Boolean
    }

}
