/*
 * Shows and edits three usage settings for one device: an allowed time slot, a daily duration
 * limit and a sleep-aid window. The device id comes from the launching intent, then `loadInfo`
 * fetches the current settings, keeps them in `info` and renders text and toggle states. Each
 * toggle tap or confirmed dialog calls `setInfo` with a type code, which posts the settings and,
 * on success, closes the dialog and reloads. The mutable string fields carry dialog picks into
 * `setInfo` and are shared by all three settings.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent
import androidx.fragment.app.ExposedDialogFragment
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.Account
import com.landalix.app.bean.SetDeviceInfoEntity
import com.landalix.app.databinding.AcAddictionControlBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.module.dialog.CompatDialogK
import com.landalix.app.module.dialog.SelectTimeSlotDialog
import com.landalix.app.module.dialog.SelectUsageDurationDialog
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil

class AddictionControlActivity : BaseKtActivity<AcAddictionControlBinding>() {

    /**
     * Last settings returned by `loadInfo`; only the sleep-aid dialog reads it, to prefill its
     * days and times.
     */
    var info: SetDeviceInfoEntity? = null


    /**
     * Filled only by the time-slot dialog. `setInfo` sends these as they stand, and types 1 and 2
     * reset them to null.
     */
    var startUseTime: String? = ""
    var endUseTime: String? = ""
    var totalMinutesLimit: String? = ""


    /**
     * Day list picked in the time-slot dialog; it is sent together with `startUseTime` and
     * `endUseTime`.
     */
    var durationUseDayList: String? = ""
    var totalMinutesDayList: String? = ""
    var userNick: String? = ""
    /**
     * Empty when the intent carries no "deviceId" extra; it is still sent to the server in that
     * case.
     */
    var deviceId: String = ""


    /**
     * Picks from the sleep-aid dialog; types 0 and 1 in `setInfo` reset all three to null before
     * sending.
     */
    var sleepAidDayList: String? = ""
    var sleepAidStartTime: String? = ""
    var sleepAidEndTime: String? = ""


    /**
     * Wires the three toggles and three dialog rows, then triggers the first load once the binding
     * exists.
     */
    private fun initView() {
        viewBinding?.let { binding ->
            binding.ivTimeSlot.setOnClickListener {
                // The icon flips before the request is sent; only a successful reply leads to
                // `loadInfo` redrawing it from server data.
                binding.ivTimeSlot.isSelected = !binding.ivTimeSlot.isSelected
                setInfo(0, binding.ivTimeSlot.isSelected)
            }
            binding.ivDuration.setOnClickListener {
                binding.ivDuration.isSelected = !binding.ivDuration.isSelected
                setInfo(1, binding.ivDuration.isSelected)
            }
            binding.ivLullSleep.setOnClickListener {
                binding.ivLullSleep.isSelected = !binding.ivLullSleep.isSelected
                setInfo(2, binding.ivLullSleep.isSelected)
            }
            binding.consUsageTimeSlot.setOnClickListener {

                val selectTimeSlotDialog = SelectTimeSlotDialog.newInstance(getString(R.string.equipment_usage_period))

                selectTimeSlotDialog.setOnclickListener(object : CompatDialogK.OnclickListener {
                    override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                        if (code == CompatDialogK.ChooseCode.OK) {

                            // The dialog result is split on the "至" separator, e.g. "A至B至C" gives
                            // start A, end B and day list C. Indexing [2] needs at least two
                            // separators, and fewer throws IndexOutOfBoundsException.
                            startUseTime = data.toString().split("至")[0]
                            endUseTime = data.toString().split("至")[1]
                            durationUseDayList = data.toString().split("至")[2]
                            LogUtil.dx("选择了：$data")
                            // Passing the dialog lets `setInfo` dismiss it only after the server
                            // accepts the change, so a failed request leaves it open.
                            setInfo(0, true, selectTimeSlotDialog)
                        }
                    }
                })
                selectTimeSlotDialog.showAllowingLoss(supportFragmentManager, "")
            }
            binding.consUsageDuration.setOnClickListener {

                val selectUsageDurationDialog = SelectUsageDurationDialog.newInstance(getString(R.string.daily_usage_duration))

                selectUsageDurationDialog.setOnclickListener(object : CompatDialogK.OnclickListener {
                    override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                        if (code == CompatDialogK.ChooseCode.OK) {

                            // Here the result has two parts, e.g. "X至Y" gives limit X and day list
                            // Y.
                            totalMinutesLimit = data.toString().split("至")[0]
                            totalMinutesDayList = data.toString().split("至")[1]
                            LogUtil.dx("选择了：$data")
                            setInfo(1, true, selectUsageDurationDialog)
                        }
                    }
                })
                selectUsageDurationDialog.showAllowingLoss(supportFragmentManager, "")
            }
            binding.consLullSleep.setOnClickListener {
                val selectTimeSlotDialog = SelectTimeSlotDialog.newInstance(getString(R.string.sleep_mode))
                // Unlike the time-slot dialog, this one is prefilled from the loaded `info`; with
                // no load yet the day list is empty.
                selectTimeSlotDialog.dayList = (
                        info?.sleepAidDayList
                                ?: "")
                // Times are stored as "hour:minute"
                info?.sleepAidStartTime?.let {
                    // Without a ":" the dialog keeps its own defaults. For "22:30", the hour is
                    // "22" and the minute is "30"; anything after a second ":" is dropped.
                    if (it.contains(":")) {
                        selectTimeSlotDialog.startHourStr = (
                                it.split(":")[0].toString())
                        selectTimeSlotDialog.startMineStr = (
                                it.split(":")[1].toString())
                    }
                }

                info?.sleepAidEndTime?.let {
                    if (it.contains(":")) {
                        selectTimeSlotDialog.endHourStr = (
                                it.split(":")[0].toString())
                        selectTimeSlotDialog.endMineStr = (
                                it.split(":")[1].toString())
                    }
                }

                selectTimeSlotDialog.setOnclickListener(object : CompatDialogK.OnclickListener {
                    override fun onClick(data: Any, code: CompatDialogK.ChooseCode) {
                        if (code == CompatDialogK.ChooseCode.OK) {
                            sleepAidStartTime = data.toString().split("至")[0]
                            sleepAidEndTime = data.toString().split("至")[1]
                            sleepAidDayList = data.toString().split("至")[2]
                            LogUtil.dx("选择了：$data")
                            setInfo(2, true, selectTimeSlotDialog)
                        }
                    }
                })
                selectTimeSlotDialog.showAllowingLoss(supportFragmentManager, "")
            }
            loadInfo()
        }
    }


    override fun initData() {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        initView()
    }

    /**
     * Fetches the settings for `deviceId` and redraws the three summaries and toggles. It is
     * called at start-up and after every successful save.
     */
    fun loadInfo() {
        showLoading()
        App.retrofit.create(DollService::class.java).getDeviceSetting(
                deviceId).enqueue(object : Tcallback<BaseEntity<SetDeviceInfoEntity>>() {
            override fun onCallback(result: BaseEntity<SetDeviceInfoEntity>?, code: Int) {
                // The spinner is closed on every callback, whether or not the request succeeded.
                dismissLoading()
                // Only a positive code is treated as success; otherwise the screen keeps its
                // previous values.
                if (code > 0) {
                    val binding = viewBinding
                    result?.data?.let { info ->
                        this@AddictionControlActivity.info = info

                        // Rendered as "start-end,days", e.g. "08:00" and "22:00" give
                        // "08:00-22:00," followed by the weekday text that
                        // `KAPPUtils.numberTransformWeek` builds from the day list.
                        binding.tvTimeSlot.text = "${info.startUseTime}-${info.endUseTime},${
                            KAPPUtils.numberTransformWeek(info
                                    .durationUseDayList)
                        }"
                        binding.tvUsageDuration.text = "${info.totalMinutesLimit}${
                            getString(
                                    R.string.minute
                            )
                        },${KAPPUtils.numberTransformWeek(info.totalMinutesDayList)}"
                        binding.tvLullSleepTime.text = "${info.sleepAidStartTime}-${
                            info
                                    .sleepAidEndTime
                        },${KAPPUtils.numberTransformWeek(info.sleepAidDayList)}"


                        // Only the value 1 shows a toggle as on; any other value, including null,
                        // shows it off.
                        binding.ivTimeSlot.isSelected = info.enableTimeScopeUse == 1
                        binding.ivDuration.isSelected = info.enableDurationUse == 1
                        binding.ivLullSleep.isSelected = info.enableSleepAid == 1
                    }
                }
            }

        })
    }


    /**
     * Saves one setting. Type 0 is the time slot, 2 is sleep aid, and 1 or any other value falls
     * to the duration branch. Only that setting's enable flag is sent as "1" or "0"; the other two
     * flags go as null. For example, `setInfo(2, true)` sends enableSleepAid "1" and nulls the
     * time-slot and duration fields.
     */
    fun setInfo(type: Int, enable: Boolean, dialog: ExposedDialogFragment? = null) {
        val param = HashMap<String, Any?>()
        var enableDurationUse: String? = null
        var enableTimeScopeUse: String? = null
        var enableSleepAid: String? = null
        when (type) {
            0 -> {
                enableTimeScopeUse = if (enable) "1" else "0"
                // The other settings' fields are cleared on the activity itself, not just in the
                // request. They stay null until their own dialog fills them again.
                totalMinutesDayList = null
                totalMinutesLimit = null
                sleepAidDayList = null
                sleepAidStartTime = null
                sleepAidEndTime = null
            }
            2 -> {
                enableSleepAid = if (enable) "1" else "0"
                durationUseDayList = null
                totalMinutesDayList = null
                totalMinutesLimit = null
                startUseTime = null
                endUseTime = null
            }
            else -> {
                enableDurationUse = if (enable) "1" else "0"
                durationUseDayList = null
                startUseTime = null
                endUseTime = null
                sleepAidDayList = null
                sleepAidStartTime = null
                sleepAidEndTime = null
            }
        }

        // Every request carries these session and client fields together with `deviceId`.
        param["sessionId"] = Account.curSid()
        param["appname"] = App.mContext.getString(R.string.my_app_name)
        param["platform"] = App.platForm
        param["system"] = "phone"
        param["version"] = App.curVersion
        // The id is the current time in milliseconds, "_", then whatever
        // `APPUtils.getRandomCharAndNumr(2)` returns.
        param["requestId"] = System.currentTimeMillis()
                .toString() + "_" + APPUtils.getRandomCharAndNumr(2)
        param["deviceId"] = deviceId

        // Null values are still put into the map, so every key is present in the request.
        param["enableDurationUse"] = enableDurationUse
        param["enableTimeScopeUse"] = enableTimeScopeUse
        param["enableSleepAid"] = enableSleepAid
        param["durationUseDayList"] = durationUseDayList
        param["startUseTime"] = startUseTime
        param["endUseTime"] = endUseTime

        param["totalMinutesLimit"] = totalMinutesLimit
        param["totalMinutesDayList"] = totalMinutesDayList
        param["sleepAidDayList"] = sleepAidDayList
        param["sleepAidStartTime"] = sleepAidStartTime
        param["sleepAidEndTime"] = sleepAidEndTime

        val call = App.retrofit.create(DollService::class.java).reqSetDevices(param)
        call.enqueue(object : Tcallback<BaseEntity<SetDeviceInfoEntity>>() {
            override fun onCallback(result: BaseEntity<SetDeviceInfoEntity>?, code: Int) {
                if (code > 0)
                {
                    // On success the dialog closes, and the reload replaces the optimistic toggle
                    // state with the server's values.
                    dialog?.dismissAllowingStateLoss()
                    loadInfo()
                }
            }

        }.acceptNullData(true))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, deviceId: String) {
            val intent = Intent(context, AddictionControlActivity::class.java)
            // The extra key must match the "deviceId" key that `initData` reads.
            intent.putExtra("deviceId", deviceId)
            context.startActivity(intent)

        }
    }
}
