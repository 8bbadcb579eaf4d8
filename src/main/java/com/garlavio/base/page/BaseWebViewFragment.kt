/*
 * Hosts a DonnerWebView inside a lazily built FrameLayout and connects the page's browser events
 * to overridable hooks for subclasses. onViewCreated runs in a fixed order: it builds the
 * container, creates the web view, adds it and an optional progress bar, then applies settings,
 * the chrome client, the page client and the JavaScript bridge. A single pending filePathCallback
 * links the file-chooser request to whichever result path answers it: the gallery chooser through
 * onActivityResult, or the camera picker listener. The customView fields are shared by
 * showCustomView, hideCustomView and handleBack, which together manage fullscreen video over the
 * window's decor view.
 */
package com.garlavio.base.page

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.view.children
import app.main.BaseFragment
import app.common.AndroidSdkVersion
import app.config.AppPreferences
import app.config.PermissionUtils
import app.config.setFullScreen
import app.ext.aliveFragmentOrNull
import app.ext.dpToPx
import language.LanguageManager
import logging.Logger
import com.garlavio.doriff.R
import com.garlavio.webview.DonnerWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Subclasses supply the page logic by overriding the empty open hooks below. This class owns the
 * WebView's lifecycle from creation in onViewCreated to destruction in onDestroy.
 */
abstract class BaseWebViewFragment : BaseFragment() {

    private var contentContainer: FrameLayout? = null
    private var webView: DonnerWebView? = null
    /**
     * Single-URI upload callback. It is read only in onActivityResult, and only when
     * filePathCallback is null. No code in this class assigns it.
     */
    var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Holds the pending answer to one file-chooser request. onShowFileChooser sets it, and every
     * path that delivers URIs clears it to null afterwards.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Both addView calls in showCustomView use these layout params, so the video and its holder
     * fill the decor view.
     */
    val fullscreenParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    /**
     * A non-null value means fullscreen content is showing. handleBack and showCustomView check
     * this field before doing anything else.
     */
    var customView: View? = null
    var customViewContainer: FrameLayout? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Time in milliseconds of the previous handleBack call. It is used to detect rapid repeated
     * presses.
     */
    var lastBackTime: Long = 0L
    /**
     * handleBack sets this to true just before it steps back in the web history.
     */
    var backNavigating: Boolean = false

    private var progressBar: ProgressBar? = null
    private var titleView: TextView? = null

