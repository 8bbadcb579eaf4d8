package web

import android.webkit.WebViewClient
import com.garlavio.webview.DonnerWebView

/**
 * The WebViewClient of the app's H5 pages: the clients of the web pages extend it and call its
 * (WebViewClient) defaults for what they do not handle themselves. The script bridge needs no
 * work here: DonnerWebView installs it itself.
 */
open class DonnerWebClient(val webView: DonnerWebView) : WebViewClient()
