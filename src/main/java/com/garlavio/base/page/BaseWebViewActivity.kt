/*
 * Hosts web pages in an activity and wires a lazily created DonnerWebView to a progress bar,
 * fullscreen video, geolocation prompts, URL routing and a JavaScript bridge. onCreate creates the
 * container and WebView, adds both views to the container, and then configures the settings,
 * chrome client and web client. Every navigation passes through handleUrl: the subclass hook runs
 * first, then garlavio-scheme routing, then UrlRouter. Fullscreen video requests go to
 * showCustomView and hideCustomView, which share the customView, fullscreenContainer and
 * customViewCallback fields. The back key goes to handleBack, and WebVersionUrlTransformer adds
 * version and language parameters to URLs.
 */
package com.garlavio.base.page

import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.garlavio.doriff.R
import com.garlavio.webview.DonnerWebView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import app.ext.dpToPx
import app.navigation.UrlRouter
import app.config.AppPreferences
import app.config.UrlCodec
import app.config.WindowUtils
import web.DonnerWebClient
import logging.Logger
import language.LanguageManager

import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Subclasses must implement the URL interception, page-loaded and progress hooks; the title and
 * error hooks are optional no-ops.
 */
abstract class BaseWebViewActivity : DonnerActivity() {
    /**
     * One params object serves both the holder inside the decor view and the custom view inside
     * the holder, so both fill the screen.
     */
    private val fullscreenParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    private var fullscreenContainer: FrameLayout? = null
    /**
     * A non-null customView marks fullscreen video as active; showCustomView declines new requests
     * while it is set.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Holds milliseconds from System.currentTimeMillis, compared against the next press in
     * handleBack.
     */
    private var lastBackTime: Long = 0
    private var goingBack = false

    private var container: FrameLayout? = null
    /**
     * Set to null in onDestroy, so a later getWebView call would build a new instance.
     */
    private var webView: DonnerWebView? = null

    private var progressBar: ProgressBar? = null
    private var urlView: TextView? = null

    /**
     * Return true to consume the URL; it receives the decoded URL before any garlavio or router
     * handling.
     */
    abstract fun shouldInterceptUrl(url: String?, uri: Uri?): Boolean

    open fun onTitleReceived(webView: WebView?, title: String?) {
    }

    abstract fun onPageLoaded(webView: WebView?, url: String?)

    /**
     * Receives the WebChromeClient progress value in the range 0 to 100.
     */
    abstract fun onProgressUpdate(webView: WebView?, progress: Int)

    /**
     * Only the deprecated four-argument onReceivedError forwards here.
     */
    open fun onLoadError(
        webView: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy getters are called first so both objects exist before initViews adds them and
        // setupWebView configures them.
        getContainer()
        getWebView()
        initViews()
        setupWebView()
    }

