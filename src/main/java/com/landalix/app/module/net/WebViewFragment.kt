/*
 * Hosts an X5 (com.tencent.smtt) web view in a fragment that loads a page from the "url" argument
 * or the activity's intent data, sending signed request headers, and bridges page JavaScript to
 * the app. initData reads the arguments, configures the settings, installs MyWebViewClient,
 * MyWebChromeClient and the "client" AndroidJavaScript bridge, then loads either raw HTML (tag 1)
 * or the signed URL through loadCreditShop. The client intercepts app and external schemes, pushes
 * window.clientInfo at each page start and shows or hides the header by the hidehead query value.
 * A file chooser request stores a callback, goes through a tips dialog and a media permission
 * request, then launches a picker; onActivityResult delivers or cancels the stored callback.
 * EventBus registration runs from onCreate to onDestroy.
 */
package com.landalix.app.module.net

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.bean.Account
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.WebInfo
import com.landalix.app.databinding.AcWebviewBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.util.ALMd5
import com.landalix.app.util.APPUtils
import com.landalix.app.util.FormatUtils
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.talrera.compose.bean.AliPayH5Resp
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.MD5
import com.talrera.compose.util.ToastUtil
import com.dorsavik.ukaka.module.base.BaseKtFragment
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import de.greenrobot.event.EventBus

class WebViewFragment : BaseKtFragment<AcWebviewBinding>() {


    /**
     * Comes from the "url" argument and may be replaced by intent data in initData. loadCreditShop
     * rewrites it in place with lang and nationShort. When tag is 1 it holds HTML markup rather
     * than an address, because initData passes it as the data of loadDataWithBaseURL.
     */
    private var webUrl: String = ""

    /** The page that the web view last started; before that, webUrl. Read on the bridge's thread. */
    @Volatile
    private var pageUrl: String? = null
    /**
     * Measured in pixels by a post in initData after layout, so it stays 0 until then. Any
     * clientInfo sent before that reports headHeight 0.
     */
    private var toolbarHeight = 0f
    /**
     * Read from the "homePage" argument, which newInstance never sets, so it is false unless a
     * caller adds it. While it is false, onReceivedTitle always shows the back icon.
     */
    private var isHomePage = false
    /**
     * From the "tag" argument. A value of 1 loads webUrl as HTML. It also makes a return from
     * request 9988 post AliPayH5Resp and finish the activity.
     */
    private var tag = 0

    /**
     * Pending callback from the single-Uri openFileChooser path. It is answered and nulled in
     * onActivityResult or cancelCallback.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null

    /**
     * Pending callback from onShowFileChooser, which receives an array of Uris. It is cleared on
     * every path through PHOTO_REQUEST handling.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Bound to the main looper so bridge methods, which run off the UI thread, can post view work.
     * onDestroy drops everything still queued.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Answers both pending chooser callbacks with null and forgets them, so the page's file input
     * gets a reply when the user backs out, is refused permission or the picker returns a non-OK
     * result.
     */
    fun cancelCallback() {
        mUploadCallbackAboveL?.onReceiveValue(null)
        mUploadCallbackAboveL = null
        mUploadMessage?.onReceiveValue(null)
        mUploadMessage = null
    }


    private fun handleUrl(webUrl: String): String {
        var webUrl = webUrl
        if (!webUrl.contains("lang=")) {
            webUrl += if (webUrl.contains("?")) {
                "&lang=" + MultiLanguageUtil.getInstance().languageType
            } else {
                "?lang=" + MultiLanguageUtil.getInstance().languageType
            }
        }

        if (!webUrl.contains("nationShort=")) {
            webUrl += "&nationShort=EN"
        }
        return webUrl
    }

    /**
     * The tips dialog reports 1 as the refusal, which releases the chooser callback. Any other
     * value moves on to the permission request.
     */
    private fun selectFile(acceptType: String) {

        APPUtils.showShareTipsDialog(
            1, activity
        ) { integer ->
            if (integer == 1) {
                cancelCallback()
                return@showShareTipsDialog
            }
            showRequestPermission(acceptType)
        }

    }

    inner class MyWebViewClient : WebViewClient() {

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String,
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
            error.errorCode
        }

