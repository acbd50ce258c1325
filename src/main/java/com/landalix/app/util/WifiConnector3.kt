/*
 * Helps the user join a given Wi-Fi network on Android 13 and later, then opens a URL in the
 * browser once the device is on it. connectForAndroid13Plus stores the request in shared fields,
 * checks permissions, and then either opens the URL at once or adds a network suggestion and shows
 * a guide dialog. A polling monitor on the main thread then waits for the target SSID.
 * monitorGeneration lets only the newest monitor keep polling. isConnecting blocks new requests
 * until success, cancel, timeout, permission denial or cleanup clears it.
 */
package com.landalix.app.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.landalix.app.base.App
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.talrera.compose.util.LogUtil
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Wi-Fi连接助手
 *
 * Android 13+ 系统限制说明：
 * 1. 应用无法直接切换Wi-Fi网络
 * 2. 必须等待系统自动连接或引导用户手动连接
 */
object WifiConnector3 {

    /**
     * Everything posted here runs on the main thread, so monitor checks and dialogs never run at
     * the same time.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays null until the first connectForAndroid13Plus call; until then the connection checks
     * return false and the network scan returns at once.
     */
    private var wifiManager: WifiManager? = null
    private var connectivityManager: ConnectivityManager? = null

    // 状态管理
    private var networkCallback: NetworkCallback? = null
    /**
     * Target SSID, URL and password of the active request; the permission callback reads them to
     * resume, and cleanup clears the SSID and URL.
     */
    private var currentWifiSSID: String? = null
    private var currentTargetUrl: String? = null
    private var currentPassword: String? = null
    /**
     * Held weakly so this singleton does not keep a finished activity alive; the timeout help
     * dialog reads it and skips itself if the activity is gone.
     */
    private var currentActivity: WeakReference<FragmentActivity>? = null
    // Only the monitor started with the current value keeps running; cleanup and each new monitor advance it.
    private val monitorGeneration = AtomicInteger(0)
    /**
     * True from the start of a request until it ends in any way; while true, further connect calls
     * are dropped.
     */
    private val isConnecting = AtomicBoolean(false)

