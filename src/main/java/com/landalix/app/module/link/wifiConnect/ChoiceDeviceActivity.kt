/*
 * Loads the list of device types and picks a path. An empty list shows a toast and closes. A
 * single type goes straight to ConnectWifiActivity. A longer list is shown for the user to choose.
 * Tapping a type opens ConnectWifiActivity, except for the "baby" group when AppConfig.IsForeign
 * is set. In that case the parent verification status is fetched first and decides the next
 * screen, and the chosen item is stored as JSON under "save_choice_device" in MMKV on the
 * parent-flow branches. The screen also closes on EVENT_FINISH_PREVIOUS.
 */
package com.landalix.app.module.link.wifiConnect

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.ParentStatusEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcChoiceDeviceBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.net.DollService
import com.landalix.app.room.AppDatabase
import com.alibaba.fastjson.JSON
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import com.tencent.mmkv.MMKV

class ChoiceDeviceActivity : BaseKtActivity<AcChoiceDeviceBinding>() {

    /**
     * Created on first use, when initView attaches it to the list.
     */
    private val adapter by lazy { MyAdapter(this, R.layout.item_choice_device) }

    private fun initView() {
        viewBinding.rvData.adapter = adapter
        reqSeriesList()
    }

    /**
     * Called only from the item click for "baby" types when AppConfig.IsForeign is set.
     */
    private fun reqParentStatus(item: BlueToothDeviceInfo) {
        showLoading()
        App.retrofit.create(DollService::class.java).reqParentVerificationStatus().enqueue(object : Tcallback<BaseEntity<ParentStatusEntity>>() {
            override fun onCallback(result: BaseEntity<ParentStatusEntity>, code: Int) {
                dismissLoading()
                // A result code of zero or less does nothing beyond removing the loading
                // indicator.
                if (code > 0) {
                    // Missing data or a missing status counts as 0, so it takes this branch.
                    // Example: status 1 goes here, status 2 goes to the password screen, status 3
                    // connects directly.
                    if ((result.data?.parentStatus ?: 0) <= 1) {
                        // Whether any child record is stored locally decides between the agreement
                        // screen and creating a child profile.
                        val queryChildInfo = AppDatabase.getInstance(this@ChoiceDeviceActivity).childInfoDao().allChildInfos
                        LogUtil.dx("缓存孩子信息：${JSON.toJSONString(queryChildInfo)}")
                        if (queryChildInfo.isNotEmpty()) {
                            KAPPUtils.startIntent(this@ChoiceDeviceActivity, "com.landalix.app.module.childrenProtection.ParentsAgreeActivity")
                        } else {
                            KAPPUtils.startIntent(this@ChoiceDeviceActivity, "com.landalix.app.module.childrenProtection.CreateChildInformationActivity")
                        }

                        //缓存当前选择设备信息
                        MMKV.defaultMMKV().putString("save_choice_device", JSON.toJSONString(item))
                    } else {
                        // Only the value 2 leads to setting a parent password. Every value above 2
                        // skips the parent flow, and the item is not cached on that path.
                        if (result.data?.parentStatus == 2) {
                            KAPPUtils.startIntent(this@ChoiceDeviceActivity, "com.landalix.app.module.childrenProtection.SetParentsPwdActivity")
                            //缓存当前选择设备信息
                            MMKV.defaultMMKV().putString("save_choice_device", JSON.toJSONString(item))
                        } else {
                            ConnectWifiActivity.start(this@ChoiceDeviceActivity, item)
                        }
                    }
                }
            }
        }.acceptNullData(true))
    }

    override fun initData() {
        initView()
    }

    /**
     * EVENT_FINISH_PREVIOUS closes this screen.
     */
    fun onEventMainThread(msg: MsgEvent) {
        // Any other event code is ignored.
        when (msg.what) {
            MyConstants.EVENT_FINISH_PREVIOUS -> {
                finish()
            }
        }
    }
    fun reqSeriesList() {
        showLoading()
        // The result decides whether the list is shown at all.
        App.retrofit.create(DollService::class.java).reqDeviceTypeList().enqueue(object : Tcallback<BaseEntity<List<BlueToothDeviceInfo>>>(this){
            override fun onCallback(result: BaseEntity<List<BlueToothDeviceInfo>>, code: Int) {
                dismissLoading()
                if (code > 0) {
                    if (result.data.isEmpty()) {
                        ToastUtil.show(getString(R.string.no_series_available))
                        // Closes this screen so going back from the next one does not return to an
                        // empty list.
                        finish()
                        return
                    }
                    // With only one type there is nothing to choose, so this screen is skipped and
                    // closed.
                    if (result.data.size == 1) {
                        ConnectWifiActivity.start(this@ChoiceDeviceActivity, result.data[0])
                        finish()
                        return
                    }
                    // Reached only with two or more types.
                    adapter.setNewData(result.data)
                }
            }
        })
    }

    inner class MyAdapter(val context: Context, layoutResId: Int) : RecyclerAdapter<BlueToothDeviceInfo>(context, layoutResId){

        override fun convert(helper: BaseViewHolder?, item: BlueToothDeviceInfo?) {
            // A null holder or item leaves the row unbound.
            helper ?: return
            item ?: return
            helper.setImageUrl(R.id.iv_image, item.icon)
            helper.setText(R.id.tv_name, item.typeName)
            helper.itemView.setOnClickListener {
                // TextUtils.equals is null-safe, so a missing groupLabel simply goes to the direct
                // connect path.
                if (TextUtils.equals(item.groupLabel, "baby") && AppConfig.IsForeign) {
                    //国外需要验证家长信息
                    reqParentStatus(item)
                    return@setOnClickListener
                }
                // Every other type and region goes straight to Wi-Fi connection with the tapped
                // item, and nothing is cached.
                ConnectWifiActivity.start(this@ChoiceDeviceActivity, item)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChoiceDeviceActivity::class.java))
        }
    }

}