    override fun onDestroy() {
        // Teardown order: stop scripts, replace the page with a blank one, detach children, then
        // destroy the WebView and drop the field.
        webView?.apply {
            settings.javaScriptEnabled = false
            loadUrl("about:blank")
            // The same blank load is also passed through JSHookAop.
            JSHookAop.loadUrl(this, "about:blank")
            removeAllViews()
            destroy()
            webView = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed, because every path in handleBack returns true.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * Only replaces the reference; nothing is attached to the window and the stored callback is
     * left as is.
     */
    fun setCustomView(customView: View?) {
        this.customView = customView
    }

    fun initViews() {
        // The WebView is added first, so the progress bar added afterwards draws on top of it at
        // the top of the FrameLayout.
        getContainer().addView(
            getWebView(),
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        val bar =
            ProgressBar(
                this,
                null,
                R.style.Donner_ProgressBar_Linear
            )
        bar.progressDrawable = resources.getDrawable(R.drawable.webview_progress_bar_drawable, theme)
        progressBar = bar
        // Max 100 matches the 0 to 100 range of onProgressChanged, so progress is assigned
        // directly; the bar is 3 dp tall.
        bar.max = 100
        bar.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            3.dpToPx()
        )
        getContainer().addView(bar)
    }

    /**
     * Creates the container on the first call and returns the same instance afterwards.
     */
    fun getContainer(): FrameLayout {
        if (container == null) {
            container = FrameLayout(this)
        }
        return container!!
    }

    fun getWebView(): DonnerWebView {
        if (webView == null) {
            webView = DonnerWebView(this)
            // Color 0 is fully transparent, so the container background shows until the page
            // paints.
            webView!!.setBackgroundColor(0)
            webView!!.setOriginalUrlTransformer(WebVersionUrlTransformer)
        }
        return webView!!
    }

    /**
     * Returns early when nothing is shown; otherwise it detaches the holder, clears the state and
     * tells the WebView through the callback that the view is gone.
     */
    open fun hideCustomView() {
        if (customView == null) {
            return
        }
        val decorView = window.decorView as? FrameLayout
        decorView?.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        customViewCallback?.onCustomViewHidden()
        setFullscreenMode(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    open fun setFullscreenMode(fullscreen: Boolean) {
        WindowUtils.setFullscreen(this, fullscreen)
    }

    open fun showCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // A second request while one is shown is refused at once by reporting it as hidden.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        } else {
            fullscreenContainer = FullscreenHolder(this)
            // The video view sits in a black holder that swallows touches, and the holder is laid
            // over the decor view.
            fullscreenContainer!!.addView(view, fullscreenParams)
            val decorView = window.decorView as? FrameLayout
            decorView?.addView(fullscreenContainer, fullscreenParams)
            customView = view
            customViewCallback = callback
            setFullscreenMode(false)
            // Video is forced to landscape following the sensor; hideCustomView returns this to
            // unspecified.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    fun setupWebView() {
        getWebView().apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val settings = settings
            // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.blockNetworkImage = false
            settings.javaScriptEnabled = true
            // A fixed 100 percent text zoom keeps page text from following the system font scale.
            settings.textZoom = 100
            // Appends an app token to the default user agent so pages can recognise the app.
            settings.userAgentString = "${this.settings.userAgentString} GarlaVio/2.1.0"
            Logger.i("it.settings.userAgentString ${this.settings.userAgentString}")
            // Works together with onCreateWindow below so window.open calls reach the app.
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.mediaPlaybackRequiresUserGesture = false
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            // LOAD_DEFAULT follows HTTP cache headers; DOM storage and database support enable
            // page-side storage.
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.domStorageEnabled = true
            settings.databaseEnabled = true

            webChromeClient = object : WebChromeClient() {
                // An empty full-size frame is shown while a video buffers.
                override fun getVideoLoadingProgressView(): View {
                    return FrameLayout(this@BaseWebViewActivity).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    }
                }

                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message
                ): Boolean {
                    // Instead of opening a new WebView, the popup is given this same WebView, so
                    // its target loads in the current page.
                    val transport = resultMsg.obj as WebView.WebViewTransport
                    transport.webView = this@apply
                    resultMsg.sendToTarget()
                    return true
                }

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback
                ) {
                    // A finishing activity cannot show a dialog, so the request is denied without
                    // one.
                    if (isFinishing) {
                        callback.invoke(origin, false, false)
                        return
                    }
                    // OK, Cancel and dismissing with back each invoke the callback once with
                    // retain false, so the choice is not remembered for the next request.
                    AlertDialog.Builder(this@BaseWebViewActivity)
                        .setMessage("${origin ?: ""} wants to use your device location.")
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            callback.invoke(origin, true, false)
                        }
                        .setNegativeButton(android.R.string.cancel) { _, _ ->
                            callback.invoke(origin, false, false)
                        }
                        .setOnCancelListener {
                            callback.invoke(origin, false, false)
                        }
                        .show()
                    super.onGeolocationPermissionsShowPrompt(origin, callback)
                }

                override fun onHideCustomView() {
                    hideCustomView()
                }

                override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                    super.onProgressChanged(webView, newProgress)
                    Logger.i("onProgressChanged:$newProgress")
                    progressBar?.progress = newProgress
                    // For example, 45 shows the bar at 45 percent and 100 hides it.
                    progressBar?.visibility =
                        if (newProgress == 100) View.GONE else View.VISIBLE
                    urlView?.text = webView?.url
                    // Subclasses receive the activity's own WebView field, not the callback
                    // argument, and that field is null after onDestroy.
                    onProgressUpdate(this@BaseWebViewActivity.webView, newProgress)
                }

                override fun onReceivedTitle(webView: WebView?, title: String) {
                    super.onReceivedTitle(webView, title)
                    Logger.i("onReceivedTitle:$title")
                    onTitleReceived(this@BaseWebViewActivity.webView, title)
                }