    /**
     * Android 13+ 主连接方法
     * 注意：由于系统限制，此方法主要用于引导和状态监控
     *
     * @param activity 当前活动
     * @param wifiAP Wi-Fi名称
     * @param password Wi-Fi密码
     * @param url 连接成功后要打开的URL
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun connectForAndroid13Plus(
        activity: FragmentActivity,
        wifiAP: String,
        password: String?,
        url: String
    ) {
        // A second call while a request is pending, including one waiting on the permission
        // prompt, is logged and ignored.
        if (isConnecting.get()) {
            LogUtil.dx("WifiConnector3 正在连接中，跳过重复请求")
            return
        }

        // Set before the permission check, so the request counts as busy while the system prompt
        // is open.
        isConnecting.set(true)
        currentWifiSSID = wifiAP
        currentTargetUrl = url
        currentPassword = password
        currentActivity = WeakReference(activity)

        // Fetched again on every call from the application context, so later checks never depend
        // on the passed activity.
        wifiManager = App.mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager =
            App.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        LogUtil.dx("WifiConnector3 Android 13+ 连接Wi-Fi: $wifiAP")

        // 1. 检查权限
        if (!checkAndroid13Permissions(App.mContext)) {
            // Leaves isConnecting set; the permission callback resumes the flow from the stored
            // fields or clears the flag on denial.
            requestAndroid13Permissions(activity)
            return
        }

        // 2. 检查是否已连接
        if (isActuallyConnectedToWifi(wifiAP)) {
            // The URL opens at once; openBrowser also runs cleanup, which ends the request.
            LogUtil.dx("WifiConnector3 已连接到目标Wi-Fi")
            openBrowser(url)
            isConnecting.set(false)
            return
        }

        // 3. 尝试添加Wi-Fi建议并引导用户
        useWifiSuggestionWithForceGuide(activity, wifiAP, password, url)
    }

    /**
     * 使用Wi-Fi建议，并引导用户点击系统连接选项
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun useWifiSuggestionWithForceGuide(
        activity: FragmentActivity,
        wifiAP: String,
        password: String?,
        url: String
    ) {
        // 1. 添加Wi-Fi建议（为系统提供连接机会）
        val suggestionAdded = addWifiSuggestion(wifiAP, password)

        // Only a successful suggestion leads to the guide dialog and the delayed monitor; any
        // other status goes to the rationale dialog, which starts no monitor until the user taps
        // its button.
        if (suggestionAdded) {
            LogUtil.dx("WifiConnector3 Wi-Fi建议已添加，等待系统自动连接...")

            // 2. 显示详细的手动连接指导
            showAndroid13ConnectionGuide(activity, wifiAP, password, url)

            // 3. 启动持续的连接状态监控
            startAndroid13ConnectionMonitor(wifiAP, url)
        } else {
            showManualConnectionGuideWithRationale(activity, wifiAP, password, url)
        }
    }

    /**
     * Android 13+ 连接引导对话框
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun showAndroid13ConnectionGuide(
        activity: FragmentActivity,
        wifiAP: String,
        password: String?,
        url: String
    ) {
        // The dialog cannot be dismissed by back or outside taps, so one of its two buttons always
        // decides what happens next.
        activity.runOnUiThread {
            AlertDialog.Builder(activity).setTitle("连接设备Wi-Fi")
                .setMessage(
                    "由于Android 13系统限制，需要手动确认连接：\n\n" +
                            "1. 下拉通知栏，点击「设置」图标\n" +
                            "2. 选择「网络和互联网」→「Wi-Fi」\n" +
                            "3. 点击「" + wifiAP + "」右侧的「设置」图标\n" +
                            "4. 选择「连接」\n" +
                            (if (password.isNullOrEmpty()) "" else "5. 输入密码: $password\n") +
                            "6. 返回应用\n\n" +
                            "系统已为您添加了Wi-Fi建议，连接会更快捷。"
                )
                .setPositiveButton(
                    "打开Wi-Fi设置"
                ) { di, i ->
                    openWifiSettingsWithFlags(activity, wifiAP)
                }.setNegativeButton("取消") { di, i ->
                    isConnecting.set(false)
                    // cleanup advances monitorGeneration, so a monitor still waiting out its
                    // 2-second start delay will not begin.
                    cleanup()
                }.setCancelable(false).show()
        }
    }

    /**
     * 持续监控连接状态（针对Android 13）
     */
    private fun startAndroid13ConnectionMonitor(targetWifi: String, url: String) {
        // The generation is read now and compared after 2 seconds. If cleanup or another monitor
        // advanced it in the meantime, for example because the user tapped "open Wi-Fi settings"
        // within 2 seconds, this delayed start is skipped.
        val generation = monitorGeneration.get()
        handler.postDelayed({
            if (generation == monitorGeneration.get()) {
                startEnhancedConnectionMonitor(targetWifi, url)
            }
        }, 2000L) // 2秒后开始监控，给系统处理时间
    }

