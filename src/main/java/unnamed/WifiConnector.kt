/*
 * Connects the device to a named Wi-Fi network, then opens a URL in a browser once the connection
 * is confirmed. smartConnectToWifi is the entry point: it sets a shared busy flag, looks up the
 * system managers and then picks a path by Android version. On Android 10 and later it tries a
 * network suggestion first and falls back to a network specifier request; on older versions it
 * saves and enables a WifiConnection configuration. Each path polls on the main looper until the
 * target SSID is connected or a retry limit is reached, and the busy flag is cleared on success,
 * timeout or failure so a new attempt can start.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.landalix.app.base.App
import com.hjq.permissions.XXPermissions
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil

import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("MissingPermission")
object WifiConnector {
    private var connectivityManager: ConnectivityManager? = null
    private var wifiManager: WifiManager? = null
    /**
     * Holds the one outstanding specifier request. Its pending verification tasks compare
     * themselves with this field, so clearing or replacing it makes those tasks do nothing.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Set by smartConnectToWifi and cleared on every end state (success through openBrowser,
     * timeout, failure or cleanup). While it is true, further connect calls return at once.
     */
    private val isConnecting = AtomicBoolean(false)
    /**
     * The SSID of the current attempt, returned by getCurrentTargetWifi and reset to null only by
     * cleanup.
     */
    private var currentWifiSSID: String? = null

    // 检查权限
    private fun checkPermissions(context: Context): Boolean {
        // Both location permissions are always required; notification permission is added only on
        // Android 13 (TIRAMISU) and later. Every listed permission must be granted for this to
        // return true.
        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }.toTypedArray()

        return XXPermissions.isGrantedPermissions(context, *permissions)
    }

    // 清理网络回调
    private fun cleanupNetworkCallback() {
        // Unregistering a callback that was never registered or was already released throws, so
        // the exception is swallowed. The field is cleared either way.
        networkCallback?.let {
            try {
                connectivityManager?.unregisterNetworkCallback(it)
            } catch (e: Exception) {
            }
            networkCallback = null
        }
    }

    // Android 10+ WiFi连接实现
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectAndroid10Plus(wifiAP: String, password: String?, url: String) {
        val iconPath = App.ICON_PATH
        LogUtil.dx("WifiConnector 阶段1: 尝试Wi-Fi建议API")
        // A successful suggestion is followed by the connection monitor. The specifier request
        // runs only when the suggestion is rejected or throws.
        val useSuggestionApi = tryWifiSuggestionApi(wifiAP, password)
        if (!useSuggestionApi) {
            connectWithNetworkSpecifierEnhanced(wifiAP, password, url)
        } else {
            // A successful suggestion only makes the network available for the system to choose,
            // so the connection monitor has to poll for the actual connection.
            startConnectionMonitor(wifiAP, url)
        }
    }

    /**
     * Returns true only when the platform reports STATUS_NETWORK_SUGGESTIONS_SUCCESS. It returns
     * false when no WifiManager has been set up, on any other status, or when building or adding
     * the suggestion throws.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun tryWifiSuggestionApi(wifiAP: String, password: String?): Boolean {
        return try {
            val wifiManager = this.wifiManager ?: return false
            val builder = WifiNetworkSuggestion.Builder()
            builder.setSsid(wifiAP)

            val passwordInput = password
            if (!passwordInput.isNullOrEmpty()) {
                // Without a password the suggestion describes an open network.
                builder.setWpa2Passphrase(passwordInput)
            }

            val suggestion = builder.build()
            val suggestions = listOf(suggestion)

            // An empty list removes all suggestions this app added earlier, so only the new target
            // stays suggested.
            wifiManager.removeNetworkSuggestions(emptyList())
            val status = wifiManager.addNetworkSuggestions(suggestions)

            LogUtil.dx("WifiConnector Wi-Fi建议API状态: $status")

            status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS
        } catch (e: Exception) {
            LogUtil.dx("WifiConnector Wi-Fi建议API异常: ${e.message}")
            false
        }
    }

    // 通过 NetworkSpecifier 请求连接指定 Wi-Fi
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectWithNetworkSpecifierEnhanced(wifiAP: String, password: String?, url: String) {
        val iconPath = App.ICON_PATH
        // Releases any earlier request before a new one is built. The old callback then no longer
        // matches networkCallback, and its queued checks stop.
        cleanupNetworkCallback()

        val specifierBuilder = WifiNetworkSpecifier.Builder()
            .setSsid(wifiAP)
            .setIsHiddenSsid(false)

        // 有密码时使用 setWpa2Passphrase
        if (!password.isNullOrEmpty()) {
            specifierBuilder.setWpa2Passphrase(password)
        }

        val specifier = specifierBuilder.build()

        // The INTERNET capability is removed so the request can match a Wi-Fi network that has no
        // internet access, such as a device's own access point.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier)
            .build()

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            // State for a single request: networkBound makes sure the process is bound only once,
            // verifying makes sure only one delayed check chain starts, and finished stops all
            // later checks after success.
            private var networkBound = false
            private var verifying = false
            private var finished = false
            private val handler = Handler(Looper.getMainLooper())

            // A callback is live only until it succeeds and only while it is still the registered
            // callback. Cleanup or a newer request makes it inactive.
            private fun isActive(): Boolean = !finished && networkCallback === this

            override fun onAvailable(network: Network) {
                LogUtil.dx("WifiConnector 网络可用: $network")
                if (!networkBound) {
                    connectivityManager?.bindProcessToNetwork(network)
                    networkBound = true
                    LogUtil.dx("WifiConnector 已绑定进程到网络")
                }

                // If the target is already the active Wi-Fi network, success happens here right
                // away. Setting finished makes any delayed check that runs later end without
                // acting.
                if (isConnectedToTargetWifi(wifiAP)) {
                    LogUtil.dx("WifiConnector 验证成功，连接到目标Wi-Fi")
                    openBrowser(url)
                    isConnecting.set(false)
                    finished = true
                }
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                LogUtil.dx("WifiConnector 网络能力变化")
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !verifying && isActive()) {
                    // Only the first capability change starts the delayed verification chain.
                    verifying = true
                    verifyConnectionAndOpenBrowser(wifiAP, url, network)
                }
            }

            override fun onLost(network: Network) {
                LogUtil.dx("WifiConnector 网络连接丢失")
                // Cleanup clears networkCallback, so any queued verification task sees isActive()
                // as false and stops.
                cleanup()
            }

            override fun onUnavailable() {
                LogUtil.dx("WifiConnector 网络不可用，进入阶段3")
                cleanup()
                // The guide is delayed by one second after the request is released.
                handler.postDelayed({
                    showManualConnectionGuide(wifiAP, password, url)
                }, 1000)
            }

            // Runs the first check two seconds after the first Wi-Fi capability change. Worked
            // timing when every check fails: the first check at 2 s, then retries at 4, 6 and 8 s.
            // The call after that has a count of 0 and switches to the manual guide, so there are
            // four checks over about 8 s.
            private fun verifyConnectionAndOpenBrowser(wifiAP: String, url: String, network: Network) {
                handler.postDelayed({
                    if (!isActive()) {
                        LogUtil.dx("WifiConnector 验证已结束")
                    } else if (isConnectedToTargetWifi(wifiAP)) {
                        LogUtil.dx("WifiConnector 验证成功，连接到目标Wi-Fi")
                        openBrowser(url)
                        isConnecting.set(false)
                        finished = true
                    } else {
                        LogUtil.dx("WifiConnector 验证失败，未连接到目标Wi-Fi")
                        retryVerification(wifiAP, url, network, 3)
                    }
                }, 2000)
            }

            private fun retryVerification(wifiAP: String, url: String, network: Network, retryCount: Int) {
                // When the count reaches zero, the manual guide is shown and cleanup releases the
                // request, unbinds the process and clears the busy flag.
                if (retryCount <= 0) {
                    LogUtil.dx("WifiConnector 验证多次失败，进入阶段3")
                    showManualConnectionGuide(wifiAP, password, url)
                    cleanup()
                    return
                }

                handler.postDelayed({
                    if (!isActive()) {
                        LogUtil.dx("WifiConnector 验证已结束")
                    } else if (isConnectedToTargetWifi(wifiAP)) {
                        LogUtil.dx("WifiConnector 重试验证成功")
                        openBrowser(url)
                        isConnecting.set(false)
                        finished = true
                    } else {
                        LogUtil.dx("WifiConnector 重试验证失败，剩余次数: ${retryCount - 1}")
                        // Before the next attempt, the process is bound to the requested network
                        // again.
                        connectivityManager?.bindProcessToNetwork(network)
                        retryVerification(wifiAP, url, network, retryCount - 1)
                    }
                }, 2000)
            }
        }

        try {
            val optispecifier = networkRequest
            // networkCallback was assigned just above, so the non-null assertion holds at this
            // point.
            connectivityManager?.requestNetwork(optispecifier, networkCallback!!)
            LogUtil.dx("WifiConnector 已请求连接Wi-Fi")
        } catch (e: Exception) {
            LogUtil.dx("WifiConnector 请求网络异常: ${e.message}")
            // If the request throws, the user is sent to the manual guide and the busy flag is
            // cleared, so a new attempt can start.
            showManualConnectionGuide(wifiAP, password, url)
            isConnecting.set(false)
        }
    }

    private fun connectLegacy(wifiAP: String, password: String?, url: String) {
        val wifiManager =
            App.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The current network is dropped first, so that reconnect moves to the chosen
        // configuration.
        wifiManager.disconnect()

        // A saved configuration for the SSID is reused. A new one is added only when none matches,
        // which avoids duplicate entries.
        val existingNetworkId = findNetworkId(wifiAP)
        if (existingNetworkId != -1) {
            wifiManager.enableNetwork(existingNetworkId, true)
            wifiManager.reconnect()
        } else {
            val wifiConfig = createWifiConfig(wifiAP, password)
            val addNetworkId = wifiManager.addNetwork(wifiConfig)
            if (addNetworkId != -1) {
                wifiManager.enableNetwork(addNetworkId, true)
                wifiManager.reconnect()
            } else {
                LogUtil.dx("WifiConnector 添加网络配置失败")
                // When adding the configuration fails, monitoring never starts, so the busy flag
                // has to be cleared here.
                isConnecting.set(false)
                return
            }
        }

        monitorLegacyConnection(wifiAP, url)
    }

    /**
     * The SSID and passphrase are wrapped in double quotes, which WifiConfiguration needs for
     * plain-text values. With a password the configuration is WPA-PSK over RSN with CCMP; without
     * one, key management is NONE.
     */
    private fun createWifiConfig(wifiAP: String, password: String?): WifiConfiguration {
        val config = WifiConfiguration()
        config.SSID = "\"$wifiAP\""

        if (!password.isNullOrEmpty()) {
            config.preSharedKey = "\"$password\""
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            config.allowedAuthAlgorithms.clear()
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
        }

        config.status = WifiConfiguration.Status.ENABLED
        return config
    }

    private fun findNetworkId(wifiAP: String): Int {
        val wifiManager =
            App.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Returns -1 when the list is null or no entry matches. Stored SSIDs may be quoted or
        // bare, so both forms are compared, and the first match wins.
        val configuredNetworks = wifiManager.configuredNetworks ?: return -1

        for (config in configuredNetworks) {
            if (config.SSID == "\"$wifiAP\"" || config.SSID == wifiAP) {
                return config.networkId
            }
        }

        return -1
    }

    private fun monitorLegacyConnection(targetSSID: String, url: String) {
        val handler = Handler(Looper.getMainLooper())
        var retryCount = 0

        val monitorRunnable = object : Runnable {
            override fun run() {
                if (isWifiConnected(targetSSID)) {
                    LogUtil.dx("WifiConnector 传统方式连接成功")
                    // The busy flag is not cleared here because openBrowser clears it in its
                    // finally block.
                    openBrowser(url)
                } else if (retryCount < 10) {
                    retryCount++
                    handler.postDelayed(this, 1000)
                } else {
                    LogUtil.dx("WifiConnector 传统方式连接超时")
                    isConnecting.set(false)
                }
            }
        }

        // The first check runs after 1 s, with up to 10 more at 1 s intervals. That gives 11
        // checks over about 11 s, then it gives up, logs and clears the busy flag.
        handler.postDelayed(monitorRunnable, 1000)
    }

    /**
     * Looks only at the active network. It returns false when the managers are unset, when the
     * active network is not Wi-Fi, when Wi-Fi is disabled, or when the check throws. Example: a
     * reported SSID of "\"Cafe\"" has its quotes stripped to Cafe and matches the target Cafe.
     */
    private fun isConnectedToTargetWifi(targetSSID: String): Boolean {
        if (wifiManager == null) return false

        return try {
            val connectivityManager = connectivityManager ?: return false
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                val wifiInfo = wifiManager?.connectionInfo
                if (wifiInfo != null && wifiManager?.isWifiEnabled == true) {
                    val currentSSID = wifiInfo.ssid?.removeSurrounding("\"")
                    LogUtil.dx("WifiConnector 当前连接的Wi-Fi: $currentSSID, 目标Wi-Fi: $targetSSID")
                    return currentSSID == targetSSID
                }
            }
            false
        } catch (e: Exception) {
            LogUtil.dx("WifiConnector 检查Wi-Fi连接异常: ${e.message}")
            false
        }
    }

    /**
     * Unlike isConnectedToTargetWifi, this does not require Wi-Fi to be the active network. It
     * accepts the reported SSID in either its quoted or its bare form.
     */
    private fun isWifiConnected(targetSSID: String): Boolean {
        val wifiManager =
            App.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo ?: return false

        if (wifiManager.isWifiEnabled && wifiInfo.ssid != null) {
            val currentSSID = wifiInfo.ssid
            return currentSSID == "\"$targetSSID\"" || currentSSID == targetSSID
        }

        return false
    }

    /**
     * checkCount goes up before the test. The first check runs at 1 s, and after the 30th failed
     * check, about 30 s in, the flag is cleared and polling stops.
     */
    private fun startConnectionMonitor(wifiAP: String, url: String) {
        val handler = Handler(Looper.getMainLooper())
        var checkCount = 0
        val maxChecks = 30 // 最多检查30次，避免无限循环

        val monitorRunnable = object : Runnable {
            override fun run() {
                checkCount++

                if (isConnectedToTargetWifi(wifiAP)) {
                    LogUtil.dx("WifiConnector 检测到已连接到目标Wi-Fi")
                    openBrowser(url)
                    isConnecting.set(false)
                } else if (checkCount >= maxChecks) {
                    LogUtil.dx("WifiConnector 监控超时")
                    isConnecting.set(false)
                } else {
                    handler.postDelayed(this, 1000)
                }
            }
        }

        handler.postDelayed(monitorRunnable, 1000)
    }

    private fun openBrowser(url: String) {
        // Posted to the main looper so that it can be called from callback threads. NEW_TASK lets
        // the activity start from a non-activity context.
        Handler(Looper.getMainLooper()).post {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                App.mContext.startActivity(intent)
                LogUtil.dx("WifiConnector 已打开浏览器: $url")
            } catch (e: Exception) {
                LogUtil.dx("WifiConnector 打开浏览器失败: ${e.message}")
                Toast.makeText(App.mContext, "打开浏览器失败", Toast.LENGTH_SHORT).show()
            } finally {
                // The flag is cleared whether or not the browser opened, so every success path
                // ends the attempt here as well.
                isConnecting.set(false)
            }
        }
    }

    private fun openWifiSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            // Falls back to the general settings screen when the Wi-Fi settings screen cannot be
            // opened. This second start is not guarded.
            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private fun requestPermissions() {
        Handler(Looper.getMainLooper()).post {
            val context = App.mContext
            val permissions = mutableListOf<String>().apply {
                add(Manifest.permission.ACCESS_FINE_LOCATION)
                add(Manifest.permission.ACCESS_COARSE_LOCATION)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    add(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

            XXPermissions.with(context)
                .permission(permissions)
                .request { permissions, allGranted ->
                    if (allGranted) {
                        Toast.makeText(context, "权限已授予", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(
                            context,
                            "需要位置权限才能连接Wi-Fi",
                            Toast.LENGTH_LONG
                        ).show()
                        // Only a denial ends the attempt here. When permission is granted, the
                        // busy flag is left unchanged.
                        isConnecting.set(false)
                    }
                }
        }
    }

    /**
     * Unregisters the pending request, releases the process network binding and resets the busy
     * flag and target SSID so a new connection can start.
     */
    fun cleanup() {
        cleanupNetworkCallback()
        connectivityManager?.bindProcessToNetwork(null)
        isConnecting.set(false)
        currentWifiSSID = null
    }

    fun getCurrentTargetWifi(): String? {
        return currentWifiSSID
    }

    fun isConnecting(): Boolean {
        return isConnecting.get()
    }

    // 主入口方法
    fun smartConnectToWifi(wifiAP: String, password: String?, url: String) {
        // The flag is set before any work starts, so a second call made during an attempt is
        // ignored.
        if (isConnecting.get()) {
            LogUtil.dx("WifiConnector 正在连接中，跳过重复请求")
            return
        }

        isConnecting.set(true)
        currentWifiSSID = wifiAP

        // 初始化管理器
        connectivityManager = App.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        wifiManager = App.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        LogUtil.dx("WifiConnector 开始连接Wi-Fi: $wifiAP")

        // 检查是否已经连接到目标Wi-Fi
        if (isConnectedToTargetWifi(wifiAP)) {
            LogUtil.dx("WifiConnector 已经连接到目标Wi-Fi")
            openBrowser(url)
            isConnecting.set(false)
            return
        }

        // 开始智能连接流程
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectAndroid10Plus(wifiAP, password, url)
        } else {
            connectLegacy(wifiAP, password, url)
        }
    }

    // 手动连接引导
    private fun showManualConnectionGuide(wifiAP: String, password: String?, url: String) {
        // Shows a short message, then opens Wi-Fi settings one second later so the user can join
        // the network by hand.
        Handler(Looper.getMainLooper()).post {
            val context = App.mContext

            ToastUtil.show("手动链接")
            Handler(Looper.getMainLooper()).postDelayed({
                openWifiSettings(context)
            }, 1000)
        }
    }
}
