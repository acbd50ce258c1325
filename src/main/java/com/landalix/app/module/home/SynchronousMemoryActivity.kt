/*
 * Shows the devices whose memory can be copied to the current device, lets the user pick one, and
 * sends a sync request before moving on to GenuineDisplayActivity. start() puts the device and
 * candidate list into the Intent, and initData() reads them back under the same keys before
 * building the view. Which entry is chosen lives in each entity's select flag: the adapter's row
 * click sets it, and the positive button reads it. Both the skip path and a successful sync leave
 * through next(), which closes this screen.
 */
package com.landalix.app.module.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.BlueToothDeviceInfo
import com.landalix.app.bean.SyncMemDevicesEntity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcSynchronousMemoryBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil

import org.json.JSONObject

class SynchronousMemoryActivity : BaseKtActivity<AcSynchronousMemoryBinding>() {

    /**
     * Read from the "device" extra; if that extra is missing this stays null, deviceId becomes
     * empty and a null typeName and icon reach the title and image.
     */
    var curDoll: BlueToothDeviceInfo? = null

    private val adapter by lazy { MyAdapter(this,R.layout.item_synchronous_device) }
    /**
     * Taken as-is from the "list" extra and handed to the adapter at the end of initView().
     */
    var list:ArrayList<SyncMemDevicesEntity>? = null
    var deviceId = ""
    /**
     * Extras must be read before initView(), because initView() uses curDoll and list straight
     * away.
     */
    override fun initData() {
        curDoll = intent.getParcelableExtra("device")
        deviceId = curDoll?.deviceId ?: ""
        list = intent.getParcelableArrayListExtra("list")
        initView()
    }

    private fun initView() {
        viewBinding.apply {
            rvSynchronousDevice.layoutManager = LinearLayoutManager(this@SynchronousMemoryActivity)
            rvSynchronousDevice.adapter = adapter
            tips.text =getString(R.string.save_memory_title,curDoll?.typeName)+ getString(R.string.recover_our_memories)
            ImageUtil.loadImg(ivImage, curDoll?.icon)
            // The selected state of tv2 doubles as the expanded flag, so the first tap sets it
            // true, relabels it fold_up and shows the list and tv3.
            tv2.isSelected = false
            tv2.setOnClickListener {
                it.isSelected = !it.isSelected
                tv2.text = getString(if (it.isSelected)R.string.fold_up else R.string.expand)
                if (tv2.isSelected){
                    showView(rvSynchronousDevice, tv3)
                }else{
                    hideView(rvSynchronousDevice, tv3)
                }
            }
            // Skips syncing entirely and goes on with the current device id.
            negative.setOnClickListener { next() }
            positive.setOnClickListener {
                // The row click handler keeps at most one flag set when the user taps, so the
                // first match is the user's choice.
                val selectDevice = adapter.data.firstOrNull { it.select }
                if (selectDevice == null){
                    ToastUtil.show(getString(R.string.please_select_a_device_memory))
                    return@setOnClickListener
                }
                // The source comes first here, and a null deviceId on the chosen entry becomes an
                // empty string.
                synchronousMemory(selectDevice.deviceId ?: "",deviceId)
            }
            adapter.setNewData(list)
        }
    }

    /**
     * finish() runs after starting the next screen, so Back does not return here.
     */
    private fun next(){
        GenuineDisplayActivity.start(this@SynchronousMemoryActivity,deviceId)
        finish()
    }

    private fun reqGetMemoryParagraph(trialDeviceId:String,deviceId:String){
        showLoading()
        App.retrofit.create(DollService::class.java).reqGetSyncMemDevices(deviceId).enqueue(object : Tcallback<BaseEntity<List<SyncMemDevicesEntity>>>(){
            override fun onCallback(result: BaseEntity<List<SyncMemDevicesEntity>>?, code: Int) {
                dismissLoading()
                if (code >0){
                    adapter.setNewData(result?.data)

                }
            }

        }.acceptNullData(true))
    }

    private fun synchronousMemory(srcDeivceId:String,deviceId:String){
        showLoading()
        // The service call takes the target id first and the source second. Only a positive code
        // moves on; otherwise the loading indicator is dismissed and the user stays here.
        App.retrofit.create(DollService::class.java).reqSynchronousMemory(deviceId,srcDeivceId).enqueue(object : Tcallback<BaseEntity<JSONObject>>(){
            override fun onCallback(result: BaseEntity<JSONObject>?, code: Int) {
                dismissLoading()
                if (code >0){
                    next()
                }
            }

        }.acceptNullData(true))
    }

    inner class MyAdapter(val context: Context,layoutId:Int) : RecyclerAdapter<SyncMemDevicesEntity>(context, layoutId){
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder?, item: SyncMemDevicesEntity?) {
            helper?.run {
                if (item != null) {
                    // Entries with trial equal to 1 get the beta string in front of the name; any
                    // other value shows the name alone.
                    setText(R.id.tv_name,(if (item.trial ==1 ) this@SynchronousMemoryActivity.getString(R.string.beta) else "") +item.deviceName )
                    // For example, a startDate of A and an endDate of B display as "A-B".
                    setText(R.id.tv_time, "${item.startDate}-${item.endDate}")
                    setImageUrl(R.id.iv_icon, item.icon)
                    setVisible(R.id.tv_mark, item.recentUse)
                    setSelected(R.id.base,item.select)
                }
                // Single selection: only the tapped entry stays selected
                itemView.setOnClickListener {

                    // Every entry is reset, and only the tapped one becomes true; the full refresh
                    // then redraws each row's selected state.
                    for (i in data){
                        i.select = i == item
                    }
                    notifyDataSetChanged()
                }
            }

        }

    }


    companion object{
        @JvmStatic
        fun start(context: Context,device: BlueToothDeviceInfo, list:ArrayList<SyncMemDevicesEntity>) {
            val intent = Intent(context,SynchronousMemoryActivity::class.java)
            intent.putExtra("device",device)
            intent.putParcelableArrayListExtra("list", list)
            context.startActivity(intent)
        }

    }
}