    /**
     * 增强的连接监控（针对系统限制优化）
     */
    private fun startEnhancedConnectionMonitor(targetWifi: String, url: String?) {
        val monitorHandler = Handler(Looper.getMainLooper())
        // Advancing the counter makes any earlier monitor fail its generation check on its next
        // tick, so only this one keeps polling.
        val generation = monitorGeneration.incrementAndGet()
        var monitorCount = 0
        // Counts checks, not seconds: the first check runs after 2 s and the rest every 5 s, so
        // check 60 runs at 2 + 59 × 5 = 297 s, about 5 minutes.
        val maxMonitorTime = 60 // 最多监控5分钟

        val monitorRunnable = object : Runnable {
            override fun run() {
                // Stops silently once cleanup or a newer monitor has changed the generation.
                if (generation != monitorGeneration.get()) return
                monitorCount++

                // 检查是否已连接到目标Wi-Fi
                if (isActuallyConnectedToWifi(targetWifi)) {
                    LogUtil.dx("WifiConnector3 检测到成功连接到目标Wi-Fi")
                    // url can be null when it came from currentTargetUrl after cleanup; the
                    // monitor then only clears state.
                    url?.let { openBrowser(it) }
                    isConnecting.set(false)
                    cleanup()
                    return
                }

                // 检查网络状态变化
                checkNetworkStatusChanges(targetWifi)

                // On timeout the help dialog is shown and the busy flag cleared, and no further
                // check is posted.
                if (monitorCount >= maxMonitorTime) {
                    LogUtil.dx("WifiConnector3 监控超时")
                    showDetailedConnectionHelp(targetWifi)
                    isConnecting.set(false)
                    return
                }

                // 继续监控
                monitorHandler.postDelayed(this, 5000)
            }
        }

        // The first check comes after 2 s, not at once.
        monitorHandler.postDelayed(monitorRunnable, 2000)
    }

    /**
     * 检查网络状态变化（Android 13增强版）
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkNetworkStatusChanges(targetWifi: String) {
        // Reached only after isActuallyConnectedToWifi returned false on this tick, for example
        // when the SSID matches but the active network is not Wi-Fi.
        val cm = connectivityManager ?: return
        val wm = wifiManager ?: return

        try {
            // 获取所有网络
            val networks = cm.allNetworks

            // connectionInfo describes the one current Wi-Fi connection, so every Wi-Fi network in
            // the list is compared with the same SSID. If several match, each is bound in turn and
            // the last binding replaces the earlier ones.
            for (network in networks) {

                val capabilities = cm.getNetworkCapabilities(network) ?: continue

                // 检查是否是Wi-Fi传输
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    // 获取当前SSID
                    val info = wm.connectionInfo
                    // connectionInfo reports the SSID in double quotes when it decodes as text.
                    // For example, "\"Lab\"" becomes Lab. Strings without quotes at both ends are
                    // left unchanged.
                    val currentSSID = info.ssid?.removeSurrounding("\"")

                    LogUtil.dx("WifiConnector3 网络检查: 当前SSID=$currentSSID, 目标=$targetWifi")

                    if (currentSSID == targetWifi) {
                        // 成功连接到目标Wi-Fi
                        cm.bindProcessToNetwork(network)
                        LogUtil.dx("WifiConnector3 已绑定到目标网络: $network")

                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only logged; the monitor goes on with its next tick.
            LogUtil.dx("WifiConnector3 网络状态检查异常: ${e.message}")
        }
    }

    /**
     * 检查是否实际连接到指定Wi-Fi（增强版）
     */
    private fun isActuallyConnectedToWifi(targetSsid: String): Boolean {
        // Returns false before the managers are set by a connect call.
        val wm = wifiManager ?: return false
        val cm = connectivityManager ?: return false

        try {
            val info = wm.connectionInfo
            // A disabled Wi-Fi radio counts as not connected, whatever connectionInfo holds.
            if (info != null && wm.isWifiEnabled) {
                val currentSsid = info.ssid?.removeSurrounding("\"")
                val isConnected = currentSsid == targetSsid

                if (isConnected) {
                    LogUtil.dx("WifiConnector3 Wi-Fi管理器确认连接到: $currentSsid")

                    // 额外检查：验证网络能力
                    val activeNetwork = cm.activeNetwork
                    // The SSID match alone is not enough. The system's active network must also
                    // use Wi-Fi transport, so a matching Wi-Fi that is not the default network
                    // returns false.
                    val capabilities = cm.getNetworkCapabilities(activeNetwork)

                    val hasWifiTransport =
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    LogUtil.dx("WifiConnector3 网络能力检查: 有Wi-Fi传输=$hasWifiTransport")

                    return hasWifiTransport && isConnected
                }
            }
        } catch (e: Exception) {
            LogUtil.dx("WifiConnector3 连接检查异常: ${e.message}")
        }
        return false
    }