                override fun onShowCustomView(
                    view: View?,
                    callback: WebChromeClient.CustomViewCallback?
                ) {
                    showCustomView(view, callback)
                }
            }

            webViewClient = object : DonnerWebClient(this) {
                private fun handleUrl(decodeUrl: String, uri: Uri): Boolean {
                    Logger.i("shouldOverrideUrlLoading:$decodeUrl")
                    // Subclass interception runs before the app scheme and general routing, so a
                    // subclass can claim any URL, including garlavio ones.
                    if (shouldInterceptUrl(decodeUrl, uri)) {
                        return true
                    }

                    // Links with the garlavio scheme are always consumed, whatever the redirect
                    // handling does.
                    if (uri.scheme == "garlavio") {
                        UrlRouter.instance.handleQueryRedirect(this@BaseWebViewActivity, uri)
                        return true
                    }

                    // A false result from the router lets the WebView load the URL itself.
                    return UrlRouter.instance.handleUrl(this@BaseWebViewActivity, decodeUrl, uri)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // This overload passes the raw request Uri, while the deprecated overload
                    // parses the decoded string instead.
                    val url = request.url
                    val decodeUrl = UrlCodec.decode(url.toString(), "UTF-8")
                    if (handleUrl(decodeUrl, url)) {
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // An empty URL skips routing and goes straight to the default handling.
                    if (!TextUtils.isEmpty(url)) {
                        val decodeUrl = UrlCodec.decode(url, "UTF-8")
                        if (handleUrl(decodeUrl, Uri.parse(decodeUrl))) {
                            return true
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun onPageFinished(webView: WebView?, url: String?) {
                    super.onPageFinished(webView, url)
                    // Hides the bar again in case the progress callback never reported 100.
                    progressBar?.visibility = View.GONE
                    onPageLoaded(this@BaseWebViewActivity.webView, url)
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    onLoadError(view, errorCode, description, failingUrl)
                }
            }

            // Pages reach the bridge as the global Donner object, for example Donner.backClick().
            addJavascriptInterface(JsBridge(this@BaseWebViewActivity), "Donner")
        }
    }

    // A second back press within 400 ms closes the page instead of navigating back in the web history
    open fun handleBack(): Boolean {
        // For example, presses at 1000 and 1300 ms are 300 ms apart, below 400, so the second
        // press finishes; presses at 1000 and 1500 ms navigate back instead.
        val now = System.currentTimeMillis()
        val isDoubleClick = now - lastBackTime < 400
        lastBackTime = now
        // An open fullscreen video is closed before any history or finish handling.
        if (customView != null) {
            hideCustomView()
            return true
        }
        // With no WebView or no history, control falls through to finish.
        if (!isDoubleClick && webView?.run {
                if (canGoBack()) {
                    goingBack = true
                    goBack()
                    true
                } else {
                    false
                }
            } == true) return true
        finish()
        return true
    }

    /**
     * Black backdrop for fullscreen video; it consumes every touch its child leaves unhandled, so
     * nothing beneath reacts.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        init {
            setBackgroundColor(ctx.resources.getColor(R.color.black))
        }

        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }
    }

    inner class JsBridge(activity: BaseWebViewActivity) {
        private val activityRef: WeakReference<BaseWebViewActivity> = WeakReference(activity)

        @JavascriptInterface
        fun backClick() {
            // Does nothing once the reference is cleared or the activity is already finishing.
            val activity = activityRef.get() ?: return
            if (!activity.isFinishing) {
                finish()
            }
        }
    }

    // Appends the stored web version and the current language to every loaded URL
    object WebVersionUrlTransformer : (String) -> String {
        override fun invoke(url: String): String {
            return appendWebVersion(url)
        }

        fun appendWebVersion(url: String): String {
            // Without a stored web_version, the URL is returned unchanged, with no language
            // parameter either.
            val webVersion = AppPreferences.pref().getString("web_version", null)
                ?: return url
            val appVersionParam = "webVersion=$webVersion"
            return if (url.contains("?")) {
                // Falls back to the device default locale when LanguageManager reports no current
                // language.
                val lang = LanguageManager.INSTANCE.findCurrentLanguage()?.locale ?: Locale.getDefault()
                "$url&$appVersionParam&lang=${lang.toLanguageTag()}"
            } else {
                val lang = LanguageManager.INSTANCE.findCurrentLanguage()?.locale ?: Locale.getDefault()
                "$url?$appVersionParam&lang=${lang.toLanguageTag()}"
            }
        }
    }
}