        /**
         * Clearing history whenever the current address ends with "/mall" makes that page the
         * bottom of the back stack. From there canGoBack is false, so back() finishes the
         * activity.
         */
        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            if (url.endsWith("/mall")) {
                view.clearHistory()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.d("tag", "shouldOverrideUrlLoading: $url")
            try {
                if (url.contains("h5.example/live")) {
                    // Instead of loading the live page, opens HomeActivity with pos 0.
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("pos", 0)
                    startActivity(intent)
                    return true
                }
                return if (url.startsWith("weixin://") //微信
                    || url.startsWith("alipays://") //支付宝
                    || url.startsWith("mailto:") //邮件
                    || url.startsWith("tel:") //电话
                ) {
                    // Hands the URL to the system through ACTION_VIEW with request code 9988,
                    // which onActivityResult checks when tag is 1. If no activity can take it, the
                    // exception is caught below and false lets the web view try the URL itself.
                    val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivityForResult(intent1, 9988)
                    true
                } else if (url.startsWith("app://")) {
                    // purchaseItem links are swallowed with no action.
                    if (url.contains("purchaseItem")) {
                        return true
                    }
                    if (url.contains("refresh_load")) {
                        loadCreditShop()
                    } else {
                        APPUtils.jumpUrl(activity, url)
                    }
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Recorded before sendUserInfo so that getSign checks the address that is loading now
            // rather than the previous page.
            pageUrl = url
            sendUserInfo()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (TextUtils.isEmpty(url)) {
                return
            }
            showToolbar(url)
            Log.d("tag", "onPageFinished: $url")
            // Removing the pending message before re-sending it keeps at most one queued, 100 ms
            // after the latest finished page.
            handler.removeMessages(666)
            handler.sendEmptyMessageDelayed(666, 100)
        }
    }

    /**
     * Serializes a WebInfo with Gson and runs "window.clientInfo=<json>" in the page on every page
     * start. It carries fewer fields than enterUrl sends.
     */
    private fun sendUserInfo() {
        val info = WebInfo()
        info.platform = App.platForm
        info.appName = App.mContext.getString(R.string.my_app_name)
        info.downFrom = App.downLoadUrl
        info.version = App.curVersion

        info.imei = MyConstants.IMEI
        info.userId = Account.curUid()
        info.sessionId = Account.curSid()
        info.headHeight = App.px2dp(toolbarHeight)
        info.newSeckill = 1
        info.payMethod = 1


        // Gson leaves out null fields by default, so any unset field is absent from
        // window.clientInfo rather than null.
        val format = String.format("window.clientInfo=%s", Gson().toJson(info))
        viewBinding?.webView?.evaluateJavascript(format, null)
    }

    /**
     * 检查权限，并处理返回结果
     */
    private fun showRequestPermission(acceptType: String) {
        val permissionList: MutableList<String> = ArrayList()
        permissionList.add("android.permission.READ_MEDIA_IMAGES")
        permissionList.add("android.permission.READ_MEDIA_VIDEO")
        LogUtil.d("WebViewFragment -> ${permissionList}, SDK_INT=${Build.VERSION.SDK_INT}, ")
        XXPermissions.with(this).permission(permissionList).request(object : OnPermissionCallback {
            // Shows a dialog whose positive button opens the settings page for the refused
            // permissions. Both buttons release the chooser callback. EVENT_CLOSE_PERMISSION is
            // posted whether the dialog is used or not.
            override fun onDenied(permissions: List<String>, never: Boolean) {
                MessageDialog.newInstance(R.layout.dialog_custom)
                    .setTitle(App.mContext.getString(R.string.permission_denied))
                    .setMsg(App.mContext.getString(R.string.permission_tips_9))
                    .setButton(App.mContext.getString(R.string.cancel), App.mContext.getString(R.string.qkq))
                    .setOnClickListener {
                        XXPermissions.startPermissionActivity(
                            requireActivity(),
                            permissions
                        )
                        cancelCallback()
                    }.setOnCancelListener { cancelCallback() }
                    .showAllowingLoss(activity?.supportFragmentManager, null)
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_PERMISSION))
            }

            override fun onGranted(permissions: List<String>, all: Boolean) {
                // The picker opens only when every requested permission was granted. It filters by
                // the page's accept type, and its result comes back to onActivityResult as
                // PHOTO_REQUEST.
                if (all) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = acceptType
                    startActivityForResult(
                        Intent.createChooser(intent, "File Browser"),
                        PHOTO_REQUEST
                    )
                } else {
                    ToastUtil.show(getString(R.string.permission_denied))
                }
                EventBus.getDefault()
                    .post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_PERMISSION))
            }
        })
    }


    /**
     * With a null or empty url it falls back to webUrl. Any hidehead value containing "1" hides
     * the header: hidehead=1 hides it, while hidehead=0 or no parameter shows it.
     */
    private fun showToolbar(url: String?) {
        val hidehead =
            APPUtils.getValueByName(if (TextUtils.isEmpty(url)) webUrl else url, "hidehead")
        if (!TextUtils.isEmpty(hidehead) && hidehead.contains("1")) {
            hide(viewBinding?.rlHead)
        } else {
            show(viewBinding?.rlHead)
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        /**
         * Forwards each page console line, with its level, source and line, to LogUtil.dx.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            val log =
                String.format(
                    "WebViewActivity-- Console H5日志：[%s] %s ( %s:%d)",
                    consoleMessage.messageLevel(), consoleMessage.message(),
                    consoleMessage.sourceId(), consoleMessage.lineNumber()
                )
            LogUtil.dx(log)
            return super.onConsoleMessage(consoleMessage)
        }


        override fun onReceivedTitle(view: WebView, title: String) {
            var mTitle = title
            super.onReceivedTitle(view, mTitle)
            // A title beginning with "http" is usually the bare address of an untitled page, so it
            // is shown as blank.
            if (!TextUtils.isEmpty(mTitle) && mTitle.startsWith("http")) {
                mTitle = ""
            }
            viewBinding?.tvTitle?.text = mTitle
            // The back icon is shown whenever history exists or the fragment is not the home page,
            // and is hidden only on a home page with no history.
            if (viewBinding?.webView?.canGoBack() == true || !isHomePage) {
                viewBinding?.ivBack?.visibility = View.VISIBLE
            } else {
                viewBinding?.ivBack?.visibility = View.GONE
            }
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePath: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            mUploadCallbackAboveL = filePath
            val acceptTypes = fileChooserParams.acceptTypes
            var acceptTypeStr = if (acceptTypes != null && acceptTypes.isNotEmpty()) {
                acceptTypes[0]
            } else {
                "*/*"
            }
            if (TextUtils.isEmpty(acceptTypeStr)) acceptTypeStr = "*/*"
            selectFile(acceptTypeStr)
            return true
        }

        /**
         * Uses the same dialog, permission and picker path, but the answer goes to mUploadMessage
         * as a single Uri.
         */
        override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
            super.openFileChooser(valueCallback, acceptType, capture)
            mUploadMessage = valueCallback
            val acceptType1 = if (TextUtils.isEmpty(acceptType)) "*/*" else acceptType
            selectFile(acceptType1)
            LogUtil.dx("openFileChooser")
        }
    }

    /**
     * Posted to the main thread because pageBack calls it from the bridge thread. It steps back in
     * history while possible and otherwise finishes the activity.
     */
    fun back() {
        AppExecutors.mainThread().execute {
            if (viewBinding?.webView?.canGoBack() == true) {
                viewBinding?.webView?.goBack()
            } else {
                activity?.finish()
            }

    }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checked before resultCode, so with tag 1 any return from request 9988, OK or not, posts
        // AliPayH5Resp and closes the activity.
        if (tag == 1) {
            if (requestCode == 9988) {
                val resp = AliPayH5Resp()
                EventBus.getDefault().post(resp)
                activity?.finish()
                return
            }
        }
        // Every non-OK result, for any request code, releases both chooser callbacks before the
        // request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            cancelCallback()
            return
        }

        when (requestCode) {
            // Tells the page through app.addr_callback() that request 520 came back OK.
            520 -> viewBinding?.webView?.loadUrl("javascript:app.addr_callback()")
            PHOTO_REQUEST -> {
                if (mUploadCallbackAboveL != null) {
                    val data1 = data?.dataString
                    var results: Array<Uri>? = null
                    val clipData = data?.getClipData()
                    // Items of a multi-select are collected first, but a non-null dataString then
                    // replaces them. For example, three clip items with no data give three Uris,
                    // while a set data Uri gives just that one.
                    if (clipData != null) {
                        results = emptyArray()
                        for (i in 0 until clipData.itemCount) {
                            results += clipData.getItemAt(i).uri
                        }
                    }
                    if (data1 != null) {
                        results = arrayOf(Uri.parse(data1))
                    }
                    if (results != null) mUploadCallbackAboveL?.onReceiveValue(results)
                    mUploadCallbackAboveL = null
                } else {
                    // Single-Uri path for the openFileChooser callback.
                    mUploadMessage?.onReceiveValue(data!!.data)
                    mUploadMessage = null
                }
            }
        }
    }

    override fun initData() {
        viewBinding?.let { _binding ->
            _binding.rlHead.post {
                toolbarHeight =
                    _binding.rlHead.height.toFloat()
            }

            webUrl = requireArguments().getString("url", "")
            tag = requireArguments().getInt("tag", 0)
            isHomePage = requireArguments().getBoolean("homePage", false)
            showToolbar(null)
            if (requireActivity().intent.data != null) {
                val data = requireActivity().intent.data.toString()
                if (!TextUtils.isEmpty(data)) {
                    if (!data.startsWith("http")) {
                        val substring = data.substring(data.indexOf(":", 0))
                        if (substring.startsWith("http")) {
                            webUrl = substring
                        } else {
                            webUrl = "https$substring"
                        }
                    }
                }
            }
            // Several settings are set twice. The later values in the try block win, so zoom ends
            // up disabled.
            val webSettings = _binding.webView.settings
            WebView.setWebContentsDebuggingEnabled(false)
            webSettings.setSupportMultipleWindows(false)
            webSettings.defaultTextEncodingName = "UTF-8"
            webSettings.setRenderPriority(com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH)
            requireActivity().window.setFormat(PixelFormat.TRANSLUCENT)
            webSettings.javaScriptEnabled = true
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true

            // compatibility mode for mixed content
            webSettings.mixedContentMode = 2
            webSettings.domStorageEnabled = true
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.pluginState = WebSettings.PluginState.ON
            // The "/landalix" suffix on the default user agent lets pages tell they are running
            // inside the app.
            webSettings.setUserAgent(webSettings.userAgentString + "/landalix")
            LogUtil.dx("webView-> ua:" + webSettings.userAgentString)
            webSettings.allowFileAccess = true

            // Any exception in this block is swallowed. The settings after the failing call are
            // skipped, but the rest of initData still runs.
            try {
                webSettings.allowFileAccess = true
                webSettings.databaseEnabled = true
                webSettings.setGeolocationEnabled(true)
                webSettings.setAppCacheEnabled(true)
                webSettings.domStorageEnabled = true
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true
                webSettings.pluginState = com.tencent.smtt.sdk.WebSettings.PluginState.ON
                webSettings.builtInZoomControls = false
                webSettings.setSupportZoom(false)
                webSettings.setAppCachePath(requireActivity().cacheDir.absolutePath)
            } catch (e: Exception) {

            }
            // Downloads are not handled in place; the link is handed to an external browsable app.
            _binding.webView.setDownloadListener { url, _, _, _, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setData(Uri.parse(url))
                startActivity(intent)
            }
            val androidJavaScript = AndroidJavaScript()
            // Exposed to pages as window.client. Its methods run on a web view thread, not the UI
            // thread.
            _binding.webView.addJavascriptInterface(
                androidJavaScript,
                "client"
            )
            _binding.webView.webChromeClient = MyWebChromeClient()
            _binding.webView.webViewClient = MyWebViewClient()
            // With tag 1 the stored string is rendered as HTML with no base URL. Otherwise the
            // signed URL load runs.
            if (tag == 1) {
                _binding.webView.loadDataWithBaseURL(null, webUrl, "text/html", "UTF-8", "")
            } else {
                loadCreditShop()
            }
            _binding.ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }

    }


    /**
     * Every call clears all cookies and the cache, then loads webUrl with headers. The timestamp
     * is in seconds and the key is 6 random characters. With account data present it adds
     * username, sessionId and sign, where sign is md5(md5(timestamp + userId + fixed string) +
     * key).
     */
    fun loadCreditShop() {
        CookieManager.getInstance().removeAllCookies(null)
        viewBinding?.webView?.clearCache(true)
        val head = HashMap<String, String>()
        val stamp = "" + System.currentTimeMillis() / 1000
        val key = FormatUtils.getStringRandom(6)
        head["timestamp"] = stamp
        head["key"] = key
        if (App.myAccount != null && App.myAccount.data != null) {
            head["username"] = App.myAccount.data.userId
            head["sessionId"] = App.myAccount.data.sessionId
            val sign = ALMd5.encode(stamp + App.myAccount.data.userId + "SIGN_SECRET_PLACEHOLDER")
            head["sign"] = ALMd5.encode(sign + key)
        }

        if ((!TextUtils.isEmpty(webUrl) && !webUrl.startsWith("http://192."))) {
            if (!TextUtils.isEmpty(webUrl) && webUrl.contains("#")) {
                val index = webUrl.indexOf("#", 0)
                if (index > 0) {
                    val urlTag = webUrl.substring(index, webUrl.length)
                    webUrl = handleUrl(webUrl.replace(urlTag, "")) + urlTag
                }
            } else if (!webUrl.contains("#")) {
                webUrl = handleUrl(webUrl)
            }
        }
        LogUtil.dx("mWebView---->:$webUrl")
        // The headers are sent with this request only, not with later navigations.
        viewBinding?.webView?.loadUrl(webUrl, head)
    }

    /**
     * Called by page scripts as client.<method> on a background thread. Methods that touch views
     * post to handler or AppExecutors.mainThread.
     */
    inner class AndroidJavaScript {
        @JavascriptInterface
        fun refreshWebView() {
            handler.post {
                viewBinding?.webView?.reload()
            }
        }

        @JavascriptInterface
        fun closePage() {
            activity?.finish()
        }
        @JavascriptInterface
        fun refreshOrder() {

        }

        @JavascriptInterface
        fun copyText(text: String?) {
            APPUtils.copyText(App.mContext, text)
            ToastUtil.show(getString(R.string.copy_success))
        }

        @JavascriptInterface
        fun getSign(str: String): String {
            // Only the app's own pages get the secret's signature.
            if (!AppConfig.isOwnPage(pageUrl ?: webUrl)) return ""
            return MD5.hexDigest("$str&key=SIGN_SECRET_PLACEHOLDER")
        }

        @JavascriptInterface
        fun pageBack() {
            back()
        }

        @JavascriptInterface
        fun refreshSign() {
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_HOME_SIGN))
        }

        @JavascriptInterface
        fun trialPlay(deviceId: String) {
            LogUtil.dx("mWebView -> trialPlay 刷新试玩id：$deviceId")
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHIFT_DEVICE, deviceId))
            closePage()
            APPUtils.jumpUrl(context, "app://home")
        }

        @JavascriptInterface
        fun enterUrl() {
            val info = WebInfo()
            info.platform = App.platForm
            info.appName = App.mContext.getString(R.string.my_app_name)
            info.downFrom = App.downLoadUrl
            info.version = App.curVersion
            info.imei = MyConstants.IMEI
            info.userId = Account.curUid()
            info.sessionId = Account.curSid()
            info.headHeight = App.px2dp(toolbarHeight)
            context?.let { info.statusHeight = KAPPUtils.getStatusBarHeight(it) }
            if (App.myAccount != null && App.myAccount.data != null) {
                info.wechatType = App.myAccount.data.switchData.wechatPay
            }
            info.newSeckill = 1
            info.payMethod = 1
            info.nationShort = "EN"
            info.lang = MultiLanguageUtil.getInstance().languageType
            info.aiChatSwitch = Account.curAiSwitch()
            val json = JSON.toJSONString(info)
            handler.post {
                viewBinding?.webView?.loadUrl("javascript:app.getUserInfo($json)")
            }
        }

        @JavascriptInterface
        fun reqNotificationPermission() {
            LogUtil.d("打印通知栏调用")

            AppExecutors.mainThread().execute {
                XXPermissions.with(this@WebViewFragment)
                    .permission("android.permission.NOTIFICATION_SERVICE")
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String?>, allGranted: Boolean) {
                            LogUtil.d("打印通知栏调用: 同意")

                            viewBinding?.webView?.evaluateJavascript(
                                "javascript:app.getPermissionResult('1')",
                                null
                            )
                        }

                        override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            LogUtil.d("打印通知栏调用: 拒绝")

                            viewBinding?.webView?.evaluateJavascript(
                                "javascript:app.getPermissionResult('0')",
                                null
                            )
                        }
                    })
            }
        }

        @JavascriptInterface
        fun hideBackIcon() {
            handler.post { viewBinding?.ivBack?.visibility = View.GONE }
        }

        @JavascriptInterface
        fun share(param: String?) {
            LogUtil.d("打印js调用:$param")
        }

        @JavascriptInterface
        fun logout() {

        }

        @JavascriptInterface
        fun goToWebView(url: String?) {
            WebViewActivity.toWebView(requireActivity(), url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed for onEventMainThread to receive events, and it is undone in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Drops queued reloads, script calls and the 666 message, so none of them run against a
        // destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The onEventMainThread name makes greenrobot EventBus deliver on the main thread. Only
     * EVENT_PAY_SUCCESS is handled, by calling app.mini_pay_succ() in the page.
     */
    fun onEventMainThread(msg: MsgEvent) {
        if (msg.what == MyConstants.EVENT_PAY_SUCCESS) {
            LogUtil.dx("WebView -> 支付成功，刷新h5页面")
            viewBinding?.webView?.evaluateJavascript("app.mini_pay_succ()", null)
        }
    }

    companion object {
        /**
         * Sets only url and tag, so homePage stays false for fragments made here.
         */
        fun newInstance(url: String, tag: Int): WebViewFragment {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putInt("tag", tag)
            val fragment = WebViewFragment()
            fragment.arguments = bundle
            return fragment
        }


        /**
         * Request code for the file picker, matched in onActivityResult.
         */
        private const val PHOTO_REQUEST = 2019
    }
}
