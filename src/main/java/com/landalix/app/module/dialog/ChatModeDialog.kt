/*
 * Shows a dialog for choosing between two chat modes for a Bluetooth device and sends the choice
 * to the server. makeData builds the two entries and preselects the one whose name matches the
 * name passed in, and MyAdapter renders the rows and moves the selection on tap. When confirmed,
 * list position 0 maps to "interrupt" and position 1 to "continuous". Choosing position 1 opens
 * SmartModeDialog, while position 0 calls reqData. On success, reqData updates the shared device
 * info, notifies the hosting DeviceDetailActivity and dismisses.
 */
package com.landalix.app.module.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.ChatModeInfo
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.LinearDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.DialogChatModeBinding
import com.landalix.app.module.manage.DeviceDetailActivity
import com.landalix.app.net.DollService
import com.landalix.app.view.ShapeText
import com.landalix.app.view.ShapeView
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import org.json.JSONObject

/**
 *  描述：更改模式
 */
class ChatModeDialog : CompatDialogK<DialogChatModeBinding>() {
    private lateinit var info: BlueToothDeviceInfo
    private lateinit var chatModeName: String
    private val adapter by lazy { MyAdapter(context, R.layout.item_chat_mode) }

    companion object {
        /**
         * The device info and current mode name go into fields, not into the arguments Bundle, so
         * the Bundle stays empty.
         */
        fun newInstance(info: BlueToothDeviceInfo, chatModeName: String): ChatModeDialog {

            val args = Bundle()

            val dialog = ChatModeDialog()
            dialog.arguments = args
            dialog.info = info
            dialog.chatModeName = chatModeName
            return dialog
        }
    }

    /**
     * Entry order matters: index 0 and 1 are what the confirm button and reqData turn into
     * "interrupt" and "continuous". If no entry name equals chatModeName, nothing starts selected.
     */
    private fun makeData() {
        val data = ArrayList<ChatModeInfo>()

        val info1 = ChatModeInfo()
        info1.name = getString(R.string.jcms)
        info1.desc = getString(R.string.ms_tips_1)
        info1.tagDesc = getString(R.string.moren)
        info1.tagColor = "#FFE667"

        val info2 = ChatModeInfo()
        info2.name = getString(R.string.znms)
        info2.desc = getString(R.string.ms_tips_2)
        info2.tagDesc = getString(R.string.anhj)
        info2.tagColor = "#8EE8FF"

        data.add(info1)
        data.add(info2)

        adapter.setNewData(data)
        for (info in data) {
            if (info.name == chatModeName) {
                info.setSelected(true)
                adapter.setSelectItem(info)
                break
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let { dBing ->
            dBing.rvList.layoutManager = LinearLayoutManager(context)
            dBing.rvList.adapter = adapter
            val defaultSize = resources.getDimensionPixelSize(R.dimen.s16)
            val padding = resources.getDimensionPixelSize(R.dimen.s8)
            dBing.rvList.addItemDecoration(LinearDivider(defaultSize, padding))

            makeData()
            dBing.negative.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // For example, with selectPosition 0 and info.chatMode already "interrupt", the dialog
            // just closes without a request.
            dBing.positive.setOnClickListener {
                val mode = if (adapter.selectPosition == 0) "interrupt" else "continuous"
                if (info.chatMode == mode) {
                    dismissAllowingStateLoss()
                    return@setOnClickListener
                }
                if (adapter.selectPosition == 1) {
                    SmartModeDialog.newInstance().showAllowingLoss(childFragmentManager, null)
                } else {
                    reqData()
                }
            }
        }
    }

    /**
     * The mode is derived again from selectPosition, so the adapter must still hold the selection
     * when this runs.
     */
    fun reqData() {
        val mode = if (adapter.selectPosition == 0) "interrupt" else "continuous"
        val service = App.retrofit.create(DollService::class.java)
        service.reqChangeMode(info.deviceId, mode)
                .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                    override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                        // A code above zero counts as success. Otherwise the dialog stays open and
                        // nothing changes.
                        if (code > 0) {
                            // The shared info object is updated before the isAdded check, so it
                            // holds the new mode even if the dialog is already detached.
                            info.chatMode = mode
                            if (!isAdded) return
                            // The cast assumes the dialog is hosted by DeviceDetailActivity.
                            val activity = activity as DeviceDetailActivity
                            activity.setModifyChange()
                            dismissAllowingStateLoss()
                        }
                    }
                }.acceptNullData(true))
    }


    /**
     * Rows are rebound from each item's isSelected flag, which sets the background shade and the
     * check icon.
     */
    inner class MyAdapter(context: Context?, layoutId: Int) : RecyclerAdapter<ChatModeInfo>(context, layoutId) {
        override fun convert(helper: BaseViewHolder, item: ChatModeInfo) {
            helper.setText(R.id.tv_name, item.name)
            helper.setText(R.id.tv_desc, item.desc)
            helper.setText(R.id.st_mode, item.tagDesc)
            (helper.getView(R.id.base) as ShapeView).setColor(if (item.isSelected) 0xFFF8F8FA.toInt() else 0xffffffff.toInt())
            (helper.getView(R.id.st_mode) as ShapeText).setColor(Color.parseColor(item.tagColor))


            helper.setVisible(R.id.iv_select, item.isSelected)
            helper.setOnItemClickListener(View.OnClickListener {
                // Tapping the row that is already selected does nothing.
                if (item.isSelected) {
                    return@OnClickListener
                }
                setSelectItem(item)
                // All rows are redrawn so the old row loses its highlight and the new one gains
                // it, which relies on setSelectItem updating the items' selected state.
                notifyDataSetChanged()
            })
        }

    }
}