    /**
     * 显示详细的连接帮助
     */
    private fun showDetailedConnectionHelp(targetWifi: String) {
        // Posted because the monitor's timeout path calls this; the activity is read again at run
        // time and the dialog is skipped if it is finishing or destroyed.
        handler.post {
            val activity = currentActivity?.get()
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                LogUtil.dx("WifiConnector3 无可用界面，跳过帮助对话框")
                return@post
            }
            AlertDialog.Builder(activity).setTitle("需要手动连接")
                .setMessage(
                    "请按以下步骤连接Wi-Fi：\n\n" +
                            "1. 打开手机「设置」\n" +
                            "2. 进入「网络和互联网」→「Wi-Fi」\n" +
                            "3. 开启Wi-Fi开关（如果已关闭）\n" +
                            "4. 在Wi-Fi列表中找到「$targetWifi」\n" +
                            "5. 点击「$targetWifi」\n" +
                            "6. 选择「连接」\n" +
                            "7. 返回本应用\n\n" +
                            "如果列表中看不到「$targetWifi」，请确保：\n" +
                            "• 设备Wi-Fi已开启\n" +
                            "• 设备在信号范围内\n" +
                            "• 尝试点击右上角「刷新」按钮"
                )
                .setPositiveButton(
                    "打开设置"
                ) { di, i ->
                    openWifiSettings(App.mContext)
                }.setNegativeButton("取消", null).show()
        }
    }

    /**
     * 清理资源
     */
    fun cleanup() {
        // Unregisters the stored callback only if one is set, and ignores failures so that the
        // state reset below always runs.
        networkCallback?.let {
            try {
                connectivityManager?.unregisterNetworkCallback(it)
            } catch (e: Exception) {
                // ignore
            }
            networkCallback = null
        }

        // Advancing the generation stops every running monitor and any pending delayed start.
        monitorGeneration.incrementAndGet()
        isConnecting.set(false)
        currentWifiSSID = null
        currentTargetUrl = null
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun addWifiSuggestion(wifiAP: String, password: String?): Boolean {
        return try {
            // Returns false if no manager is set. The removal that follows passes an empty list,
            // which removes every suggestion this app added earlier, so after a successful add
            // only this network is suggested.
            val wm = wifiManager ?: return false

            // 清除之前的建议
            wm.removeNetworkSuggestions(emptyList())

            val suggestion = WifiNetworkSuggestion.Builder().setSsid(wifiAP)
                .setIsAppInteractionRequired(true).setIsEnhancedOpen(false).apply {
                    // A non-empty password gives a WPA2 suggestion; null or empty leaves it an
                    // ordinary open network.
                    if (!password.isNullOrEmpty()) {
                        setWpa2Passphrase(password)
                    } else {
                        setIsEnhancedOpen(false)
                    }
                }.build()

            val status = wm.addNetworkSuggestions(listOf(suggestion))
            LogUtil.dx("WifiConnector3 Wi-Fi建议添加状态: $status")

            // Any status other than success, like an exception, returns false and sends the caller
            // to the manual rationale dialog.
            status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS

        } catch (e: Exception) {
            LogUtil.dx("WifiConnector3 添加Wi-Fi建议异常: ${e.message}")
            false
        }
    }


    /**
     * Shown when the suggestion could not be added; it carries no API annotation and calls no
     * Android 13 API directly.
     */
    private fun showManualConnectionGuideWithRationale(
        activity: FragmentActivity, wifiAP: String, password: String?, url: String
    ) {
        activity.runOnUiThread {
            AlertDialog.Builder(activity).setTitle("系统限制说明")
                .setMessage(
                    "由于Android 13系统安全限制，应用无法自动切换Wi-Fi网络。\n\n" +
                            "从Android 10开始，Google为了用户隐私和安全，禁止应用直接控制Wi-Fi连接。\n\n" +
                            "请手动连接Wi-Fi：\n" +
                            "1. 点击下方按钮打开Wi-Fi设置\n" +
                            "2. 连接至「$wifiAP」\n" +
                            (if (!password.isNullOrEmpty()) "3. 输入密码: $password\n" else "") +
                            "4. 返回应用\n\n" +
                            "连接成功后，应用会自动打开设备页面。"
                )
                .setPositiveButton("去连接") { _, _ ->
                    openWifiSettingsWithFlags(activity, wifiAP)
                    // openWifiSettingsWithFlags has already started a monitor; this second start
                    // advances the generation again, so that earlier monitor stops and only this
                    // one polls.
                    startEnhancedConnectionMonitor(wifiAP, url)
                }
                .setNegativeButton("取消") { _, _ ->
                    isConnecting.set(false)
                    cleanup()
                }
                .setCancelable(false)
                .show()
        }
    }

    // 检查Android 13权限
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkAndroid13Permissions(context: Context): Boolean {
        // True only when all four permissions are granted; one missing permission sends the caller
        // into the request flow.
        return XXPermissions.isGrantedPermissions(
            context,
            *arrayOf(
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.POST_NOTIFICATIONS,
                Permission.NEARBY_WIFI_DEVICES
            )
        )
    }

    // 请求Android 13权限
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestAndroid13Permissions(activity: FragmentActivity) {
        val permissions = arrayOf(
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION,
            Permission.POST_NOTIFICATIONS,
            Permission.NEARBY_WIFI_DEVICES
        )

        // When all are granted, the flow resumes at the suggestion step and skips the
        // already-connected check. If cleanup cleared the stored SSID or URL in the meantime,
        // nothing runs.
        XXPermissions.with(activity).permission(permissions).request { grantedList, allGranted ->
            if (allGranted) {
                Toast.makeText(activity, "权限已授予", Toast.LENGTH_SHORT).show()
                // 重新尝试连接
                currentWifiSSID?.let { wifiAP ->
                    currentTargetUrl?.let { url ->
                        useWifiSuggestionWithForceGuide(activity, wifiAP, currentPassword, url)
                    }
                }
            } else {
                Toast.makeText(activity, "需要Wi-Fi和位置权限", Toast.LENGTH_LONG).show()
                // Clears the busy flag so a new request can start; the stored SSID and URL are
                // kept.
                isConnecting.set(false)
            }
        }
    }

    // 打开浏览器
    private fun openBrowser(url: String) {
        // Posted to the main thread because the monitor and the connect call both reach here; the
        // application context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        handler.post {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                App.mContext.startActivity(intent)
                LogUtil.dx("WifiConnector3 已打开浏览器: $url")
            } catch (e: Exception) {
                LogUtil.dx("WifiConnector3 打开浏览器失败: ${e.message}")
                Toast.makeText(App.mContext, "打开页面失败，请检查网络", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs whether or not the browser started, so every call to openBrowser ends the
                // request.
                isConnecting.set(false)
                cleanup()
            }
        }
    }

    // 快速打开Wi-Fi设置
    private fun openWifiSettings(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from the application context, which the timeout
        // help dialog passes.
        try {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Used when the Wi-Fi settings screen cannot be started; the general settings screen
            // opens instead.
            val fallbackIntent = Intent(Settings.ACTION_SETTINGS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(fallbackIntent)
        }
    }

    /**
     * Starts the monitor only after the settings screen was launched. If launching throws, the
     * fallback opens settings without starting a monitor here.
     */
    private fun openWifiSettingsWithFlags(activity: FragmentActivity, targetWifi: String) {
        try {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // 尝试高亮Wi-Fi菜单项
                putExtra("extra_prefs_highlighted_menu_key", "wifi")
                // Extras are plain key strings for the settings screen; a settings app that does
                // not read them simply ignores them.
                putExtra("extra_prefs_show_button_bar", true)
            }
            activity.startActivity(intent)

            // 启动连接监控
            startEnhancedConnectionMonitor(targetWifi, currentTargetUrl)

        } catch (e: Exception) {
            openWifiSettings(activity)
        }
    }
}
