/*
 * Gets a device identifier for advertising and reports the result through an AppIdsUpdater. On
 * EMUI, registerOAIDInner first asks the HMS advertising-id client on a disk thread. Unless that
 * client reports limited ad tracking, control moves to getDeviceIds. getDeviceIds loads a
 * certificate from assets or external files, starts MdidSdkHelper and arms a 5-second fallback
 * message. onSupport is reached from the SDK listener, or directly when InitSdk returns a failing
 * code. It cancels the fallback and, on the main thread, picks one outcome: valid, certificate
 * expired, ANDROID_ID, refused or invalid. downloadPem reruns getDeviceIds after a new certificate
 * arrives, so one registration can produce several callbacks.
 */
package com.talrera.compose.oaid

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.util.AppExecutors
import com.talrera.compose.util.LUtils
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.RomUtil
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

class OAIDManager : IOAIDService, IIdentifierListener {
    private var context: Context? = null
    private var appIdsUpdater: AppIdsUpdater? = null
    /**
     * Holds the last InitSdk return value. If InitSdk throws, the previous value stays. onSupport
     * compares it with 1008616 to spot a certificate problem.
     */
    private var code = 0
    /**
     * Once true, later passes skip certificate loading. onSupport resets it after a certificate
     * error, so the next pass loads the file again.
     */
    private var isCertInit = false
    private val isSDKLogOn = true
    /**
     * Re-read from the OAID_PERM manifest meta-data on each getDeviceIds. The same name is used
     * for the asset, for the file under external files "compose", and for the download.
     */
    private var ASSET_FILE_NAME_CERT: String = ""   // 证书名
    private var shouldWait: Boolean? = false
    /**
     * Counts failed loads of the stored certificate. While it is below 2, a certificate error code
     * makes onSupport report an expired certificate.
     */
    private var failCount = AtomicInteger()

