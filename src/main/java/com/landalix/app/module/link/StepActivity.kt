/*
 * Runs a staged flow for adding a nearby BLE device: it checks that Wi-Fi, location and Bluetooth
 * are usable, scans for devices whose advertised name starts with a prefix from a server-supplied
 * type list, sends a chosen Wi-Fi network to the picked device through LinkDeviceTools, and then
 * routes by the returned activation status. The integer `step` holds the current stage. showStep
 * is the only place that writes it, and onNextStep and onResume read it to decide what the shared
 * next-step button and a return to the screen do. Each newly matched device name starts an SN-code
 * request whose callback is given this activity. A 30-second runnable on the main-thread handler
 * ends the scan. connectDevice, onBound and reqActive all return early until a device has been
 * stored in selectDoll.
 */
package com.landalix.app.module.link

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.ScanResult as WifiScanResult
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.EnvEntity
import com.landalix.app.bean.SimpleInfo
import com.landalix.app.bean.WifiDataEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcStepBinding
import com.landalix.app.module.adapter.SearchDollAdapter
import com.landalix.app.module.adapter.WifiAdapter
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.dialog.WifiInputDialog
import com.landalix.app.module.home.ConfigGuideActivity
import com.landalix.app.module.home.GenuineDisplayActivity
import com.landalix.app.module.home.HomeActivity
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.landalix.app.util.LinkDeviceTools
import com.landalix.app.util.WifiConnector2
import com.landalix.app.view.code.VerificationCodeView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import org.json.JSONObject
import java.util.Locale

/**
 * 蓝牙添加伙伴：检查环境 -> 搜索附近的伙伴并选择 -> 选择 Wi-Fi 并通过 LinkDeviceTools 配网、绑定 -> 输入激活码激活。
 */
@SuppressLint("MissingPermission")
class StepActivity : BaseKtActivity<AcStepBinding>() {

    /** Dolls found nearby, filled by ConfigSNCodeCallback once each one's SN code is known. */
    val vpAdapter: SearchDollAdapter by lazy { SearchDollAdapter(this, R.layout.vp_choose_doll) }
    /**
     * Rows for the three environment checks; checkEnv rebuilds its contents on every call.
     */
    private val envAdapter: EnvAdapter by lazy { EnvAdapter(this, R.layout.item_step_env) }
    private val wifiAdapter: WifiAdapter by lazy { WifiAdapter(this, R.layout.item_wifi_data) }

