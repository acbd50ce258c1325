/*
 * Reports whether WiFi, Bluetooth and location are on, and whether location permission is granted,
 * through stateless functions on a singleton object. It can also open the system location settings
 * screen. Most boolean checks wrap their system service lookup in try/catch and return false on
 * any exception, but the GPS and network-location checks let exceptions through. The location
 * check picks an API path by SDK level, and the summary methods call the boolean checks and format
 * the results as Chinese status text. Each call queries the system services fresh, so nothing is
 * cached between calls.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings

import androidx.annotation.RequiresApi

import com.hjq.permissions.XXPermissions

/**
 * 设备状态检测工具类
 * 提供网络、定位、蓝牙等设备状态检测功能
 */
object DeviceStatusUtils {

    /**
     * 检查设备是否已连接到WiFi
     * @param context 应用上下文
     * @return 是否已连接到WiFi
     */
    fun isConnectedToWifi(context: Context): Boolean {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Always uses the capability-based check, whatever the SDK level; a failed service
            // lookup or cast lands in the catch and yields false.
            checkWifiConnectionNewApi(connectivityManager)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 检查WiFi是否已开启
     * @param context 应用上下文
     * @return WiFi是否已开启
     */
    fun isWifiEnabled(context: Context): Boolean {
        return try {
            // Gets the WifiManager from the application context rather than the passed context, so
            // the returned manager is not tied to a shorter-lived Activity.
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiManager.isWifiEnabled
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 检查蓝牙是否已开启
     * @return 蓝牙是否已开启
     */
    fun isBluetoothEnabled(): Boolean {
        return try {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // getDefaultAdapter returns null on devices without Bluetooth hardware; comparing with
            // true turns that null into false.
            bluetoothAdapter?.isEnabled == true
        } catch (e: Exception) {
            false
        }
    }

  /**
    * 检查设备是否支持蓝牙
    * @return 设备是否支持蓝牙
    */
    fun isBluetoothAvailable(): Boolean {
        return try {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // Only reports that hardware exists; an adapter that is present but switched off still
            // returns true.
            bluetoothAdapter != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 检查蓝牙适配器是否处于开启状态
     * @return 蓝牙适配器状态是否为 STATE_ON
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun isBluetoothActive(): Boolean {
        return try {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // Only STATE_ON counts, so an adapter that is still turning on or off returns false
            // here.
            bluetoothAdapter?.state == BluetoothAdapter.STATE_ON
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 检查设备GPS是否已开启
     * @param context 应用上下文
     * @return GPS是否已开启
     */
    fun isGpsEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Unlike the WiFi and Bluetooth checks, nothing is caught here, so a failed lookup or
        // provider query reaches the caller, including getLocationStatusDetail.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * 检查设备网络定位是否已开启
     * @param context 应用上下文
     * @return 网络定位是否已开启
     */
    fun isNetworkLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * 检查设备GPS或网络定位是否已开启
     * @param context 应用上下文
     * @return 定位服务是否已开启
     */
    fun isLocationEnabled(context: Context): Boolean {
        // On API 28 and later, the single system location switch is read; earlier versions read
        // the secure LOCATION_MODE setting.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isLocationEnabledNewApi(context)
        } else {
            isLocationEnabledOldApi(context)
        }
    }

    /**
     * 检查网络状态并提供用户友好的描述
     * @param context 应用上下文
     * @return 网络状态描述信息
     */
    fun getDeviceStatusSummary(context: Context): String {
        // Each check queries its service on its own, and a failed check shows as off or not
        // connected; for example, WiFi on but not joined with Bluetooth off gives "WiFi: 开启 (未连接),
        // 蓝牙: 关闭".
        val wifiStatus = if (isWifiEnabled(context)) "开启" else "关闭"
        val wifiConnectedStatus = if (isConnectedToWifi(context)) "已连接" else "未连接"
        val bluetoothStatus = if (isBluetoothEnabled()) "开启" else "关闭"

        return "WiFi: $wifiStatus ($wifiConnectedStatus), 蓝牙: $bluetoothStatus"
    }

    /**
     * 获取定位服务状态的详细描述
     * @param context 应用上下文
     * @return 定位状态描述信息
     */
    fun getLocationStatusDetail(context: Context): String {
        val isLocationEnabled = isLocationEnabled(context)
        val gpsEnabled = isGpsEnabled(context)
        val networkEnabled = isNetworkLocationEnabled(context)

        val statusBuilder = StringBuilder()
        // The three status lines are joined with newlines, and an optional fourth line is added
        // below on newer versions.
        statusBuilder.append("定位服务: ").append(if (isLocationEnabled) "已开启" else "已关闭")
        statusBuilder.append("\nGPS定位: ").append(if (gpsEnabled) "已开启" else "已关闭")
        statusBuilder.append("\n网络定位: ").append(if (networkEnabled) "已开启" else "已关闭")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later, isLocationEnabled used this same call, so this line always
            // matches the first line; only "高精度" or "关闭" can appear.
            val locationMode = if (isLocationEnabledNewApi(context)) "高精度" else "关闭"
            statusBuilder.append("\n定位模式: ").append(locationMode)
        }

        return statusBuilder.toString()
    }

    /**
     * 获取完整的定位权限和状态信息
     * @param context 应用上下文
     * @return 完整的定位状态描述
     */
    fun getCompleteLocationStatus(context: Context): String {
        val hasPermission = hasLocationPermission(context)
        val isEnabled = isLocationEnabled(context)

        val permissionStatus = if (hasPermission) "已授予" else "未授予"
        val serviceStatus = if (isEnabled) "已开启" else "已关闭"

        // Location counts as usable only when both checks pass; for example, permission granted
        // with the service off gives "无法使用定位".
        return "定位权限: $permissionStatus\n定位服务: $serviceStatus\n状态: ${if (hasPermission && isEnabled) "可正常使用定位" else "无法使用定位"}"
    }

    /**
     * 检测设备的位置权限状态
     * @return 是否授予定位权限
     */
    fun hasLocationPermission(context: Context): Boolean {
        // Fine and coarse location are passed together in a single check.
        val Permission_LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return XXPermissions.isGrantedPermissions(context,Permission_LOCATION)

    }

    /**
     * 打开系统定位设置页面
     * @param context 应用上下文
     */
    fun openLocationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // A context that is not an Activity, such as the application context, cannot start an
        // activity without this flag.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // 添加FLAG_ACTIVITY_NEW_TASK标志

        try {
            // If no activity handles the location settings action, the exception is caught and the
            // general settings screen is tried instead.
            context.startActivity(intent)
        } catch (e: Exception) {
            // 如果无法直接打开定位设置，则打开系统设置页面
            openSystemSettings(context)
        }
    }

    /**
     * 打开系统设置页面
     * @param context 应用上下文
     */
    private fun openSystemSettings(context: Context) {
        val intent = Intent(Settings.ACTION_SETTINGS)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // 添加FLAG_ACTIVITY_NEW_TASK标志

        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // A failure of the fallback is only printed; the caller gets no signal that nothing
            // opened.
            e.printStackTrace()
        }
    }

    // 私有辅助方法

    /**
     * WiFi连接检测的旧版API实现
     */
    @Suppress("DEPRECATION")
    private fun checkWifiConnectionOldApi(connectivityManager: ConnectivityManager): Boolean {
        val networkInfo = connectivityManager.activeNetworkInfo
        // A missing active network, one that is not connected, or a non-WiFi type all give false.
        return networkInfo != null && networkInfo.isConnected &&
                networkInfo.type == ConnectivityManager.TYPE_WIFI
    }

    /**
     * WiFi连接检测的新版API实现
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkWifiConnectionNewApi(connectivityManager: ConnectivityManager): Boolean {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // A WiFi network that does not declare the INTERNET capability gives false, and null
        // capabilities, as when there is no active network, also give false.
        return capabilities != null &&
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * 定位服务检测的旧版API实现
     */
    private fun isLocationEnabledOldApi(context: Context): Boolean {
        try {
            val locationMode = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE
            )
            // Any mode other than off, such as sensors-only, battery-saving or high-accuracy,
            // counts as enabled.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Settings.SettingNotFoundException) {
            // When the setting is absent, the result falls back to asking the GPS and network
            // providers directly.
            return checkLocationProviders(context)
        }
    }

    /**
     * 定位服务检测的新版API实现 (API 28+)
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun isLocationEnabledNewApi(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isLocationEnabled
    }

    /**
     * 通过LocationManager检测定位提供者状态
     */
    private fun checkLocationProviders(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider is enough; for example, GPS off with network location on gives true.
        return isGpsEnabled || isNetworkEnabled
    }
}
