/*
 * Shows whether a device is genuine. consGenuine holds the result texts and the consInfo details,
 * consPiracy is the alternate panel, and consLoading covers consGenuine while a legal-copy request
 * for deviceId runs. newInstance sets every field directly. onViewCreated then picks the start
 * state from isGenuine and from whether curDoll's groupLabel is "terena". Later EventBus
 * RespTerenaData events for the same deviceId can mark the device not genuine, rerun the check or
 * switch panels.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.GenuineInfo
import com.landalix.app.bean.RespTerenaData
import com.landalix.app.databinding.DialogGenuinePiracyBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import de.greenrobot.event.EventBus

class GenuinePiracyDialog : CompatDialogK<DialogGenuinePiracyBinding>() {

    companion object {
        fun newInstance(
            deviceId: String,
            isPaste: Boolean,
            device: BlueToothDeviceInfo,
            isGenuine: Boolean = true,
            piracyImage: String? = "",
            legalCopy: GenuineInfo.LegalCopyVo? = null
        ): GenuinePiracyDialog {

            val fragment = GenuinePiracyDialog()
            fragment.deviceId = deviceId
            fragment.isPaste = isPaste
            fragment.curDoll = device
            fragment.isGenuine = isGenuine
            fragment.piracyImage = piracyImage
            fragment.legalCopy = legalCopy
            return fragment
        }
    }

    var deviceId = ""
    var snCode = ""

    var isBase: Boolean = false
    var isPaste = false
    var isGenuine = true
    var legalCopy: GenuineInfo.LegalCopyVo? = null

    var piracyImage: String? = ""
    var curDoll: BlueToothDeviceInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Order matters: a not-genuine event wins even if isPaste is also set. Otherwise isPaste true
     * reruns the check, and false switches to consPiracy.
     */
    fun onEventMainThread(data: RespTerenaData) {
        if (TextUtils.equals(data.deviId, deviceId)) {
            if (!data.isGenuine) {
                updateUI(false, null)
                return
            }

            if (data.isPaste) {
                //检测合法复制
                reqData()
            } else {
                shiftOnline(false)
            }
        }
    }

    private fun reqData() {

        // With no binding, nothing happens, not even the network request.
        viewBinding?.let {

            // The loading panel covers consGenuine while the request runs, and the callback
            // restores it unless the piracy panel is showing.
            showView(it.consLoading)
            hideView(it.consGenuine)

            showLoading()

            App.retrofit.create(DollService::class.java)
                .reqCheckLegalCopy(deviceId)
                .enqueue(object : Tcallback<BaseEntity<GenuineInfo>>() {

                    // Here it is the binding captured when the request started, not a fresh read
                    // of viewBinding.
                    override fun onCallback(t: BaseEntity<GenuineInfo>, code: Int) {
                        dismissLoading()

                        if (it.consPiracy.visibility != View.VISIBLE) {
                            showView(it.consGenuine)
                        }
                        hideView(it.consLoading)

                        // A code above zero counts as success; on failure the panels stay as
                        // restored above and no text changes.
                        if (code > 0) {
                            shiftOnline(true)
                            // snCode must be set before updateUI, which reads it for the ID line.
                            snCode = t.data.snCode
                            updateUI(t.data.legalCopy, t.data.legalCopyVo)
                        }
                    }

                })
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.let { binding ->

            binding.positive.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // For example, a genuine "terena" device with isPaste false shows consPiracy and sends
            // no request. A genuine device of any other group shows consGenuine and requests at
            // once. A device that is not genuine skips the request and uses legalCopy or the
            // fallback texts.
            if (isGenuine) {
                // TextUtils.equals returns false for a null groupLabel, so a missing device or
                // label is treated as not base.
                isBase = TextUtils.equals(curDoll?.groupLabel, "terena")
                if (isBase) {
                    if (isPaste) {
                        reqData()
                    }
                    shiftOnline(false)
                } else {
                    shiftOnline(true)
                    reqData()
                }
            } else {
                updateUI(false, legalCopy)
            }
        }
    }

    /**
     * The parameter shadows the isPaste field. True shows consGenuine and hides consPiracy; false
     * does the reverse.
     */
    fun shiftOnline(isPaste: Boolean) {
        viewBinding?.let {

            if (isPaste) {
                showView(it.consGenuine)
                hideView(it.consPiracy)
            } else {
                hideView(it.consGenuine)
                showView(it.consPiracy)
            }
        }
    }

    /**
     * The isGenuine parameter shadows the field. In the genuine branch, details are filled only
     * when data is non-null, but consInfo is shown either way. In the other branch, consInfo is
     * hidden and server texts are used when given; otherwise piracyImage and fixed strings are
     * shown.
     */
    fun updateUI(isGenuine: Boolean, data: GenuineInfo.LegalCopyVo?) {
        viewBinding?.let {
            if (isGenuine) {
                it.positive.text = getString(R.string.i_known)

                if (data != null) {
                    it.tvTitle.text = data.title
                    it.tvMsg.text = data.desc
                    ImageUtil.loadImg(it.ivIcon, data.showImage)
                    ImageUtil.loadImg(it.ivImage, data.avatar)
                    it.tvId.text = "ID:" + snCode
                    it.tvRare.text = data.nameRare
                }

                showView(it.consInfo)
            } else {
                it.positive.text = getString(R.string.i_understand)

                hideView(it.consInfo)
                if (data != null) {
                    ImageUtil.loadImg(it.ivIcon, data.showImage)
                    it.tvTitle.text = data.title
                    it.tvMsg.text = data.desc
                } else {
                    ImageUtil.loadImg(it.ivIcon, piracyImage)
                    it.tvTitle.text = getString(R.string.this_new_partner_has_not_responded)
                    it.tvMsg.text = getString(R.string.my_friend_does_not_seem_to_be_an_official_legitimate_member)
                }

            }
        }

    }
}
