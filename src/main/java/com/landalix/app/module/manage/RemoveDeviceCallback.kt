package com.landalix.app.module.manage

import com.landalix.app.bean.MyConstants
import com.landalix.app.module.dialog.RestoreFactoryDialog
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import de.greenrobot.event.EventBus
import org.json.JSONObject

class RemoveDeviceCallback(private val activity: DeviceDetailActivity) : Tcallback<BaseEntity<JSONObject>>() {

    /**
     * Only acts when code > 0; a failed removal leaves the screen unchanged. On success it shows
     * the empty view and the factory-reset dialog, then posts EVENT_REMOVE_DEVICE with the list
     * index and EVENT_MAIN_FLUSH.
     */
    override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {

        if (code > 0) {
            activity.showEmptyView()
            val dialog = RestoreFactoryDialog.newInstance(activity.info.deviceId)
            dialog.showAllowingLoss(activity.supportFragmentManager, null)
            EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_REMOVE_DEVICE, activity.index))
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH))

        }
    }
}
