package com.talrera.compose.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QiniuInfo
import com.talrera.compose.bean.ShareConfig
import com.talrera.compose.bean.UploadType
import com.talrera.compose.net.HttpAdapter
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.net.UploadListener
import com.talrera.compose.pay.PayAdapter
import com.talrera.compose.pay.PayManager
import com.talrera.compose.share.GoogleLoginActivity
import com.talrera.compose.share.QQShareActivity
import com.talrera.compose.share.SinaShareActivity
import com.talrera.compose.share.WxShareActivity
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import java.io.File
import java.io.IOException

/**
 * Entry of the compose module: payments, downloads, uploads, third-party login and share.
 * init must run at app start; initPay before the first payment.
 */
object ComposeManager {

    lateinit var mContext: Context

    /** Image handed to a share activity; cleared when it closes. */
    var shareBitmap: Bitmap? = null

    private val shareManager = ShareManager()
    private val payManager = PayManager()
    private var payClassName: String? = null
    private var server: HttpUrl? = null
    private var serverClient: Call.Factory? = null
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun init(context: Application) {
        mContext = context
    }

    /**
     * @param payRetrofit the server's Retrofit, used for the order endpoints
     * @param className class with the static curUid, curSid, payWxType and payAliType methods
     */
    @JvmStatic
    fun initPay(payRetrofit: Retrofit?, className: String?) {
        payClassName = className
        server = payRetrofit?.baseUrl()
        serverClient = payRetrofit?.callFactory()
        payManager.initPay(null, className)
        payManager.createPayService(payRetrofit, payRetrofit)
    }

    @JvmStatic
    fun getShareManager(): ShareManager = shareManager

    /**
     * Starts the login of the named platform: google, wx, qq or sina.
     */
    @JvmStatic
    fun login(activity: Activity, type: String) {
        when (type) {
            "google" -> GoogleLoginActivity.start(activity)
            "wx" -> WxShareActivity.start(activity)
            "qq" -> QQShareActivity.start(activity)
            "sina" -> SinaShareActivity.start(activity)
            else -> LogUtil.dx("ComposeManager -> 未知登录方式 $type")
        }
    }

    /**
     * Google Play billing exists only in the foreign build; this build has nothing to set up.
     */
    @JvmStatic
    fun initGooglePay(activity: Activity) {
    }

    @JvmStatic
    fun injectBuglyInfo(imei: String?, userId: String?) {
        CrashReport.setDeviceId(mContext, imei)
        CrashReport.setUserId(mContext, userId)
    }

    /**
     * Pays through PayManager; the adapter gets every callback of this payment.
     */
    @JvmStatic
    fun payV2(activity: FragmentActivity, payReq: PayReqV2, callback: PayAdapter) {
        if (payReq.appname.isEmpty()) {
            payReq.appname = mContext.applicationInfo.loadLabel(mContext.packageManager).toString()
        }
        if (payReq.version.isEmpty()) {
            payReq.version = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName ?: ""
        }
        if (payReq.sessionId.isEmpty()) {
            payReq.sessionId = try {
                Class.forName(payClassName!!).getDeclaredMethod("curSid").invoke(null) as String? ?: ""
            } catch (e: Exception) {
                ""
            }
        }
        payManager.initPay(callback, payClassName)
        payManager.payV2(activity, payReq, callback)
    }

    /**
     * Downloads url into the compose folder of the app's files as fileName, reporting progress,
     * success and failure on the main thread. Nothing is reported once the activity is destroyed.
     */
    @JvmStatic
    fun download(activity: FragmentActivity?, url: String?, fileName: String?, listener: HttpDownloadAdapter?) {
        val dir = mContext.getExternalFilesDir("compose") ?: File(mContext.filesDir, "compose")
        dir.mkdirs()
        val name = if (fileName.isNullOrEmpty()) url.orEmpty().substringAfterLast('/').substringBefore('?') else fileName
        val file = File(dir, name)
        val main = AppExecutors.mainThread()
        val report = { action: () -> Unit ->
            main.execute {
                if (activity?.isDestroyed != true) {
                    action()
                }
            }
        }
        val httpUrl = url?.toHttpUrlOrNull()
        if (httpUrl == null) {
            report { listener?.onDownloadFail(file, IllegalArgumentException("url: $url")) }
            return
        }
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                report { listener?.onDownloadFail(file, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) {
                            throw IOException("HTTP ${it.code}")
                        }
                        val body = it.body ?: throw IOException("empty body")
                        val total = body.contentLength()
                        var done = 0L
                        var lastProgress = -1
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    output.write(buffer, 0, read)
                                    done += read
                                    val progress = if (total > 0) (done * 100 / total).toInt() else 0
                                    if (total > 0 && progress != lastProgress) {
                                        lastProgress = progress
                                        report { listener?.onDownloadProgressChange(file, progress) }
                                    }
                                }
                            }
                        }
                    }
                    report { listener?.onDownloadSuccess(file, false) }
                } catch (e: Exception) {
                    file.delete()
                    report { listener?.onDownloadFail(file, e) }
                }
            }
        })
    }

    /**
     * Asks the server at type.uploadUrl for an upload token, then UploadListener puts the file to
     * Qiniu and reports the stored name through the adapter. A relative uploadUrl is taken from
     * the server given to initPay, and asked through its client, which carries the session.
     */
    @JvmStatic
    fun upload(owner: Any?, type: UploadType, adapter: HttpAdapter?) {
        val listener = UploadListener(adapter, type)
        val main = AppExecutors.mainThread()
        val base = type.uploadUrl?.toHttpUrlOrNull() ?: type.uploadUrl?.let { server?.resolve(it) }
        val url = base?.newBuilder()
            ?.addQueryParameter("key", type.key)
            ?.addQueryParameter("cmd", type.cmd)
            ?.addQueryParameter("fileSuffix", type.fileSuffix)
            ?.addQueryParameter("factoryName", type.factoryName)
            ?.build()
        if (url == null) {
            main.execute { listener.onHttpFail(IllegalArgumentException("uploadUrl: ${type.uploadUrl}")) }
            return
        }
        val sameServer = server?.let { it.scheme == url.scheme && it.host == url.host && it.port == url.port } == true
        val call = ((if (sameServer) serverClient else null) ?: client).newCall(Request.Builder().url(url).build())
        main.execute { listener.onHttpStart(call) }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.execute { listener.onHttpFail(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val entity: BaseEntity<QiniuInfo>? = try {
                    response.use {
                        Gson().fromJson(it.body?.string(), object : TypeToken<BaseEntity<QiniuInfo>>() {}.type)
                    }
                } catch (e: Exception) {
                    null
                }
                main.execute {
                    if (entity != null && entity.code == 200 && entity.data != null) {
                        listener.onHttpSuccess(entity.data)
                    } else {
                        listener.onHttpFail(IOException("upload token: HTTP ${response.code} ${entity?.code} ${entity?.msg}"))
                    }
                }
            }
        })
    }

    /**
     * Share settings by platform ("wx", ...) and the WeChat API made from the "wx" entry. Unless
     * set, "wx" holds the app id that the pay class's static getAppId gives for the account now.
     */
    class ShareManager {
        var shareMap: MutableMap<String, ShareConfig>? = null
            get() = field ?: payClassName?.let {
                mutableMapOf("wx" to ShareConfig().apply { appId = Class.forName(it).getDeclaredMethod("getAppId").invoke(null) as String? })
            }

        val wxApi: Any? get() = WxShareActivity.createWxApi(mContext)
    }
}
