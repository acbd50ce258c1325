/*
 * Scans for Bluetooth LE devices whose advertised names start with a prefix from a list of device
 * types, shows the matches in a list, and opens the Wi-Fi pairing page for the chosen device. When
 * the screen is idle, onResume clears old results and calls checkPermission. Once the permissions
 * are granted and Bluetooth is on, gotoNext fills `list` from the passed type or from the server,
 * and beginSearch starts a scan with a 30-second timeout posted to `handler`. The scan callback
 * copies each matching type into the adapter. The MsgSerach message ends the search and switches
 * the UI to the empty state or to the results. The isScanning, isRequesting and isDenied flags are
 * shared by onResume and the permission flow so that only one run starts at a time.
 */
package com.landalix.app.module.link

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.MyConstants
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.LinearDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcDeviceListBinding
import com.landalix.app.module.dialog.CompatDialogK
import com.landalix.app.module.dialog.DeviceIDDialog
import com.landalix.app.module.dialog.MessageDialog
import com.landalix.app.module.dialog.PermissionFloatDialog
import com.landalix.app.net.DollService
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.kt.responseV2
import com.talrera.compose.kt.showToast
import com.talrera.compose.util.LogUtil
import de.greenrobot.event.EventBus
import java.util.Locale
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
class DeviceSearchActivity : BaseKtActivity<AcDeviceListBinding>() {
    override fun initData() {
        super.initData()
        viewBinding.apply {
            // When the screen is opened for one device type, its deviceName becomes typeName,
            // which is the row title and the key for counting same-type rows.
            info = intent.getParcelableExtra("data")
            info?.typeName = info?.deviceName
            rvList.layoutManager = LinearLayoutManager(this@DeviceSearchActivity)
            rvList.adapter = adapter
            val space = resources.getDimensionPixelSize(R.dimen.s16)
            rvList.addItemDecoration(LinearDivider(space))

            // Anchors the included search-status block below the search header at runtime.
            val layoutParams = clInclude.root.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = viewBinding.clSearch.id

            // A manual retry passes false, so gotoNext can reuse an already loaded type list
            // instead of loading it again.
            stSearch.setOnClickListener() {
                scrollView.fullScroll(View.FOCUS_UP)
                checkPermission(false)
            }
        }
    }


