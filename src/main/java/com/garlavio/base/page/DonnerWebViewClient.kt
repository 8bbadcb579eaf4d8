/*
 * Routes WebView callbacks to the owning BaseWebViewFragment and to UrlRouter. Both URL-loading
 * overloads decode the URL as UTF-8 and pass it through handleUrl, falling back to the parent
 * client when nothing claims it. Page start and finish, errors and request interception are
 * forwarded to the fragment alongside the parent's handling.
 */
package com.garlavio.base.page

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.core.net.toUri
import app.config.UrlCodec
import app.navigation.UrlRouter
import com.garlavio.webview.DonnerWebView
import logging.Logger
import web.DonnerWebClient

class DonnerWebViewClient(view: DonnerWebView, private val fragment: BaseWebViewFragment) : DonnerWebClient(view) {
    @Suppress("DEPRECATION")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        fragment.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // The Uri is the request's original one, while the string is decoded, so the two can
        // differ when the URL has escaped characters.
        val uri = request.url
        val url: String = UrlCodec.decode(uri.toString(), "UTF-8")
        if (handleUrl(url, uri)) return true
        return super.shouldOverrideUrlLoading(view, request)
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // An empty URL skips routing and goes straight to the parent client.
        if (!TextUtils.isEmpty(url)) {
            val mUrl: String = UrlCodec.decode(url, "UTF-8")
            val uri: Uri = mUrl.toUri()
            if (handleUrl(mUrl, uri)) return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    private fun handleUrl(url: String, uri: Uri): Boolean {
        Logger.e("shouldOverrideUrlLoading:$url")
        // Order matters: the fragment decides first, then the garlavio scheme is checked, then the
        // router. The router's return value decides whether loading is overridden.
        if (fragment.shouldInterceptUrl(url, uri)) {
            return true
        }
        // Any garlavio: link is always consumed here, even if the router cannot act on it.
        if (uri.scheme == "garlavio") {
            UrlRouter.instance.handleQueryRedirect(fragment.requireActivity(), uri)
            return true
        }
        return UrlRouter.instance.handleUrl(fragment.requireActivity(), url, uri)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        val userAgent = view?.settings?.userAgentString
        Logger.e("onPageStarted:$url---$userAgent")
        fragment.onPageStarted(view, url, favicon)
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val userAgent = view?.settings?.userAgentString
        Logger.e("onPageFinished url:" + url + " ---ua:" + userAgent)
        // The progress bar is hidden even after an error, and the fragment receives its own
        // WebView rather than the callback's view.
        fragment.getProgressBar()?.visibility = View.GONE
        fragment.onPageFinished(fragment.getWebView(), url)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val url = request?.url
        // Only header names are logged; values may carry credentials
        val headerBuilder = StringBuffer()
        request?.requestHeaders?.forEach { (key, _) ->
            headerBuilder.append("$key\t")
        }
        Logger.e("shouldInterceptRequest url:" + url + " ------ header:" + headerBuilder.toString())
        // The header is added to the request's header map before the parent client sees the
        // request, and the parent's response, possibly null, is returned unchanged.
        request?.requestHeaders?.put("Use-Agent", fragment.getUserAgent())
        return super.shouldInterceptRequest(view, request)
    }
}