    private val blueAdapter: BluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }
    private val wifiManager: WifiManager by lazy { applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }
    /**
     * Bound to the main looper so the search timeout runs on the UI thread and may touch views;
     * onDestroy removes everything still posted here.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance, so that stopScan can cancel the pending timeout by identity with
     * removeCallbacks.
     */
    private val searchTimeout = Runnable { onSearchTimeout() }

    /**
     * Holds one of the STEP_ constants from the companion object. showStep assigns it, and
     * onNextStep and onResume branch on it.
     */
    private var step = STEP_ENV
    /**
     * Device types with their Bluetooth name prefixes, cached after the first successful fetch.
     * While it is empty, no advertised name matches, so a search can only end through the timeout.
     */
    private var types: List<BlueToothDeviceInfo> = emptyList()
    /**
     * Names already handled in the current search, so repeated advertisements of one device
     * trigger a single SN-code request; startSearch clears it.
     */
    private val foundNames = mutableSetOf<String>()
    private var selectDoll: BlueToothDeviceInfo? = null
    private var scanner: BluetoothLeScanner? = null
    /**
     * True only between a successful startScan and stopScan; stopScan uses it to skip stopping a
     * scan that never started.
     */
    private var isScanning = false
    /** After a failed link the next-step button goes back to the search (true) or the Wi-Fi list. */
    private var retrySearch = false

    /**
     * Rebuilds the Wi-Fi list from the manager's latest results whenever a scan-results broadcast
     * arrives; it is registered only once the Wi-Fi step is shown.
     */
    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showWifiList(wifiManager.scanResults)
        }
    }
    /**
     * Ensures the receiver is registered at most once and is unregistered in onDestroy only if it
     * was registered.
     */
    private var wifiReceiverRegistered = false

    /**
     * Wires the lists, the device pager and the buttons, then opens on the environment stage.
     */
    override fun initData() {
        super.initData()
        viewBinding.apply {
            rvEnv.layoutManager = LinearLayoutManager(this@StepActivity)
            rvEnv.adapter = envAdapter
            rvWifiData.layoutManager = LinearLayoutManager(this@StepActivity)
            rvWifiData.adapter = wifiAdapter
            vpDoll.adapter = vpAdapter
            // Keeps vpAdapter.currentIndex equal to the visible page as the user swipes between
            // found devices.
            vpDoll.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    vpAdapter.currentIndex = position
                }
            })

            tvNextStep.setOnClickListener { onNextStep() }
            stManual.setOnClickListener {
                WifiInputDialog.newInstance().showAllowingLoss(supportFragmentManager, null)
            }
            stGuide.setOnClickListener {
                ConfigGuideActivity.start(this@StepActivity, selectDoll?.seriesId.toString())
            }
            // Fires once every box of the code view is filled, and sends the whole code to the
            // server for activation.
            etActiveCode.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
                override fun inputComplete() {
                    reqActive(etActiveCode.inputContent)
                }

                override fun deleteContent() {}
            })
        }
        // Only lays out the environment stage; the check itself runs in onResume, which follows
        // initData when the screen opens.
        showStep(STEP_ENV)
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the system settings re-checks the environment.
        if (step == STEP_ENV && checkEnv()) startSearch()
    }

    /**
     * Shows the part of the screen that belongs to the step and marks the steps reached so far.
     */
    private fun showStep(newStep: Int) {
        step = newStep
        viewBinding.apply {
            // Every stage container is hidden first, so exactly one is visible once the when below
            // has run.
            hideView(consEnv, consFriend, consConnectNet, consSearchConnect, consConnectResult, consActive)
            when (newStep) {
                STEP_ENV -> showView(consEnv, tvNextStep)
                STEP_SEARCH -> showView(consFriend, tvNextStep)
                STEP_NET -> {
                    showView(consConnectNet)
                    hideView(tvNextStep)
                }
                STEP_CONNECTING -> {
                    showView(consSearchConnect)
                    hideView(tvNextStep)
                }
                STEP_FAIL -> showView(consConnectResult, tvNextStep)
                else -> {
                    showView(consActive)
                    hideView(tvNextStep)
                }
            }
            // Maps the stage to how many progress labels are lit: ENV 1, SEARCH 2, NET, CONNECTING
            // and FAIL 3, ACTIVE 4. For example, STEP_FAIL (5) is at least STEP_NET (3) but below
            // STEP_ACTIVE (6), so the first three labels and lines are selected.
            val reached = if (newStep >= STEP_ACTIVE) 4 else if (newStep >= STEP_NET) 3 else newStep
            tvEnv.isSelected = reached >= 1
            tvEnvLine.isSelected = reached >= 1
            tvSearch.isSelected = reached >= 2
            tvSearchLine.isSelected = reached >= 2
            tvConnect.isSelected = reached >= 3
            tvConnectLine.isSelected = reached >= 3
            tvActive.isSelected = reached >= 4
            tvActiveLine.isSelected = reached >= 4
        }
    }

    /**
     * The button has no action in the NET, CONNECTING and ACTIVE stages; showStep hides it there.
     */
    private fun onNextStep() {
        when (step) {
            STEP_ENV -> if (checkEnv()) startSearch() else requestEnv()
            STEP_SEARCH -> {
                // With at least one device found, the device on the visible pager page is taken.
                // Otherwise the button restarts a finished search, and taps during a running scan
                // do nothing.
                if (vpAdapter.dataSize > 0) {
                    selectDoll = vpAdapter.data[viewBinding.vpDoll.currentItem]
                    stopScan()
                    showWifiStep()
                } else if (!isScanning) {
                    startSearch()
                }
            }
            // retrySearch is set by onLinkStatus from the kind of failure.
            STEP_FAIL -> if (retrySearch) startSearch() else showWifiStep()
        }
    }

    // ---------------- 环境检查 ----------------

    /**
     * Fills the environment list; true when Wi-Fi, location and Bluetooth are all usable.
     */
    private fun checkEnv(): Boolean {
        // Location and Bluetooth count as usable only when every permission in `permissions` is
        // granted; the Wi-Fi switch is checked without any permission.
        val granted = XXPermissions.isGrantedPermissions(this, permissions)
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val wifiOk = wifiManager.isWifiEnabled
        val locationOk = granted && LocationManagerCompat.isLocationEnabled(locationManager)
        val blueOk = granted && blueAdapter.isEnabled
        // Replaces the list with three rows in the fixed order Wi-Fi, location, Bluetooth, each
        // marked Success or Fail.
        envAdapter.setNewData(
            mutableListOf(
                EnvEntity(EnvEntity.EnvType.WIFI, status(wifiOk), getString(R.string.step_env_wifi)),
                EnvEntity(EnvEntity.EnvType.LOCAL, status(locationOk), getString(R.string.step_env_location)),
                EnvEntity(EnvEntity.EnvType.BLUETOOTH, status(blueOk), getString(R.string.step_env_bluetooth))
            )
        )
        val allOk = wifiOk && locationOk && blueOk
        // The button's selected look mirrors whether all three checks pass.
        viewBinding.tvNextStep.isSelected = allOk
        return allOk
    }

    private fun status(ok: Boolean) = if (ok) EnvEntity.STATUS.Success else EnvEntity.STATUS.Fail

    /**
     * Asks for what is missing: the permissions first, then Bluetooth, Wi-Fi and location.
     */
    private fun requestEnv() {
        // Requests all location and BLE permissions together; only a full grant moves on to the
        // system switches.
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) return
                    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // Opens at most one system screen per tap, in the order Bluetooth, Wi-Fi,
                    // location. Coming back runs onResume, which re-checks and starts the search
                    // once everything passes.
                    if (!blueAdapter.isEnabled) {
                        // The user's answer arrives in onActivityResult under request code 99.
                        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 99)
                    } else if (!wifiManager.isWifiEnabled) {
                        WifiConnector2.openWifiSettings(this@StepActivity)
                    } else if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } else if (checkEnv()) {
                        startSearch()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // The dialog's confirm button opens the app's permission settings for the
                    // location permissions only.
                    MessageDialog.newInstance(R.layout.dialog_custom)
                        .setTitle(getString(R.string.permission_sm))
                        .setMsg(getString(R.string.permission_tips_4))
                        .setButton(getString(R.string.cancel), getString(R.string.qkq))
                        .setOnClickListener {
                            XXPermissions.startPermissionActivity(this@StepActivity, locationListOf)
                        }
                        .showAllowingLoss(supportFragmentManager, null)
                }
            })
    }

    /**
     * Draws one environment row. A status of Wait shows a spinner instead of the result icon, and
     * the connector line above the row is hidden for the first row.
     */
    inner class EnvAdapter(context: Context, layout: Int) : RecyclerAdapter<EnvEntity>(context, layout) {
        override fun convert(helper: BaseViewHolder?, item: EnvEntity?) {
            helper ?: return
            item ?: return
            helper.setText(R.id.tv_text, item.text)
            helper.setVisible(R.id.line1, helper.layoutPosition != 0)
            helper.setVisible(R.id.circle_loading, item.status == EnvEntity.STATUS.Wait)
            helper.setVisible(R.id.iv_icon, item.status != EnvEntity.STATUS.Wait)
            helper.setImageResource(
                R.id.iv_icon,
                if (item.status == EnvEntity.STATUS.Success) R.drawable.bb_dl_radio_env_succ else R.drawable.bb_dl_radio_env_fail
            )
        }
    }

    // ---------------- 搜索伙伴 ----------------

    private fun startSearch() {
        // Stops any earlier scan and its timeout before the screen is reset, so two scans never
        // run at once.
        stopScan()
        showStep(STEP_SEARCH)
        foundNames.clear()
        viewBinding.apply {
            // Hidden first: ConfigSNCodeCallback shows the result part again on the first doll.
            hideView(consFriendResult, tvTip)
            showView(consFriendSearch, aeSearch)
            // Found devices from an earlier search are dropped, and the pager starts empty.
            vpAdapter.setNewData(mutableListOf())
            tvSearchTips.text = getString(R.string.zzssfjsb)
            tvNextStep.text = getString(R.string.next)
            tvNextStep.isSelected = false
            aeSearch.playAnimation()
        }
        // When types are cached, scanning starts immediately without a network round trip.
        if (types.isNotEmpty()) {
            beginScan()
            return
        }
        App.retrofit.create(DollService::class.java).reqDeviceTypeList()
            .enqueue(object : Tcallback<BaseEntity<List<BlueToothDeviceInfo>>>() {
                override fun onCallback(result: BaseEntity<List<BlueToothDeviceInfo>>?, code: Int) {
                    // A code above zero counts as success. On failure the cached types stay as
                    // they were, which may be empty, and the scan still starts.
                    if (code > 0) types = result?.data ?: emptyList()
                    beginScan()
                }
            })
    }

    /**
     * Scans with no filters, so every advertisement reaches this callback and is filtered here by
     * name.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val name = result.device?.name
            if (name.isNullOrEmpty() || foundNames.contains(name)) return
            // Takes the first type with a non-empty prefix that begins the name. Names matching no
            // type are ignored and are not added to foundNames.
            val type = types.firstOrNull { !it.bluetoothPrefix.isNullOrEmpty() && name.startsWith(it.bluetoothPrefix) } ?: return
            LogUtil.dx("------->StepActivity 搜索到伙伴：$name")
            // Recorded before the SN request, so later advertisements of the same name return at
            // the check above.
            foundNames.add(name)
            val info = BlueToothDeviceInfo(type)
            info.deviceName = name
            // Devices of this board carry their ID in the advertisement's manufacturer data
            // instead of in the name.
            if (type.board == "fajue") {
                info.uuid = macFromScanRecord(result.scanRecord?.bytes)
            } else if (name.contains("_")) {
                // The ID is the part after the first "_" once the prefix is taken away.
                val split = name.replace(type.bluetoothPrefix, "").split("_")
                // Worked example: with prefix "AB", the name "AB_123" becomes "_123", which splits
                // into "" and "123", so the uuid is "123". A name with no "_" after the prefix
                // leaves uuid unset.
                if (split.size > 1) info.uuid = split[1]
            }
            info.blueDevice = result.device
            App.retrofit.create(DollService::class.java).reqSNCode(info.uuid)
                .enqueue(ConfigSNCodeCallback(info, this@StepActivity))
        }
    }

    private fun beginScan() {
        // The scanner is null when Bluetooth is off; the search then ends at once through the
        // timeout path.
        scanner = blueAdapter.bluetoothLeScanner
        if (scanner == null) {
            onSearchTimeout()
            return
        }
        scanner?.startScan(
            null,
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
            scanCallback
        )
        isScanning = true
        // Ends the search after 30 seconds; stopScan cancels this when a device is chosen or a new
        // search starts.
        handler.postDelayed(searchTimeout, 30 * 1000L)
    }

    /**
     * Also reached when no scanner is available. Only when nothing was found is the button turned
     * into an enabled retry.
     */
    private fun onSearchTimeout() {
        stopScan()
        viewBinding.apply {
            aeSearch.cancelAnimation()
            if (vpAdapter.dataSize == 0) {
                tvSearchTips.text = getString(R.string.wssdsb)
                tvNextStep.text = getString(R.string.retry)
                tvNextStep.isSelected = true
            }
        }
    }

    private fun stopScan() {
        // The timeout is removed even when no scan is running, for example when a search ends
        // before beginScan has run.
        handler.removeCallbacks(searchTimeout)
        if (!isScanning) return
        isScanning = false
        // Any exception from stopping the scan is logged, and the scan is treated as stopped.
        try {
            scanner?.stopScan(scanCallback)
        } catch (e: Exception) {
            LogUtil.dx("------->StepActivity 扫描终止异常")
        }
    }

    /**
     * The first 6 bytes of the manufacturer data (type 0xFF) of the advertisement, as upper-case
     * hex; "" when there is none.
     */
    private fun macFromScanRecord(data: ByteArray?): String {
        // Walks the advertisement's length-type-data structures. For the record 07 FF 11 22 33 44
        // 55 66, the length is 7 and the type is 0xFF with six data bytes, so the result is
        // "112233445566".
        data ?: return ""
        var mac = ""
        var i = 0
        while (i < data.size) {
            val length = data[i].toInt() and 0xFF
            // A zero length ends the list, and a structure that would run past the array end stops
            // the walk.
            if (length == 0 || i + length >= data.size) break
            if ((data[i + 1].toInt() and 0xFF) == 0xFF && length - 1 >= 6) {
                mac = LinkDeviceTools.bytesToHex(data.copyOfRange(i + 2, i + 8)).uppercase(Locale.ROOT)
            }
            // Moves to the next structure. If several manufacturer structures qualify, the last
            // one sets the result.
            i += length + 1
        }
        return mac
    }

    // ---------------- 配网 ----------------

    private fun showWifiStep() {
        showStep(STEP_NET)
        // Registered only the first time the Wi-Fi stage is entered; retries after a failure reuse
        // the same registration.
        if (!wifiReceiverRegistered) {
            ContextCompat.registerReceiver(
                this, wifiReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            wifiReceiverRegistered = true
        }
        // Shows the last known results at once, then asks for a fresh scan whose results arrive
        // through wifiReceiver.
        showWifiList(wifiManager.scanResults)
        wifiManager.startScan()
    }

    /**
     * One row per SSID with its strongest signal; a name heard on both bands is marked dual-band.
     */
    private fun showWifiList(results: List<WifiScanResult>?) {
        val list = mutableListOf<WifiDataEntity>()
        results?.forEach { result ->
            val ssid = result.SSID
            // Networks with no SSID are left out.
            if (ssid.isNullOrEmpty()) return@forEach
            val entity = WifiDataEntity(ssid, result.frequency, result.level)
            val old = list.firstOrNull { it.SSID == ssid }
            if (old == null) {
                list.add(entity)
            } else {
                // Two rows for one SSID with different non-zero frequency types merge into type 3.
                // For example, types 1 and 2 give 3, and a later row of type 1 keeps it at 3.
                if (old.frequencyType != entity.frequencyType && old.frequencyType > 0 && entity.frequencyType > 0) {
                    old.frequencyType = 3
                }
                // Levels are in dBm, so the larger value is the stronger signal: -40 beats -70.
                old.level = maxOf(old.level, entity.level)
            }
        }
        list.sortByDescending { it.level }
        wifiAdapter.setNewData(list)
    }

    /**
     * Called by WifiInputPwdDialog and WifiInputDialog with the chosen network: sends it to the
     * selected doll over BLE and binds the doll to the account.
     */
    fun connectDevice(ssid: String, pwd: String) {
        // Without a selected device the call does nothing and the stage does not change.
        val doll = selectDoll ?: return
        showStep(STEP_CONNECTING)
        viewBinding.tvConnectText1.text = getString(R.string.connecting_wait)
        // Each call replaces LinkDeviceTools' shared callback and moves every status onto the UI
        // thread before the views are touched.
        LinkDeviceTools.statusCallback = { status, text, info ->
            runOnUiThread { onLinkStatus(status, text, info) }
        }
        LinkDeviceTools.initData(ssid, pwd, doll)
    }

    private fun onLinkStatus(status: LinkDeviceTools.CallbackLinkStatus, text: String, info: SimpleInfo?) {
        // Statuses that arrive after the screen started closing are dropped.
        if (isFinishing || isDestroyed) return
        when (status) {
            LinkDeviceTools.CallbackLinkStatus.SendingConfig,
            LinkDeviceTools.CallbackLinkStatus.BindingDevice -> viewBinding.tvConnectText1.text = text

            // The link is closed before routing, so the BLE connection does not stay open on any
            // branch.
            LinkDeviceTools.CallbackLinkStatus.Finished -> {
                LinkDeviceTools.disconnect()
                onBound(info)
            }

            else -> {
                LinkDeviceTools.disconnect()
                retrySearch = status == LinkDeviceTools.CallbackLinkStatus.AgainScan
                showStep(STEP_FAIL)
                viewBinding.tvResultText1.text = text
                viewBinding.tvNextStep.text = getString(R.string.retry)
                viewBinding.tvNextStep.isSelected = true
            }
        }
    }

    /**
     * activateStatus: 0 bound and active, 2 bound but not active yet, 1 owned by another account,
     * 3 not a genuine doll.
     */
    private fun onBound(info: SimpleInfo?) {
        val doll = selectDoll ?: return
        // A null info or an activateStatus of 2 falls to the else branch and shows the
        // activation-code stage.
        when (info?.activateStatus) {
            0 -> {
                HomeActivity.start(this, false)
                finish()
            }
            1 -> {
                // info is non-null here because the status matched 1.
                ActiveFriendActivity.start(this, doll, info.phone ?: "")
                finish()
            }
            // The screen closes when the dialog is dismissed.
            3 -> MessageDialog.newInstance(R.layout.dialog_not_genuine)
                .setTitle(getString(R.string.my_friend_does_not_seem_to_be_an_official_legitimate_member))
                .singleButton()
                .setButton("", getString(R.string.understood))
                .setOnDismissListening { finish() }
                .showAllowingLoss(supportFragmentManager, "")
            else -> {
                // Shows the activation stage for the selected device; a completed code entry then
                // calls reqActive.
                showStep(STEP_ACTIVE)
                viewBinding.tvActiveName.text = doll.typeName
                ImageUtil.loadInto(this, doll.icon, viewBinding.ivActiveImage)
            }
        }
    }

    // ---------------- 激活 ----------------

    private fun reqActive(code: String) {
        // Nothing is sent without a selected device that has a deviceId.
        val deviceId = selectDoll?.deviceId ?: return
        App.retrofit.create(DollService::class.java).reqActiveDevice(deviceId, code)
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>?, code: Int) {
                    // Only success leaves the screen; on failure the code view stays, so a new
                    // code can be entered.
                    if (code > 0) {
                        GenuineDisplayActivity.start(this@StepActivity, deviceId)
                        finish()
                    }
                }
            }.acceptNullData(true))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the Bluetooth switch; onResume checks the environment again.
        if (requestCode == 99 && resultCode != RESULT_OK) {
            showToast(1, getString(R.string.error_2))
        }
    }

    override fun onDestroy() {
        // Removes every pending runnable on the handler, including the search timeout.
        handler.removeCallbacksAndMessages(null)
        stopScan()
        if (wifiReceiverRegistered) unregisterReceiver(wifiReceiver)
        // LinkDeviceTools is reached statically and outlives this activity. The no-op callback
        // keeps late statuses from reaching this destroyed screen.
        LinkDeviceTools.statusCallback = { _, _, _ -> }
        LinkDeviceTools.disconnect()
        super.onDestroy()
    }

    /**
     * Requested together in requestEnv and checked together in checkEnv.
     */
    private val permissions: List<String> by lazy {
        locationListOf + listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    /**
     * The ordering of these values matters: showStep compares them with >= to light the progress
     * labels.
     */
    companion object {
        private const val STEP_ENV = 1
        private const val STEP_SEARCH = 2
        private const val STEP_NET = 3
        private const val STEP_CONNECTING = 4
        private const val STEP_FAIL = 5
        private const val STEP_ACTIVE = 6

        /** Location permissions, which BLE scanning and the Wi-Fi list need. */
        @JvmStatic
        val locationListOf: List<String> = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StepActivity::class.java))
        }
    }
}
