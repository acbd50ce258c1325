/*
 * Connects the device to a named Wi-Fi access point, then opens a URL in a browser once the device
 * reports that SSID. connectToWifi is the single entry point: it checks location permission on
 * Android 10+, drops the current Wi-Fi binding or connection, and then branches by API level. On
 * Android 10+ it registers a NetworkRequest with a WifiNetworkSpecifier, and the shared callback
 * and ConnectivityManager fields hold that live request. On older versions it enables a saved or
 * new WifiConfiguration, and a main-thread poller watches for the SSID. cleanup unregisters any
 * pending request.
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
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.landalix.app.base.App
import com.hjq.permissions.XXPermissions
import com.talrera.compose.util.LogUtil

object WifiConnector1 {
    /**
     * Holds the one outstanding network request; a new request unregisters the previous one, and
     * onLost and cleanup reset it to null.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Assigned in connectToWifi before either connect path runs; until then every ?. call on it in
     * the specifier path is skipped, including requestNetwork.
     */
    private var connectivityManager: ConnectivityManager? = null

    /**
     * 检查是否有位置权限（Android 10+ 必需）
     */
    private fun checkLocationPermission(): Boolean {
        // Only checks the grant against the app-wide context and never requests it; a missing
        // grant just leads to a toast in connectToWifi.
        return XXPermissions.isGrantedPermissions(
            App.mContext, Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * 主连接入口
     */
    @SuppressLint("SuspiciousIndentation")
    fun connectToWifi(wifiAP: String, password: String?, url: String) {
        val context: Context = App.mContext
        // Below Android 10 the check is skipped, and the flow continues without the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !checkLocationPermission()) {
            showPermissionDialog()
            return
        }
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The connect step runs only when this returns true; a false result ends the call with
        // just a log line.
        val disconnected: Boolean = disconnectCurrentWifi(context)
        LogUtil.dx("断开已连接的网络："+disconnected)
        if (disconnected){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                connectWithNetworkSpecifier(wifiAP, password, url)
            } else {
                connectLegacy(wifiAP, password, url)
            }
        }
    }



    fun disconnectCurrentWifi(context: Context): Boolean {
        try {
            // 检查WiFi是否已连接
            if (!isWifiConnected(context)) {
                // If Wi-Fi is not the active network there is nothing to drop, and that counts as
                // success.
                return true
            }
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Android 10+ 解除进程与 Wi-Fi 网络的绑定
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10+ this only clears the process binding, once for each Wi-Fi network
                // seen; the system-level Wi-Fi association is left as it is.
                for (network in cm.allNetworks) {
                    val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(network)
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            // 取消绑定
                            cm.bindProcessToNetwork(null)
                        }
                    }
                }
            } else {
                // Android 9及以下
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                wifiManager.disconnect()
            }
            return true
        } catch (e: Exception) {
            // Any exception becomes false, which makes connectToWifi stop before connecting.
            e.printStackTrace()
            return false
        }
    }
    /**
     * 检查是否已连接WiFi
     */
    fun isWifiConnected(context: Context): Boolean {
        // Looks only at the active default network, so Wi-Fi that is connected but not the default
        // counts as not connected here.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    /**
     * Android 10+ 使用 WifiNetworkSpecifier 连接
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectWithNetworkSpecifier(wifiAP: String, password: String?, url: String) {
        val specifierBuilder = WifiNetworkSpecifier.Builder()
            .setSsid(wifiAP)

        // Without a password the specifier describes an open network; an empty string is treated
        // the same as null.
        if (!password.isNullOrEmpty()) {
            specifierBuilder
                .setWpa2Passphrase(password) // WPA2 密码
                .setIsHiddenSsid(false)
        } else {
            specifierBuilder.setIsHiddenSsid(false)
        }

        //TRANSPORT_WIFI：表示这个请求指定了网络传输类型为 Wi-Fi，意味着系统会尝试连接到可用的 Wi-Fi 网络。
        //removeCapability(NET_CAPABILITY_INTERNET)：这个方法移除了请求中对 Wi-Fi 网络需要具有互联网连接的能力。默认情况下，Android 系统在请求网络时会默认要求网络具有互联网能力（即 NET_CAPABILITY_INTERNET），但有些场景我们可能希望连接到只支持本地通信或不需要互联网的网络（例如配置设备时连接设备热点）。
       //setNetworkSpecifier(specifier)：这个方法设置了网络请求的 具体网络标识（例如指定的 SSID 和密码）。在这个场景下，传入的 specifier 会包含你想要连接的 Wi-Fi 设备的 SSID 和密码等信息
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifierBuilder.build())
            .build()

        // Keeps at most one pending request, so repeated calls don't stack callbacks.
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Binding routes this process's new sockets through the granted network even
                // though it is not the default one.
                val bind = connectivityManager?.bindProcessToNetwork(network)
                LogUtil.dx("Wi-Fi网络可用: $network bind:$bind")

                // 延迟一段时间后检查是否已连接到目标Wi-Fi
                val handler = Handler(Looper.getMainLooper())
                // The SSID check runs once, 2000 ms later, on the main thread; if the SSID doesn't
                // match then, the browser is not opened and nothing retries.
                handler.postDelayed({
                    if (isWifiConnected(wifiAP)) {
                        LogUtil.dx("Wi-Fi已连接，打开浏览器")
                        openBrowser(url)
                    } else {
                        LogUtil.dx("Wi-Fi连接可能未完成")
                    }
                }, 2000)
            }
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    LogUtil.dx("Wi-Fi能力变化，信号强度: ${networkCapabilities.signalStrength}")
                }
            }

            override fun onLost(network: Network) {
                LogUtil.dx("Wi-Fi连接丢失")
                // Undoes the binding and drops the callback, so a later connectToWifi starts
                // without a stale request.
                connectivityManager?.bindProcessToNetwork(null)
                connectivityManager?.unregisterNetworkCallback(this)
                networkCallback = null
            }

            // Called when the system can't satisfy the request or the user dismisses the prompt;
            // the callback stays stored until the next request or cleanup.
            override fun onUnavailable() {
                LogUtil.dx("Wi-Fi网络不可用或用户取消")
                showConnectionFailedDialog()
            }
        }

        try {
            // A SecurityException is reported to the user as a missing permission; any other
            // failure is only logged.
            connectivityManager?.requestNetwork(request, networkCallback!!)
            LogUtil.dx("已请求连接Wi-Fi，等待用户确认...")
        } catch (e: SecurityException) {
            LogUtil.dx("请求网络失败，缺少权限: ${e.message}")
            showPermissionDialog()
        } catch (e: Exception) {
            LogUtil.dx("请求网络异常: ${e.message}")
        }
    }

    private fun createWifiConfig(ssid: String, password: String?): WifiConfiguration {
        val config = WifiConfiguration()
        // WifiConfiguration expects the SSID in double quotes, so Lab is stored as "Lab" with the
        // quotes included.
        config.SSID = "\"$ssid\""

        if (!password.isNullOrEmpty()) {
            // The passphrase is quoted too, marking it as text rather than a hex key; the settings
            // that follow describe WPA2-PSK with CCMP.
            config.preSharedKey = "\"$password\""
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
        } else {
            // A null or empty password gives an open network with key management NONE.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            config.allowedAuthAlgorithms.clear()
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
        }
        config.status = WifiConfiguration.Status.ENABLED
        return config
    }


    /**
     * Returns -1 when the list is null or no entry matches, the same sentinel addNetwork uses for
     * failure.
     */
    private fun findNetworkId(ssid: String): Int {
        val wifiManager = App.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val configuredNetworks = wifiManager.configuredNetworks ?: return -1
        for (config in configuredNetworks) {
            // Saved entries may hold the SSID quoted or bare, so both forms are accepted.
            if (config.SSID == "\"$ssid\"" || config.SSID == ssid) {
                return config.networkId
            }
        }
        return -1
    }

    /**
     * 传统方式连接
     */
    @Suppress("DEPRECATION")
    private fun connectLegacy(wifiAP: String, password: String?, url: String) {
        val wifiManager = App.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
         // Drops the current association before the target is enabled, so reconnect goes to the
         // chosen network.
         wifiManager.disconnect()

        // 已有配置则直接启用，否则新增配置
        val existingNetworkId = findNetworkId(wifiAP)
        // A saved entry is reused as it is, so the password argument is not applied to it.
        if (existingNetworkId != -1) {
            wifiManager.enableNetwork(existingNetworkId, true)
            wifiManager.reconnect()
        } else {
            // If adding fails, no polling starts and the browser is never opened.
            val newNetworkId = wifiManager.addNetwork(createWifiConfig(wifiAP, password))
            if (newNetworkId != -1) {
                wifiManager.enableNetwork(newNetworkId, true)
                wifiManager.reconnect()
            } else {
                LogUtil.dx("添加网络配置失败")
                return
            }
        }

        // 监听连接状态
        monitorLegacyConnection(wifiAP, url)
    }



    /**
     * 监听传统方式连接状态
     */
    private fun monitorLegacyConnection(ssid: String, url: String) {
        val handler = Handler(Looper.getMainLooper())
        val task = object : Runnable {
            // The counter belongs to this Runnable instance, so each monitorLegacyConnection call
            // starts its own count.
            private var retryCount = 0
            override fun run() {
                if (isWifiConnected(ssid)) {
                    LogUtil.dx("传统方式连接成功")
                    openBrowser(url)
                } else if (retryCount < 10) {
                    retryCount++
                    handler.postDelayed(this, 1000)
                } else {
                    LogUtil.dx("传统方式连接超时")
                }
            }
        }
        handler.postDelayed(task, 1000)
    }

    /**
     * Unlike the Context overload, this compares the SSID that WifiManager reports rather than the
     * active network's transport.
     */
    private fun isWifiConnected(targetSsid: String): Boolean {
        val wifiManager = App.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo: WifiInfo? = wifiManager.connectionInfo
        // 检查是否已连接到目标Wi-Fi
        if (wifiInfo != null && wifiManager.isWifiEnabled) {
            val connectedSsid = wifiInfo.ssid // 获取已连接的Wi-Fi的SSID
            // WifiInfo reports the SSID in quotes when it decodes as text, so for target Lab both
            // "Lab" and Lab match.
            return connectedSsid != null && (connectedSsid == "\"$targetSsid\"" || connectedSsid == targetSsid)
        }
        return false
    }



    internal fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // NEW_TASK is required because the intent is started from the application context, not
            // from an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        App.mContext.startActivity(intent)
    }

    internal fun showConnectionFailedDialog() {
        // Posted to the main looper so the toast can be shown from network callback threads.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(App.mContext, "连接Wi-Fi失败，请手动连接", Toast.LENGTH_LONG).show()
        }
    }

    private fun showPermissionDialog() {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(App.mContext, "需要位置权限才能连接Wi-Fi", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Does nothing when no request is pending, and it leaves any process binding in place.
     */
    fun cleanup() {
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
        networkCallback = null
    }
}