    @SuppressLint("MissingPermission")
    inner class MyAdapter(context: Context?, layoutResId: Int) :
        RecyclerAdapter<BlueToothDeviceInfo>(context, layoutResId) {
        override fun convert(helper: BaseViewHolder, item: BlueToothDeviceInfo) {
            helper.setText(R.id.tv_name, item.typeName)
            helper.setImageUrl(R.id.iv_avatar, item.icon)
            helper.setText(R.id.tv_desc, item.typeDescription)
            helper.setOnItemClickListener {
                // Counts the rows that share this type name. With two or more matches, for example
                // two devices found under the same prefix, the user must confirm the device ID
                // from item.uuid in a dialog before continuing. A single match goes straight to
                // the Wi-Fi page.
                val typeSize = this.data.count { it.typeName == item.typeName }
                if (typeSize >= 2) {
                    val deviceIDDialog = DeviceIDDialog.newInstance(item.uuid)
                    deviceIDDialog.setOnclickListener(object : CompatDialogK.OnclickListener {
                        override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                            if (code == CompatDialogK.ChooseCode.OK) {
                                gotoWifiPage(item)
                            }
                        }
                    })
                    deviceIDDialog.showAllowingLoss(this@DeviceSearchActivity.supportFragmentManager, null)
                } else {
                    gotoWifiPage(item)
                }
            }
        }
    }

    private var info: BlueToothDeviceInfo? = null
    private val adapter: MyAdapter by lazy {
        MyAdapter(this, R.layout.item_blue_list)
    }
    private val permissions: List<String> by lazy {
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    /**
     * Stopping the scan and its timeout first means no results arrive while the Wi-Fi page is
     * open, and isScanning is false again when the user returns, so onResume can restart the flow.
     */
    fun gotoWifiPage(item: BlueToothDeviceInfo) {
        stopSendScan()
        WifiLinkActivity.start(this, item)
    }


    private val blueAdapter: BluetoothAdapter by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }
    /**
     * Handles only the MsgSerach message, which comes either from the 30-second timeout or from an
     * error path sending it at once. It ends the scan and shows the empty state with a failure
     * subtitle when no rows were found. Otherwise it hides the status block and leaves the list
     * visible.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MsgSerach) {
                stopScan()
                viewBinding.apply {
                    aeSearch.cancelAnimation()
                    aeSearchSmall.cancelAnimation()
                    hideView(aeSearch, aeSearchSmall, tvSearchTips, tvDesc)
                    if (adapter.dataSize == 0) {
                        showView(stSearch, emptyAll, emptyPhoto, emptyDesc)
                        tvCheckSubtitle.text = getString(R.string.wssdsb)
                    } else hideView(clInclude.root)
                }
            }

        }
    }

    private fun showErrorDialog() {
        // Ends the searching UI first. The dialog's confirm button then opens the system
        // permission settings for the same three permissions.
        handler.sendEmptyMessage(MsgSerach)
        MessageDialog.newInstance(R.layout.dialog_custom)
            .setTitle(getString(R.string.permission_sm))
            .setMsg(getString(R.string.permission_tips_4))
            .setButton(getString(R.string.cancel), getString(R.string.qkq))
            .setOnClickListener() {
                XXPermissions.startPermissionActivity(this, permissions)
            }
            .showAllowingLoss(supportFragmentManager, null)
    }

    private fun checkPermission(
        isNotClick: Boolean = true
    ) {
        // Setting this first stops onResume from starting another request while the permission
        // prompt covers the screen. isNotClick defaults to true for automatic starts.
        isRequesting = true

        // The explanatory float dialog appears only when something is missing. Both callbacks
        // close it by posting EVENT_CLOSE_PERMISSION.
        if (!XXPermissions.isGrantedPermissions(this, permissions)) {
            val dialog = PermissionFloatDialog
                .newInstance(getString(R.string.permission_tips_3))
            dialog.showAllowingLoss(supportFragmentManager, null)
        }
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    EventBus.getDefault()
                        .post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_PERMISSION))
                    // The flow continues only when every permission is granted. If Bluetooth is
                    // off, the system is asked to enable it, and the flow resumes in
                    // onActivityResult under request code 99.
                    if (allGranted) {
                        if (!blueAdapter.isEnabled) {
                            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                            startActivityForResult(intent, 99)
                        } else gotoNext(isNotClick)
                    }
                }


                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // isDenied makes onResume skip automatic retries until the permissions have
                    // been granted elsewhere, for example in system settings.
                    isRequesting = false
                    isDenied = true
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_PERMISSION))
                    showErrorDialog()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99) {//从蓝牙开启页面返回时，进行下一步
            if (resultCode == RESULT_OK) { //用户选择了开启
                if (blueAdapter.isEnabled) {
                    // Passing true makes gotoNext load the type list again, or rebuild it from
                    // info, before scanning.
                    gotoNext(true)
                } else {
                    showErrorBlueth()
                }
            } else {
                showErrorBlueth()
            }
        }
    }


    /**
     * 蓝牙异常提示
     */
    private fun showErrorBlueth() {
        // After the toast, the same message used by the timeout takes the UI out of the searching
        // state.
        showToast(1, getString(R.string.error_2))
        handler.sendEmptyMessage(MsgSerach)
    }

    private fun showSearchView() {
        // Wrapped in runOnUiThread so it is safe to call from any thread. It resets the screen to
        // the large searching animation and hides both the list and the empty views.
        runOnUiThread {
            viewBinding.apply {
                tvCheckSubtitle.text = getString(R.string.zzssfjsb)
                showView(aeSearch, tvSearchTips, tvDesc, clInclude.root)
                hideView(rvList, stSearch, emptyAll, emptyPhoto, emptyDesc)
                aeSearch.playAnimation()
            }
        }
    }

    private fun gotoNext(isNotClick: Boolean) {
        showSearchView()
        // The existing list is reused only for a manual retry when it is non-empty. Otherwise a
        // coroutine either fetches all types or appends the single passed type, then starts
        // scanning.
        if (!isNotClick && list.isNotEmpty()) {
            beginSearch()
        } else {
            lifecycleScope.launch {
                if (info == null) reqData() else {
                    list.add(info!!)
                }
                beginSearch()
            }
        }
    }

    /**
     * An absent response, null data or an empty list leaves `list` unchanged. In that case nothing
     * can match during the scan, and the timeout later shows the empty state.
     */
    private suspend fun reqData() {
        App.retrofit.create(DollService::class.java)
            .reqDeviceTypeList()
            .responseV2()
            ?.let { result ->
                result.data?.let {
                    if (it.isNotEmpty()) {
                        list.addAll(it)
                    }
                }
            }
    }

    /**
     * Known device types; each entry's bluetoothPrefix is compared against advertised device
     * names.
     */
    private var list: MutableList<BlueToothDeviceInfo> = mutableListOf()


    private val scanSettings = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()
    private var scanCallback: ScanCallback? = null
    private var scanner: BluetoothLeScanner? = null
    /**
     * True between startScan and stopScan. onResume checks it so it does not restart a scan that
     * is running.
     */
    private var isScanning = false
    private var isRequesting = false
    private var isDenied = false
    private fun beginSearch() {
        isRequesting = false
        // Cancels any earlier scan and its pending timeout, so only one callback and one timeout
        // are live at a time.
        stopSendScan()

        scanner = blueAdapter.bluetoothLeScanner
        scanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                super.onScanResult(callbackType, result)
                val name = result?.device?.name
                // Devices that advertise no name can never match a prefix, so they are ignored
                // below.
                if (!name.isNullOrEmpty()) {
                    LogUtil.dx("------->扫描设备名称：${name}")
                }
                if (list.isNotEmpty()) {
                    list.forEach { info ->
                        if (!info.bluetoothPrefix.isNullOrEmpty() && !name.isNullOrEmpty()) {
                            // Types are tried in list order. If two prefixes both match one name,
                            // only the first one is added, because the second copy has the same
                            // deviceName and fails the check below.
                            val isStart = name?.startsWith(info.bluetoothPrefix!!) ?: false
                            if (isStart) {
                                val copyInfo = BlueToothDeviceInfo(info)
                                copyInfo.deviceName = name
                                //1.查看以scan出来的信息的名称查看，是否列表中已经在列表中，若无，则添加列表
                                if (adapter.data.find { data ->
                                        data.deviceName == copyInfo.deviceName
                                    } == null) {
                                    // For the "fajue" board, uuid comes from the manufacturer
                                    // data. For any other board it comes from the name: with
                                    // prefix "ABC" and name "ABC_01_X9", removing the prefix gives
                                    // "_01_X9", and splitting gives ["", "01", "X9"], so uuid is
                                    // "01".
                                    if (copyInfo.board == "fajue") {
                                        val record: ScanRecord? = result.scanRecord
                                        val mac = processScanResult(record?.bytes)
                                        copyInfo.uuid = mac
                                    } else if (name.contains("_")) {
                                        val split = name.replace(info.bluetoothPrefix!!, "").split("_")
                                        if (split.size > 1) {
                                            val uuid = split[1]
                                            copyInfo.uuid = uuid
                                        }
                                    }
                                    copyInfo.blueDevice = result.device
                                    adapter.add(copyInfo)
                                    if (viewBinding.aeSearch.isVisible) {//若搜索页id可见，则显示列表
                                        viewBinding.tvCheckSubtitle.text =
                                            getString(R.string.djsbjxpp)
                                        hideView(
                                            viewBinding.aeSearch,
                                            viewBinding.tvSearchTips,
                                            viewBinding.tvDesc,
                                            viewBinding.stSearch,
                                            viewBinding.clInclude.root
                                        )
                                        // The small animation keeps showing that the scan is still
                                        // running while results fill the list.
                                        showView(viewBinding.aeSearchSmall, viewBinding.rvList)
                                        viewBinding.aeSearchSmall.playAnimation()

                                        // When the screen was opened for one specific type, the
                                        // first match ends the scan and its timeout.
                                        if (this@DeviceSearchActivity.info != null) stopSendScan()
                                    }

                                }
                            }
                        }
                    }
                }

            }

        }

        // The scanner is null when Bluetooth LE scanning is unavailable, so the error path ends
        // the search instead.
        if (scanner == null) {
            showErrorBlueth()
            LogUtil.dx("操作非法，该机型蓝牙开启异常 ")
            return
        }
        // A null filter list delivers every advertisement, and matching happens by name in the
        // callback. MsgSerach is posted after 30 000 ms to end the search.
        scanner?.startScan(null, scanSettings, scanCallback)
        isScanning = true
        handler.sendEmptyMessageDelayed(MsgSerach, 30 * 1000L)
    }


    companion object {
        @JvmStatic
        fun start(context: Context, info: BlueToothDeviceInfo? = null) {
            val intent = Intent(context, DeviceSearchActivity::class.java)
            info?.let {
                intent.putExtra("data", it)
            }
            context.startActivity(intent)
        }

        /**
         * Message code for ending the search. Both the delayed timeout and the immediate error
         * sends use it, so removeMessages can cancel a pending timeout.
         */
        const val MsgSerach = 100
    }

    private fun stopSendScan() {
        // Unlike stopScan alone, this also cancels the pending timeout and hides the small
        // animation, and it leaves the rest of the UI as it is.
        handler.removeMessages(MsgSerach)
        stopScan()
        viewBinding.aeSearchSmall.cancelAnimation()
        hideView(viewBinding.aeSearchSmall)
    }


    override fun onDestroy() {
        // Dropping the pending timeout keeps the handler from touching views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        stopScan()
        super.onDestroy()
    }

    private fun stopScan() {
        try {
            LogUtil.d("------->扫描终止")
            // The flag is reset before the stopScan call, so it is cleared even if that call
            // throws, for instance when Bluetooth was turned off meanwhile.
            isScanning = false
            scanner?.stopScan(scanCallback)

        } catch (e: Exception) {
            LogUtil.dx("------->扫描终止异常")
        }
    }


    override fun onResume() {
        super.onResume()
        // Returning to the screen while idle, for example from settings or the Wi-Fi page, clears
        // old results and restarts the whole permission and search flow. A denied request is
        // only repeated once the permissions have been granted elsewhere.
        if (!isScanning && !isRequesting &&
            (!isDenied || XXPermissions.isGrantedPermissions(this, permissions))
        ) {
            // Clears both the type list and the shown rows, so nothing is kept from the previous
            // run.
            list.clear()
            adapter.setNewData(mutableListOf())
            checkPermission()
        }
    }


    /**
     * 从蓝牙广播的厂商自定义数据中获取mac地址
     */
    private fun processScanResult(advertisementData: ByteArray?): String {
        // Walks the advertisement as a series of structures, each made of a length byte, a type
        // byte and length−1 data bytes. From type 0xFF, the manufacturer-specific data, the first
        // six bytes are taken. For example, with bytes 02 01 06 09 FF A1 B2 C3 D4 E5 F6 00 11, the
        // first structure is skipped, i becomes 3, and the second gives "A1B2C3D4E5F6".
        val data =
            advertisementData ?: return ""
        var mac = ""
        var i = 0
        while (i < data.size) {
            val length = data[i].toInt() and 0xFF
            // A zero length ends parsing, as does a structure whose last byte at i+length would
            // lie past the end of the array.
            if (length == 0) break
            if (i + length >= data.size) break
            val type = data[i + 1].toInt() and 0xFF
            if (type == 0xFF) {
                val macData = data.copyOfRange(i + 2, i + length + 1)
                if (macData.size >= 6) {
                    val macAddressBytes = macData.copyOfRange(0, 6)
                    val macAddress = bytesToHex(macAddressBytes).uppercase(Locale.ROOT)
                    LogUtil.dx("------->mac地址:$macAddress")
                    // A later 0xFF structure overwrites an earlier one. The result stays empty
                    // when none is found or the input is null.
                    mac = macAddress
                }
            }
            i += length + 1
        }
        return mac
    }

    private fun bytesToHex(bytes: ByteArray): String {
        val hexChars = StringBuilder()
        for (b in bytes) {
            // Masking maps each byte to 0..255, and single digits are padded to two characters, so
            // 0x0A becomes "0a". The caller uppercases the result.
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) {
                hexChars.append('0')
            }
            hexChars.append(hex)
        }
        return hexChars.toString()
    }
}
