/*
 * Shows a single web page, passed in as the "url" extra, in a WebView with a title bar. The
 * companion launcher puts the address into the intent, and initData reads it, configures the
 * WebView, installs the chrome and view clients, then loads it. The page title is mirrored into
 * the bar by MyWebChromeClient, and http links stay inside the same WebView through
 * MyWebViewClient. Both the system back gesture and the back icon go through back(), which walks
 * the WebView history before closing the screen.
 */
package com.landalix.app.module.net

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback

import com.landalix.app.base.BaseKtActivity
import com.landalix.app.databinding.AcAgreementBinding
import com.talrera.compose.util.LogUtil

/**
 * 网页显示
 */
class AgreementActivity : BaseKtActivity<AcAgreementBinding>() {
    companion object {
        @JvmStatic
        fun toWebView(context: Context, url: String?) {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    /**
     * Steps back one page while the WebView has history, and closes the activity only once that
     * history is used up.
     */
    fun back() {
        if (viewBinding.webview.canGoBack()) viewBinding.webview.goBack() else {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        val viewBinding = viewBinding


        // The extra may be null when the activity is started without it, and in that case nothing
        // is loaded.
        val url = intent.getStringExtra("url")
        val mWebViewSettings = viewBinding.webview.settings
        WebView.setWebContentsDebuggingEnabled(false)
        mWebViewSettings.setSupportMultipleWindows(false)
        mWebViewSettings.defaultTextEncodingName = "UTF-8"
        mWebViewSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        window.setFormat(PixelFormat.TRANSLUCENT)
        mWebViewSettings.javaScriptEnabled = true
        mWebViewSettings.setSupportZoom(true)
        mWebViewSettings.builtInZoomControls = true
        mWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        mWebViewSettings.domStorageEnabled = true
        mWebViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        mWebViewSettings.useWideViewPort = true
        mWebViewSettings.loadWithOverviewMode = true
        mWebViewSettings.pluginState = WebSettings.PluginState.ON
        // Appends a fixed suffix to the WebView's default user agent, so every request from this
        // page carries it.
        mWebViewSettings.userAgentString += "/landalix"

        LogUtil.dx("webView-> ua:" + mWebViewSettings.userAgentString)

        //设置是否允许访问文件数据
        mWebViewSettings.allowFileAccess = true
        // These settings run after the ones above, so where they differ their values win: zoom and
        // the built-in zoom controls end up off. The clients are also installed here, before
        // loadUrl, so the first load already passes through them. An exception anywhere in this
        // block is swallowed, and the clients after the failing line are then not set.
        try {
            val mSettings: WebSettings = mWebViewSettings
            mSettings.allowFileAccess = true //启用或禁用WebView访问文件数据
            mSettings.databaseEnabled = true
            mSettings.setGeolocationEnabled(true) //启用或禁用地理定位
            mSettings.domStorageEnabled = true //设置是否开启 DOM 存储 API 权限，默认false，未开启，设置为true，WebView能够使用DOM storage API
            mSettings.useWideViewPort = true
            mSettings.loadWithOverviewMode = true
            mSettings.pluginState = WebSettings.PluginState.ON //启用或禁用插件
            mSettings.builtInZoomControls = false //设置WebView是否使用其内置的变焦机制，该机制结合屏幕缩放控件使用
            mSettings.setSupportZoom(false) //设置WebView是否支持使用屏幕控件或手势进行缩放
            var mWebView = viewBinding.webview
            mWebView.webChromeClient = MyWebChromeClient()
            mWebView.webViewClient = MyWebViewClient()
        } catch (e: Exception) {
        }
        if (url != null) {
            viewBinding.webview.loadUrl(url)
        }

        // Enabled from the start and tied to this activity's lifecycle, so every back press is
        // routed to back() instead of finishing directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        })

        viewBinding.ivBack.setOnClickListener { back() }
    }

    /**
     * Hides titles that begin with "http", such as a title that is just an address, by showing an
     * empty string. A title like "Terms" is shown as is, and a null or empty title is passed
     * through unchanged.
     */
    inner class MyWebChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            var text = title
            text = if (!TextUtils.isEmpty(title)) {
                if (title!!.startsWith("http")) {
                    ""
                } else {
                    title
                }
            } else {
                title
            }
            viewBinding.tvTitle.text = text
        }
    }

    /**
     * Any link starting with "http" is loaded into this same WebView and reported as handled.
     * Other schemes fall through to the default. A null request becomes the text "null", which
     * fails the prefix check.
     */
    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            LogUtil.dx("agree url ->$url")
            if (url.startsWith("http")) {
                view?.loadUrl(url)
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }


}