    /**
     * configureWebView assigns this value. Calling getUserAgent before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dmUserAgent: String

    fun onViewsAttached() {}

    /**
     * The chosen file comes back through onActivityResult under REQUEST_CODE_FILE_PICKER. That
     * method forwards it to handleFileChooserResult.
     */
    open fun openImageChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_CODE_FILE_PICKER)
    }

    /**
     * Does nothing unless the request code matches and a callback is pending. A cancelled or empty
     * result still invokes the callback with an empty array, so the page's chooser request always
     * gets an answer.
     */
    open fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FILE_PICKER && filePathCallback != null) {
            var result: Array<Uri?>? = null
            if (resultCode == Activity.RESULT_OK && data != null) {
                val dataString = data.dataString
                val clipData = data.clipData
                if (clipData != null) {
                    result = Array<Uri?>(clipData.itemCount) { clipData.getItemAt(it).uri }
                }
                // When both a clip list and a data string are present, the single parsed URI
                // replaces the whole clip list.
                if (dataString != null) result = arrayOf<Uri?>(Uri.parse(dataString))
            }
            val uris = mutableListOf<Uri>()
            // Null URIs are dropped. For example, a clip with three items, one of them null,
            // delivers two URIs.
            result?.let { array -> array.forEach { if (it != null) uris += it } }
            val callback = filePathCallback
            callback!!.onReceiveValue(uris.toTypedArray())
            filePathCallback = null
        }
    }

    /**
     * Returns true when it consumed the press. Closing fullscreen content takes priority over web
     * history, and a false result lets the caller handle the press itself.
     */
    open fun handleBack(): Boolean {
        val current = System.currentTimeMillis()
        // a second back press within 400 ms does not navigate the web history
        val backIgnore = current - lastBackTime < 400
        // The timestamp updates even on an ignored press. Presses at 1000, 1300 and 1600 ms are
        // therefore all within 400 ms of their predecessor, so only the first can go back.
        lastBackTime = current

        if (customView != null) {
            hideCustomView()
            return true
        } else if (!backIgnore && webView?.canGoBack() == true) {
            backNavigating = true
            webView!!.goBack()
            return true
        }
        return false
    }

    /**
     * Removes the holder from the decor view and clears both fields before notifying the callback.
     * This ordering means a nested showCustomView triggered by the callback sees no active view.
     */
    open fun hideCustomView() {
        if (customView == null) return
        (requireActivity().window.decorView as? FrameLayout)?.removeView(customViewContainer)
        customViewContainer = null
        customView = null
        customViewCallback?.onCustomViewHidden()
        setFullScreen(true)
    }

    /**
     * Creates the web view once, and only while an activity is attached and the fragment is alive;
     * otherwise it returns null. Later calls return the same instance.
     */
    fun ensureWebView(): DonnerWebView? {
        if (webView == null) {
            if (activity == null) return null
            if (aliveFragmentOrNull() == null) return null
            webView = DonnerWebView(requireActivity()).apply {
                setBackgroundColor(Color.TRANSPARENT)
                background?.alpha = 0

                // Appends query parameters to each original URL. For example, "/home" with a
                // stored web_version of 5 and an en-US locale becomes
                // "/home?webVersion=5&lang=en-US". Without a stored version, only the lang
                // parameter is added.
                setOriginalUrlTransformer {
                    var url = it
                    AppPreferences.get().getString("web_version", null)?.let { version ->
                        val webVersion = "webVersion=$version"
                        url = if (url.contains("?")) "$url&$webVersion" else "$url?$webVersion"
                    }

                    val lang = "lang=${
                        (LanguageManager.INSTANCE.findCurrentLanguage()?.locale ?: Locale.getDefault()).toLanguageTag()
                    }"
                    url = if (url.contains("?")) "$url&$lang" else "$url?$lang"
                    url
                }
            }
        }
        return webView
    }

    fun getWebView(): DonnerWebView? = webView

    /** The container of the WebView and its progress bar, which a page adds to its own layout. */
    fun getWebViewRoot(): FrameLayout = getContentContainer()

    fun getProgressBar(): ProgressBar? = progressBar

    fun getUserAgent(): String = dmUserAgent

    /**
     * Built on first use with the current activity, so calling it while detached throws from
     * requireActivity.
     */
    fun getContentContainer(): FrameLayout {
        if (contentContainer == null) {
            contentContainer = FrameLayout(requireActivity())
        }
        return contentContainer!!
    }

    private fun setupViews() {
        // Detaches the web view from any previous parent first, because adding a view that already
        // has a parent throws IllegalStateException.
        ensureWebView()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        getContentContainer().addView(ensureWebView(), ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        // The progress bar is shown when there are no arguments or the flag is missing.
        val showProgressBar = arguments?.getBoolean(ARG_SHOW_PROGRESS, true) ?: true
        if (showProgressBar) {
            val context = context ?: return

            progressBar = ProgressBar(context, null, 0, R.style.Donner_ProgressBar_Linear)
            progressBar?.progressDrawable =
                resources.getDrawable(R.drawable.webview_progress_bar_drawable, requireContext().theme)
            progressBar?.max = 100
            progressBar?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                3.dpToPx()
            )
            // The progress bar is added after the web view, so it draws on top at the container's
            // top edge.
            getContentContainer().addView(progressBar)
        }

        onViewsAttached()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the container and web view must exist before setupViews places them
        // and configureWebView sets them up.
        getContentContainer()
        ensureWebView()
        setupViews()
        configureWebView()
    }

    private fun configureWebView() {
        // Stops silently if the web view could not be created because the fragment is detached.
        val webView = ensureWebView() ?: return

        webView.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        //        支持缩放，默认为true。是下面那个的前提。
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        //        设置出现缩放工具 是否显示缩放按钮，默认false
        webView.settings.displayZoomControls = false
        webView.settings.setBlockNetworkImage(false)
        //        设置js
        webView.settings.javaScriptEnabled = true
        webView.settings.textZoom = 100
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // The suffix is appended to the default agent once and then applied. getUserAgent returns
        // this same combined string.
        dmUserAgent = webView.settings.userAgentString + " GarlaVio/2.1.0"

        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.userAgentString = dmUserAgent

        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.setSupportMultipleWindows(true)

        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookies are enabled on the fragment's own web view, which is the same
        // instance as the local webView here.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this@BaseWebViewFragment.webView, true)

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Logger.d("onProgressChanged:$newProgress")
                // For example, 40 shows the bar at 40 of 100, and 100 hides it.
                progressBar?.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
                progressBar?.progress = newProgress

                titleView?.text = view?.url
                // Subclass hooks receive the fragment's web view rather than the view argument.
                onProgressChanged2(this@BaseWebViewFragment.webView, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
                Logger.d("onReceivedTitle:$title")
                onTitleChanged(this@BaseWebViewFragment.webView, title)
            }

            override fun onHideCustomView() {
                hideCustomView()
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {
                // Every branch answers the callback exactly once. The false retain flag means the
                // choice is not remembered for the origin.
                val ctx = context
                if (ctx == null) {
                    callback.invoke(origin, false, false)
                    return
                }
                AlertDialog.Builder(ctx)
                    .setMessage("$origin wants to use your location")
                    .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                    .setOnCancelListener { callback.invoke(origin, false, false) }
                    .show()
            }

            // Supplies an empty full-size frame as the placeholder while a video loads.
            override fun getVideoLoadingProgressView(): View? {
                val activity = context ?: return null
                val view = FrameLayout(activity)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                return view
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                val vv = view
                if (vv is ViewGroup) {
                    for (child in vv.children) {
                        Logger.d("onShowCustomView:" + child.javaClass.simpleName)
                    }
                }
                val focusedChild = (vv as? FrameLayout)?.focusedChild
                Logger.d("onShowCustomView focusedChild:" + focusedChild?.javaClass?.simpleName)

                // Uses the current screen orientation, because this variant carries no requested
                // orientation.
                val context = context ?: return
                showCustomView(view, context.resources.configuration.orientation, callback)
            }

            // The new window is a throwaway WebView that only catches its first navigation. That
            // URL opens in a separate WebViewActivity, so the popup never displays content itself.
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                Logger.d("onCreateWindow")
                val activity = context ?: return true
                val newWebView = WebView(activity)
                val transport = resultMsg.obj as WebView.WebViewTransport
                newWebView.webChromeClient = object : WebChromeClient() {}
                newWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        // pages opened as a new window are shown in a separate WebViewActivity
                        WebViewActivity.Companion.builder(context ?: return true).setUrl(url).start()
                        return true
                    }
                }
                transport.webView = newWebView
                resultMsg.sendToTarget()
                return true
            }

            // Delegates to the fragment, which ignores the orientation argument beyond passing it
            // in, and then also calls the default implementation.
            override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {
                this@BaseWebViewFragment.showCustomView(view, requestedOrientation, callback)
                Logger.d("onShowCustomView requestedOrientation:$requestedOrientation")
                super.onShowCustomView(view, requestedOrientation, callback)
            }

            // Capture requests go to the camera-enabled photo picker. Android 13 and later, or a
            // granted storage read permission, use the gallery chooser. Each of these branches
            // stores the callback and returns true.
            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
                    filePathCallback = callback
                    pickImage()
                    return true
                }

                if (AndroidSdkVersion.isAtLeastT()) {
                    filePathCallback = callback
                    openImageChooser()
                    return true
                }

                val permissions = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                if (PermissionUtils.hasPermissions(*permissions.toTypedArray())) {
                    filePathCallback = callback
                    openImageChooser()
                    return true
                }

                // The storage permission is requested without storing the callback. The default
                // result is returned, so the page's request goes unanswered here.
                requestPermissions(permissions.toTypedArray(), 10001)
                return super.onShowFileChooser(webView, callback, fileChooserParams)
            }

        }

        @Suppress("DEPRECATION")
        webView.webViewClient = DonnerWebViewClient(webView, this)
        // Pages reach JsBridge as window.Donner.
        webView.addJavascriptInterface(JsBridge(this), "Donner")
        // A "pop" message from the page behaves like a back press.
        webView.jsHandler("pop") { _, _ -> handleBack() }
    }

    /**
     * Subclasses return true to stop the page client from loading the given URL.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun shouldInterceptUrl(url: String?, uri: Uri): Boolean = false

    open fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    open fun onProgressChanged2(view: WebView?, newProgress: Int) {
    }

    open fun onPageFinished(view: WebView?, url: String?) {
    }

    open fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
    }

    open fun onTitleChanged(view: WebView?, title: String?) {
    }

    /**
     * Passing false hides the system bars for fullscreen video, and passing true restores them.
     */
    @Suppress("DEPRECATION")
    open fun setFullScreen(fullscreen: Boolean) {
        requireActivity().setFullScreen(fullscreen)
    }

    /**
     * Only one custom view may exist at a time; a second request is rejected at once through its
     * own callback. The view is wrapped in a FullscreenHolder on the decor view, so it covers the
     * whole window, fragment included.
     */
    open fun showCustomView(view: View?, orientation: Int, callback: WebChromeClient.CustomViewCallback?) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }

        val context = this.context ?: return

        customViewContainer = FullscreenHolder(context)
        customViewContainer?.addView(view, fullscreenParams)
        (requireActivity().window.decorView as? FrameLayout)?.addView(customViewContainer, fullscreenParams)

        customView = view
        customViewCallback = callback
        setFullScreen(false)
    }

    /**
     * Black backdrop for fullscreen video. It consumes every touch, so touches never reach the
     * views underneath.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {

        init {
            setBackgroundColor(ctx.resources.getColor(R.color.black))
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * The array callback takes precedence, and its handling goes through handleFileChooserResult.
     * Only the single-URI callback uses the intent's data directly, which becomes null on cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_CODE_FILE_PICKER) {
            if (uploadMessage != null || filePathCallback != null) {
                val result = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
                if (filePathCallback != null) {
                    handleFileChooserResult(requestCode, resultCode, intent)
                } else {
                    uploadMessage?.onReceiveValue(result)
                    uploadMessage = null
                }
            }
        }
    }

    /**
     * Switches off JavaScript and blanks the page before destroying the view. Clearing the field
     * afterwards makes later hook calls and getWebView return null.
     */
    override fun onDestroy() {
        webView?.apply {
            settings.javaScriptEnabled = false
            loadUrl("about:blank")
            JSHookAop.loadUrl(this, "about:blank")
            removeAllViews()
            destroy()
        }
        webView = null
        super.onDestroy()
    }

    /**
     * Runs after the web view has been paused.
     */
    @CallSuper
    open fun onPaused() {
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
        onPaused()
    }

    /**
     * JS使用：`window.Donner.xxx();`来调用
     */
    internal inner class JsBridge(activity: BaseWebViewFragment) {
        /**
         * Held weakly so the JavaScript interface does not keep the fragment reachable through the
         * web view.
         */
        private val activityRef: WeakReference<BaseWebViewFragment>

        init {
            activityRef = WeakReference(activity)
        }

        /**
         * Called from page script on a thread other than the main thread. It finishes the host
         * activity unless it is already finishing.
         */
        @JavascriptInterface
        fun backClick() {
            val activity = activityRef.get() ?: return
            if (!activity.requireActivity().isFinishing) {
                this@BaseWebViewFragment.requireActivity().finish()
            }
        }
    }

    /**
     * Opens the picker with the camera enabled. The selected image is delivered as a one-element
     * array through the pending callback, which is then cleared.
     */
    private fun pickImage() {
        PhotoPicker.INSTANCE
            .createForFragment(this@BaseWebViewFragment)
            .enableCamera()
            .setResultListener(object : PhotoPicker.PhotoPickListener {
                override fun onImageSelected(uri: Uri?, extraInfo: String?) {
                    val uris = mutableListOf<Uri>()
                    uris += uri!!
                    val callback = filePathCallback
                    callback!!.onReceiveValue(uris.toTypedArray())
                    filePathCallback = null
                }
            }).launchPicker()
    }

    companion object {
        /**
         * Argument key for a Boolean that controls whether setupViews adds the progress bar.
         */
        const val ARG_SHOW_PROGRESS = "show_progress_bar"
        /**
         * Request code shared by openImageChooser, onActivityResult and handleFileChooserResult.
         */
        const val REQUEST_CODE_FILE_PICKER = 10000

    }
}
