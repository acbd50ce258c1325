/*
 * Joins the phone to one named Wi-Fi access point and then opens a URL in WebViewActivity.
 * smartConnectToWifi is the entry point. It records the activity, the target SSID and the shared
 * connecting flag, returns early when the phone is already on the target, and otherwise picks a
 * route by API level. From API 29 it sends a NetworkRequest with a Wi-Fi specifier, and
 * EnhancedNetworkCallback binds the process to the network it is given. Below API 29 it edits
 * WifiManager's saved networks and polls. openBrowser, the manual settings guide, the timeouts and
 * cleanup clear the flag, and new requests are refused while it stays set.
 */
package com.landalix.app.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.landalix.app.base.App
import com.landalix.app.module.net.WebViewActivity
import com.hjq.permissions.XXPermissions
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.NetworkSpecifierFactory
import unnamed.NetworkSuggestionFactory
import unnamed.Stubs

object WifiConnector2 {
    val isConnecting: Boolean
        get() = connecting.get()
    val currentTargetWifi: String?
        get() = currentWifiSSID
    /**
     * Timeout in milliseconds passed to requestNetwork; if no matching network appears within 30
     * s, the system calls onUnavailable on the callback.
     */
    private const val TIMEOUT_MS = 30000

    /**
     * Set when an attempt starts and read first in smartConnectToWifi, so a call made while it is
     * true is logged and dropped, not queued.
     */
    private val connecting = AtomicBoolean(false)
    private var currentWifiSSID: String? = null
    /**
     * Filled in by smartConnectToWifi; isConnectedToTargetWifi and tryWifiSuggestionApi return
     * false while it is still null.
     */
    private var wifiManager: WifiManager? = null

    /**
     * Main-looper handler given to requestNetwork, so the callback methods run on the main thread,
     * where they show toasts and start activities.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Activity used to launch WebViewActivity; it is held from smartConnectToWifi until cleanup
     * sets it back to null.
     */
    var activity: FragmentActivity? = null

    /**
     * Assigned only in connectWithNetworkSpecifierEnhanced. Until that runs,
     * isConnectedToTargetWifi returns false and the unbind calls in cleanup and clearNetwork do
     * nothing.
     */
    private var connectivityManager: ConnectivityManager? = null

    /**
     * The callback currently registered with requestNetwork; only one is kept, because a new
     * request unregisters the old one first.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * 检查位置权限是否已授予
     */
    private fun checkPermissions(context: Context): Boolean {
        // Both location precisions are required, and notification permission is added on API 33
        // and above; the result is true only when every listed permission is granted.
        val permissions = mutableListOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )

        // Android 13+ 还需要通知权限
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add("android.permission.POST_NOTIFICATIONS")
        }

        return XXPermissions.isGrantedPermissions(context, *permissions.toTypedArray())
    }

    /**
     * 安全地清理现有的网络回调
     */
    private fun cleanupNetworkCallback() {
        // The field is cleared even when unregistering throws, so a callback the system no longer
        // knows cannot block the next registration.
        networkCallback?.let { callback ->
            try {
                connectivityManager?.unregisterNetworkCallback(callback)
            } catch (_: Exception) {
                // 忽略注销异常
            }
            networkCallback = null
        }
    }

    /**
     * 智能连接WiFi（自动判断版本并选择最佳方案）
     */
    fun smartConnectToWifi(
        _activity: FragmentActivity,
        wifiAP: String,
        password: String?,
        url: String
    ) {

        if (connecting.get()) {
            LogUtil.dx("WifiConnector 正在连接中，跳过重复请求")

            return
        }

        this.activity = _activity
        this.connecting.set(true)
        this.currentWifiSSID = wifiAP
        // Taken from the application context, so the manager does not depend on the activity
        // passed in.
        this.wifiManager = App.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        LogUtil.dx("WifiConnector 开始连接Wi-Fi: $wifiAP")

        // 首先检查是否已经连接
        if (isConnectedToTargetWifi(wifiAP)) {
            LogUtil.dx("WifiConnector 已经连接到目标Wi-Fi")
            openBrowser(url)
            connecting.set(false)
            return
        }

        // 根据Android版本选择最佳方案
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectWithNetworkSpecifierEnhanced(wifiAP, password, url)
        } else {
            connectLegacy(wifiAP, password, url)
        }
    }

    /**
     * Android 10+ 连接：先尝试Wi-Fi建议API，再尝试NetworkSpecifier
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectAndroid10Plus(ssid: String, pwd: String?, url: String) {

        // 阶段1：优先尝试Wi-Fi建议API
        LogUtil.dx("WifiConnector 阶段1: 尝试Wi-Fi建议API")
        // A suggestion only tells the system which network it may join. The code waits 200 ms,
        // checks the SSID, and falls back to a specifier request if the phone has not moved.
        if (tryWifiSuggestionApi(ssid, pwd)) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (isConnectedToTargetWifi(ssid)) {
                    LogUtil.dx("WifiConnector Wi-Fi建议API连接成功")
                    openBrowser(url)
                    connecting.set(false)
                } else {
                    // 阶段2：尝试NetworkSpecifier
                    LogUtil.dx("WifiConnector 阶段2: 尝试NetworkSpecifier")
                    connectWithNetworkSpecifierEnhanced(ssid, pwd, url)
                }
            }, 200)
            return
        }
    
        // 如果API方案失败，尝试NetworkSpecifier
        connectWithNetworkSpecifierEnhanced(ssid, pwd, url)
    }

    /**
     * Android 10+ 通过NetworkSpecifier请求连接目标Wi-Fi
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectWithNetworkSpecifierEnhanced(ssid: String, pwd: String?, url: String) {
        // The specifier gets the exact SSID and, only for a non-empty password, a WPA2 passphrase;
        // a null or empty password requests an open network.
        val specifierBuilder = NetworkSpecifierFactory.newSpecifierBuilder()
            .setSsid(ssid)
            .setIsHiddenSsid(false)

        // 设置密码（如果有）
        if (!pwd.isNullOrEmpty()) {
            specifierBuilder.setWpa2Passphrase(pwd)
        }

        // Removing the internet capability lets an access point with no internet access satisfy
        // the request.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifierBuilder.build())
            .build()

        connectivityManager =
            activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The previous callback is unregistered before the new one is stored, so an older request
        // cannot open the browser for an earlier SSID.
        cleanupNetworkCallback()
        val callback = EnhancedNetworkCallback(ssid, pwd, url)
        networkCallback = callback

        try {
            // On a match the system calls the callback through the main-thread handler; after
            // TIMEOUT_MS without one it calls onUnavailable.
            connectivityManager?.requestNetwork(request, callback, handler, TIMEOUT_MS)
            LogUtil.dx("WifiConnector 已请求连接Wi-Fi")
        } catch (e: Exception) {
            LogUtil.dx("WifiConnector 请求网络异常: ${e.message}")
            // If the request itself throws, the user is sent to the system Wi-Fi screen instead.
            showManualConnectionGuide(ssid, pwd, url)
            connecting.set(false)
        }
    }
    
    /**
     * Android 9及以下的传统实现
     */
    private fun connectLegacy(ssid: String, pwd: String?, url: String) {
        // The current network is dropped first. Passing true to enableNetwork disables the other
        // saved networks, so the device reconnects only to this one.
        val wifiManager =
            App.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager


        // 断开当前连接
        wifiManager.disconnect()

        // 查找或添加网络配置
        val networkId = findNetworkId(ssid)
        // -1 from findNetworkId means there is no saved entry for this SSID, so a new
        // configuration is built and added.
        if (networkId != -1) {
            // 网络已存在，直接连接
            wifiManager.enableNetwork(networkId, true)
            wifiManager.reconnect()
        } else {
            // 添加新网络
            val config = createWifiConfig(ssid, pwd)
            // addNetwork returns -1 on failure; the attempt then ends with the flag cleared and no
            // browser opened.
            val newNetworkId = wifiManager.addNetwork(config)
            if (newNetworkId != -1) {
                wifiManager.enableNetwork(newNetworkId, true)
                wifiManager.reconnect()
            } else {
                LogUtil.dx("WifiConnector 添加网络配置失败")
                connecting.set(false)
                return
            }
        }

        monitorLegacyConnection(ssid, url)
    }
    
    /**
     * 创建WiFi配置
     */
    private fun createWifiConfig(ssid: String, pwd: String?): WifiConfiguration {
        val config = WifiConfiguration()
        // WifiConfiguration takes plain-text SSIDs and keys wrapped in double quotes, so MyCam is
        // stored as "MyCam".
        config.SSID = "\"$ssid\""

        if (!pwd.isNullOrEmpty()) {
            config.preSharedKey = "\"$pwd\""
            // A secured network is fixed to WPA2-PSK with AES: RSN protocol, WPA_PSK key
            // management and CCMP for both cipher sets.
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
        } else {
            // Without a password the network is saved as open, with key management NONE.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            config.allowedAuthAlgorithms.clear() // 不要求认证算法
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
        }

        config.status = WifiConfiguration.Status.ENABLED
        return config
    }
    
    /**
     * 显示手动连接引导
     */
    private fun showManualConnectionGuide(ssid: String, pwd: String?, url: String) {
        // Posted to the main looper so the toast can be shown when this runs from a callback. The
        // flag is cleared at once, and Wi-Fi settings open one second later, after the toast has
        // appeared.
        Handler(Looper.getMainLooper()).post {
            val context = App.mContext

            ToastUtil.show("手动链接")

            // 引导用户打开Wi-Fi设置
            Handler(Looper.getMainLooper()).postDelayed({
                openWifiSettings(context)
            }, 1000)

            connecting.set(false)
        }
    }
    
    /**
     * 请求位置权限
     */
    private fun requestPermissions() {
        // Asks for the same set of permissions that checkPermissions tests. Only a refusal clears
        // the connecting flag; a grant just shows a toast.
        Handler(Looper.getMainLooper()).post {
            val context = App.mContext
            val permissions = mutableListOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )

            // Android 13+ 还需要通知权限
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.POST_NOTIFICATIONS")
            }

            XXPermissions.with(context)
                .permission(permissions)
                .request { grantedList, allGranted ->
                    if (allGranted) {
                        Toast.makeText(context, "权限已授予", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "需要位置权限才能连接Wi-Fi", Toast.LENGTH_LONG).show()
                        connecting.set(false)
                    }
                }
        }
    }

    /**
     * 检查当前连接的Wi-Fi是否是目标Wi-Fi
     */
    private fun isConnectedToTargetWifi(targetSsid: String): Boolean {
        // Both managers must already be set; otherwise the result is false and nothing is queried.
        val wifiManager = wifiManager ?: return false
        val connectivityManager = connectivityManager ?: return false

        try {
            // 检查连接状态
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

            // The active network must be Wi-Fi before the SSID is read. WifiInfo reports the SSID
            // in quotes, so "Cam" becomes Cam and is compared exactly. Any exception counts as not
            // connected.
            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                val wifiInfo = wifiManager.connectionInfo
                if (wifiInfo != null && wifiManager.isWifiEnabled) {
                    val currentSSID = wifiInfo.ssid?.removeSurrounding("\"")
                    LogUtil.dx("WifiConnector 当前连接的Wi-Fi: $currentSSID, 目标Wi-Fi: $targetSsid")
                    return currentSSID == targetSsid
                }
            }
        } catch (e: Exception) {
            LogUtil.dx("WifiConnector 检查Wi-Fi连接异常: ${e.message}")
        }
        return false
    }

    /**
     * 检查是否已连接到目标WiFi（传统方式）
     */
    private fun isWifiConnected(targetSsid: String): Boolean {
        // Uses its own WifiManager and ignores the fields. The SSID is accepted in either the
        // quoted or the bare form.
        val wifiManager =
            App.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager


        val wifiInfo = wifiManager.connectionInfo
        return if (wifiInfo != null && wifiManager.isWifiEnabled) {
            val currentSsid = wifiInfo.ssid
            currentSsid != null && (currentSsid == "\"$targetSsid\"" || currentSsid == targetSsid)
        } else {
            false
        }
    }

    /**
     * 监控传统方式的连接状态
     */
    private fun monitorLegacyConnection(ssid: String, url: String) {
        // The first check runs after 1 s. Runs with retryCount 0 to 9 reschedule, and the run with
        // 10 times out, giving 11 checks over about 11 s. On success, openBrowser clears the flag.
        val handler = Handler(Looper.getMainLooper())
        val checkRunnable = object : Runnable {
            var retryCount = 0
            override fun run() {
                if (isWifiConnected(ssid)) {
                    LogUtil.dx("WifiConnector 传统方式连接成功")
                    openBrowser(url)
                } else if (retryCount < 10) {
                    retryCount++
                    handler.postDelayed(this, 1000)
                } else {
                    LogUtil.dx("WifiConnector 传统方式连接超时")
                    connecting.set(false)
                }
            }
        }
        handler.postDelayed(checkRunnable, 1000)
    }
    
    /**
     * 打开浏览器
     */
    private fun openBrowser(url: String) {
        // The finally block clears the flag whether the launch succeeded, threw, or was skipped
        // because activity was null.
        try {
            activity?.let { WebViewActivity.toWebView(it, url) }
            LogUtil.dx("WifiConnector 已打开浏览器: $url")
        } catch (e: Exception) {
            LogUtil.dx("WifiConnector 打开浏览器失败: ${e.message}")
            Toast.makeText(App.mContext, "打开浏览器失败", Toast.LENGTH_SHORT).show()
        } finally {
            connecting.set(false)
        }
    }


    
    /**
     * 开始监控连接状态
     */
    private fun startConnectionMonitor(ssid: String, url: String) {
        // checkCount is incremented before the test, so runs 1 to 29 reschedule and run 30 times
        // out, giving about 30 s of checks at 1 s intervals.
        val handler = Handler(Looper.getMainLooper())
        val checkRunnable = object : Runnable {
            var checkCount = 0
            override fun run() {
                checkCount++

                if (isConnectedToTargetWifi(ssid)) {
                    LogUtil.dx("WifiConnector 检测到已连接到目标Wi-Fi")

                    openBrowser(url)
                    connecting.set(false)
                } else if (checkCount < 30) { // 最多检查30次
                    handler.postDelayed(this, 1000)
                } else {
                    LogUtil.dx("WifiConnector 监控超时")

                    connecting.set(false)
                }
            }
        }
        handler.postDelayed(checkRunnable, 1000)
    }

    /**
     * 查找网络ID
     */
    private fun findNetworkId(ssid: String): Int {
        val wifiManager =
            App.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // A null list from configuredNetworks means no match. Otherwise the first saved entry
        // whose SSID matches the quoted or bare form wins.
        val configuredNetworks = wifiManager.configuredNetworks ?: return -1
        for (config in configuredNetworks) {
            if (config.SSID == "\"$ssid\"" || config.SSID == ssid) {
                return config.networkId
            }
        }
        return -1
    }

    /**
     * 增强的网络回调管理
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private class EnhancedNetworkCallback(
        private val targetSsid: String,
        private val pwd: String?,
        private val url: String
    ) : ConnectivityManager.NetworkCallback() {

        /**
         * Makes sure bindProcessToNetwork runs only once per callback instance, even if
         * onAvailable fires again.
         */
        private var bound = false
        private val handler = Handler(Looper.getMainLooper())

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            LogUtil.dx("WifiConnector 网络可用: $network")

            // After one second the process is bound to the network it was given, so the WebView's
            // traffic uses this access point. The URL then opens without an SSID check.
            handler.postDelayed({
                if (!bound) {
                    connectivityManager?.bindProcessToNetwork(network)
                    bound = true
                    LogUtil.dx("WifiConnector 已绑定进程到网络")
                }
                LogUtil.dx("WifiConnector 验证成功，连接到目标Wi-Fi")
                openBrowser(url)
                connecting.set(false)
            }, 1000)
        }

        /**
         * After 2 s the SSID is checked; on a miss, retryVerification takes over with three more
         * tries.
         */
        private fun verifyConnectionAndOpenBrowser(targetSsid: String, url: String, network: Network) {
            // 延迟验证，给系统时间完成连接
            handler.postDelayed({
                if (isConnectedToTargetWifi(targetSsid)) {
                    LogUtil.dx("WifiConnector 验证成功，连接到目标Wi-Fi")
                    openBrowser(url)
                    connecting.set(false)
                    cleanup()
                } else {
                    LogUtil.dx("WifiConnector 验证失败，未连接到目标Wi-Fi")
                    retryVerification(targetSsid, url, network, 3)
                }
            }, 2000)
        }

        /**
         * Trace for 3: checks run 2, 4 and 6 s after this call, and the process is rebound after
         * each miss. The call with 0 shows the manual guide, 8 s after verification began.
         */
        private fun retryVerification(targetSsid: String, url: String, network: Network, remainingRetries: Int) {
            if (remainingRetries <= 0) {
                LogUtil.dx("WifiConnector 验证多次失败，进入阶段3")
                showManualConnectionGuide(targetSsid, pwd, url)
                return
            }

            handler.postDelayed({
                if (isConnectedToTargetWifi(targetSsid)) {
                    LogUtil.dx("WifiConnector 重试验证成功")
                    openBrowser(url)
                    connecting.set(false)
                    cleanup()
                } else {
                    LogUtil.dx("WifiConnector 重试验证失败，剩余次数: ${remainingRetries - 1}")
                    // 重新绑定进程到网络
                    connectivityManager?.bindProcessToNetwork(network)
                    retryVerification(targetSsid, url, network, remainingRetries - 1)
                }
            }, 2000)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            LogUtil.dx("WifiConnector 网络能力变化 ${networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)}")
        }


        /**
         * Calls the outer cleanup, which unregisters this callback, unbinds the process, clears
         * the flag and drops the activity.
         */
        override fun onLost(network: Network) {
            LogUtil.dx("WifiConnector 网络连接丢失")
            cleanup()
        }

        /**
         * Called after TIMEOUT_MS, or when the request cannot be met; the manual guide follows one
         * second later.
         */
        override fun onUnavailable() {
            LogUtil.dx("WifiConnector 网络不可用，进入阶段3")
            handler.postDelayed({
                showManualConnectionGuide(targetSsid, pwd, url)
            }, 1000)
        }
    }











    /**
     * 清理资源
     */
    fun cleanup() {
        cleanupNetworkCallback()
        // Binding to null sends the whole process's traffic back to the default network.
        connectivityManager?.bindProcessToNetwork(null) // 清理网络绑定
        connecting.set(false)
        currentWifiSSID = null
        activity = null
    }

    /**
     * 强制清理网络绑定
     */
    fun clearNetwork(){
        // Only removes the process binding; the callback stays registered and the flag is left as
        // it is.
        connectivityManager?.bindProcessToNetwork(null)
    }

    /**
     * 尝试Wi-Fi建议API - 适用于Android 10+
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun tryWifiSuggestionApi(ssid: String, pwd: String?): Boolean {
        // Any exception, or a missing WifiManager, gives false.
        return try {
            val wifiManager = wifiManager ?: return false
            Stubs.doNothing()
            val suggestionBuilder = NetworkSuggestionFactory.newSuggestionBuilder()
                .setSsid(ssid)


            // 设置密码（如果有）
            if (!pwd.isNullOrEmpty()) {
                suggestionBuilder.setWpa2Passphrase(pwd)
            }

            val suggestions = listOf(suggestionBuilder.build())
            // An empty list removes every suggestion this app added earlier, so only the new one
            // stays.
            wifiManager.removeNetworkSuggestions(emptyList())
            val status = wifiManager.addNetworkSuggestions(suggestions)

            LogUtil.dx("WifiConnector Wi-Fi建议API状态: $status")
            status == 0 // WIFI_SUCCESS

        } catch (e: Exception) {
            LogUtil.dx("WifiConnector Wi-Fi建议API异常: ${e.message}")
            false
        }
    }

    fun openWifiSettings(context: Context){
        try {
            // FLAG_ACTIVITY_NEW_TASK is set because showManualConnectionGuide passes App.mContext
            // rather than an activity. If the Wi-Fi screen cannot be opened, the general settings
            // screen is tried.
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (_: Exception) {
            val intent = Intent(Settings.ACTION_SETTINGS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