    /**
     * Fallback timer. If no onSupport arrives within 5 seconds of getDeviceIds, this main-thread
     * message reports onIdsInValid; the message's what value is ignored.
     */
    private var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            appIdsUpdater?.onIdsInValid()
        }
    }

    private fun getDeviceIds(cxt: Context) {
        mHandler.sendEmptyMessageDelayed(HELPER_VERSION_CODE, 5000)
        ASSET_FILE_NAME_CERT = LUtils.getMetaValue(cxt, "OAID_PERM")
        // The asset certificate is tried first, and any Error thrown by InitCert is swallowed.
        // Only a failed load of the stored copy in external files adds to failCount.
        if (!isCertInit) {
            try {
                isCertInit =
                    MdidSdkHelper.InitCert(
                        cxt,
                        loadPemFromAssetFile(
                            cxt,
                            ASSET_FILE_NAME_CERT
                        )
                    )
            } catch (ignore: Error) {
            }
            if (!isCertInit) {
                if (isFileExits) {
                    isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromStorage())
                    if (!isCertInit) {
                        failCount.addAndGet(1)
                        LogUtil.dx("移动设备sdk: 证书初始化失败 ")
                    }
                } else {
                    LogUtil.dx("移动设备sdk: 证书初始化失败 ")
                }
            }
        }
        MdidSdkHelper.setGlobalTimeout(5000)
        try {
            // Results arrive later at this object's onSupport.
            code = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, this)
        } catch (e: Error) {
            e.printStackTrace()
        }

        val idSupplierImpl = IdSupplierImpl()
        var errorMsg = ""
        var isFinish = true
        // Codes marked unfinished here call onSupport at once with a new IdSupplierImpl, so the
        // updater gets an outcome now. 1008614 and 1008610 leave the answer to the SDK callback.
        if (code == 1008612) {
            errorMsg = "不支持的设备"
            isFinish = false
        } else if (code == 1008613) {
            errorMsg = "加载配置文件出错"
            isFinish = false
        } else if (code == 1008611) {
            errorMsg = "不支持的设备厂商"
            isFinish = false
        } else if (code == 1008614) {
            errorMsg = "获取接口是异步的,可能会延迟"
        } else if (code == 1008615) {
            errorMsg = "sdk调用出错"
            isFinish = false
        } else if (code == 1008616) {
            errorMsg = "证书未初始化或证书无效"
            isFinish = false
        } else if (code == 1008610) {
            errorMsg = "已获取到IMEI"
        } else {
            errorMsg = "sdk版本高于DemoHelper代码版本可能出现的情况，无法确定是否调用onSupport"
            isFinish = false
        }
        if (!isFinish) {
            onSupport(idSupplierImpl)
        }
        LogUtil.dx("移动设备sdk: $errorMsg")
    }

    private fun getOAIDAgain() {
        // Does nothing until registerOAIDInner has stored a context.
        if (context != null) {
            getDeviceIds(context!!)
        }
    }

    //检测本地证书文件是否存在
    private val isFileExits: Boolean
        get() {
            // If external storage is unavailable, path is null, and File(null, name) treats the
            // name as a plain relative path.
            var path = context?.getExternalFilesDir("compose")?.absolutePath
            val file = File(path, ASSET_FILE_NAME_CERT)
            return file.exists()
        }


    /**
     * Joins the lines with '\n', so the PEM keeps its line breaks plus a trailing newline. An
     * empty name or any IOException returns "", and InitCert is called with that.
     */
    private fun loadPemFromAssetFile(context: Context, assetFileName: String?): String {
        if (TextUtils.isEmpty(assetFileName)) {
            return ""
        }
        try {
            val assets = context.assets
            val `is` = assets.open(assetFileName!!)
            val reader = BufferedReader(
                InputStreamReader(
                    `is`
                )
            )
            var line: String?
            val builder = StringBuilder()
            while (reader.readLine().also { line = it } != null) {
                builder.append(line)
                builder.append('\n')
            }
            `is`.close()
            reader.close()
            return builder.toString()
        } catch (e: IOException) {
        }
        return ""
    }

    private fun loadPemFromStorage(): String {
        try {
            var path = context?.getExternalFilesDir("compose")?.absolutePath
            // Reads from external files "compose", then the certificate name; a missing file
            // throws IOException and gives "".
            val `is`: InputStream = FileInputStream("$path/$ASSET_FILE_NAME_CERT")
            val isr = InputStreamReader(`is`)
            val reader = BufferedReader(isr)
            var line: String?
            val builder = StringBuilder()
            while (reader.readLine().also { line = it } != null) {
                builder.append(line)
                builder.append('\n')
            }
            `is`.close()
            reader.close()
            return builder.toString()
        } catch (e: IOException) {
        }
        return ""
    }

    override fun downloadPem(url: String?) {
        // A missing URL refuses at once. After a download, success reruns the lookup and failure
        // refuses.
        if (url.isNullOrEmpty()) {
            LogUtil.dx("移动设备sdk: 证书下载地址为空！")
            appIdsUpdater?.onIdsRefuse()
            return
        }
        ComposeManager.download(
            null,
            url,
            ASSET_FILE_NAME_CERT,
            object : HttpDownloadAdapter() {
                override fun onDownloadFail(file: File?, e: Throwable?) {
                    super.onDownloadFail(file, e)
                    appIdsUpdater?.onIdsRefuse()
                }

                override fun onDownloadSuccess(file: File?) {
                    super.onDownloadSuccess(file)
                    getOAIDAgain()
                }

            }
        )
    }

    override fun getLowIMEI() {
        val androidId = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
        appIdsUpdater?.onIdsValid(androidId)
    }


    override fun onSupport(idSupplier: IdSupplier?) {
        if (idSupplier == null) {
            return
        }
        val oaid = idSupplier.oaid
        val vaid = idSupplier.vaid
        val aaid = idSupplier.aaid
        val info =
            """
            support: ${idSupplier.isSupported}
            limit: ${idSupplier.isLimited}
            OAID: $oaid
            VAID: $vaid
            AAID: $aaid
            """.trimIndent()
        // Prefers OAID and falls back to VAID only when OAID is null or empty; AAID is only
        // logged.
        var result = if (oaid.isNullOrEmpty()) vaid else oaid

        LogUtil.dx("移动设备sdk: $info")
        // Cancels the 5-second fallback so onIdsInValid does not follow a real answer.
        mHandler.removeCallbacksAndMessages(null)
        AppExecutors.mainThread().execute {
            appIdsUpdater?.apply{
                // The order decides the outcome. A certificate error with fewer than 2 counted
                // failures wins even over a supported supplier, and clearing isCertInit makes the
                // next pass reload the certificate. Example: code 1008616 with failCount 1 gives
                // onIdCertExpired; with failCount 2 the isSupported check decides.
                if(code == 1008616 && failCount.get() < 2){
                    onIdCertExpired()
                    isCertInit = false
                }else if (idSupplier.isSupported) {
                    onIdsValid(result)
                } else if (Build.VERSION.SDK_INT <= 28) {
                    if (shouldWait == true) {
                        onIdsRefuse()
                    } else {
                        getLowIMEI()
                    }
                } else {
                    onIdsInValid()
                }
            }

        }
    }


    override fun refuseLowIMEI() {
        appIdsUpdater?.onIdsRefuse()
        val format = SimpleDateFormat("yyyy-MM-dd")
        val date = format.format(Date(System.currentTimeMillis()))
        // The key carries the day's yyyy-MM-dd date, so each calendar day gets its own refusal
        // flag.
        MMKV.defaultMMKV().encode("imei_denied_$date", true)
    }


    override fun registerOAIDInner(cxt: Context?, updater: AppIdsUpdater?) {
        appIdsUpdater = updater
        context = cxt
        if (RomUtil.isEmui()) {
            // Defaults to true. Once HMS reports limited ad tracking it is stored as false, so
            // later registrations go straight to getDeviceIds.
            val isSdkOpen = MMKV.defaultMMKV().decodeBool("hw_oaid_open", true)
            if (isSdkOpen) {
                AppExecutors.diskIO().execute {
                    // An IOException counts as no info. The result is handled back on the main
                    // thread.
                    val info = try {
                        AdvertisingIdClient.getAdvertisingIdInfo(cxt)
                    } catch (e: IOException) {
                        null
                    }
                    AppExecutors.mainThread().execute {
                        // Missing info, or tracking that is not limited, continues to the Mdid
                        // path; only limited tracking leads to onIdsHw.
                        if (info == null || !info.isLimitAdTrackingEnabled) {
                            getDeviceIds(cxt!!)
                        } else {
                            MMKV.defaultMMKV().encode("hw_oaid_open", false)
                            updater!!.onIdsHw()
                        }
                    }
                }
            } else {
                getDeviceIds(cxt!!)
            }

        } else {
            getDeviceIds(cxt!!)
        }
    }

    override fun setShouldWait(boolean: Boolean) {
        shouldWait = boolean
    }

    companion object {
        const val HELPER_VERSION_CODE = 2024
    }
}
