/*
 * Lists the BluetoothDevice objects received in the "data" extra and hands the tapped one back to
 * the caller as an activity result. The adapter's row click sets flag, puts the device and source
 * 1 into a result intent with RESULT_OK, and finishes. onBackPressed reads flag so that leaving by
 * back without a choice reports RESULT_CANCELED instead.
 */
package com.landalix.app.module.link

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcBlueListBinding

/**
 * 类描述:展示传入的蓝牙设备列表
 */
@Deprecated("废弃")
class BlueToothListActivity : BaseKtActivity<AcBlueListBinding>() {

    /**
     * Becomes true once a row has been tapped, so onBackPressed does not overwrite the RESULT_OK
     * that was already set.
     */
    private var flag: Boolean = false

    private val adapter by lazy { MyAdapter(this@BlueToothListActivity, R.layout.item_blue_list) }

    override fun initData() {
        super.initData()
        val viewBinding = viewBinding
        val result = intent.getParcelableArrayListExtra<BluetoothDevice>("data")
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = adapter
        adapter.setNewData(result)
    }

    override fun onBackPressed() {
        if (!flag) setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    inner class MyAdapter(context: Context?, layoutRes: Int) :
        RecyclerAdapter<BluetoothDevice>(context, layoutRes) {
        @SuppressLint("MissingPermission")
        override fun convert(helper: BaseViewHolder, item: BluetoothDevice) {
            helper.setText(R.id.tv_name, item.name);
            // Every row except the last shows the divider. For example, with 3 devices, positions
            // 0 and 1 show it and position 2 does not.
            helper.setVisibleNotGone(R.id.line, helper.adapterPosition != dataSize - 1);
            helper.setOnItemClickListener {
                flag = true
                val intent = Intent()
                intent.putExtra("data", item)
                // The source value is fixed at 1 here and travels with the chosen device in the
                // result intent.
                intent.putExtra("source", 1)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BlueToothListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
