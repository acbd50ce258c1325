/*
 * Fetches the device series list from the server and shows it in a RecyclerView. Tapping a series
 * opens the configuration guide for it. initData enqueues the request and then attaches the lazily
 * created adapter. The response callback fills that adapter and shows or hides the list.
 */
package com.landalix.app.module.home

import android.content.Context
import android.content.Intent
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.DeviceSeries
import com.landalix.app.bean.DeviceSeriesItem
import com.landalix.app.databinding.AcFaqBinding
import com.landalix.app.module.adapter.DeviceSeriesAdapter
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

class FaqActivity : BaseKtActivity<AcFaqBinding>() {

    /**
     * Created on first use; each item tap is forwarded to handleDeviceSeriesClick with the tapped
     * DeviceSeriesItem.
     */
    private val deviceSeriesAdapter by lazy {
        DeviceSeriesAdapter(this, R.layout.item_device_series) { item ->
            handleDeviceSeriesClick(item)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FaqActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        initViews()
        setupRecyclerView()
    }

    private fun handleDeviceSeriesClick(item: DeviceSeriesItem) {
        // The numeric series id is passed on as a string.
        ConfigGuideActivity.start(this, item.id.toString())
    }

    private fun initViews() {
        with(viewBinding) {
            // 加载数据
            reqData()
        }
    }

    private fun reqData() {
        App.retrofit.create(DollService::class.java)
            .reqSeriesList()
            .enqueue(object : Tcallback<BaseEntity<DeviceSeries>>() {
                override fun onCallback(result: BaseEntity<DeviceSeries>?, code: Int) {
                    // A non-positive code or a null body returns without touching the list or
                    // showing any error.
                    if (code <= 0 || result == null) {
                        return
                    }

                    // A null list also returns early, so only a non-null but empty list hides the
                    // RecyclerView.
                    val list = result.data?.list ?: return
                    if (list.size > 0) {
                        showView(viewBinding.rvDeviceSeries)
                        deviceSeriesAdapter.setNewData(result.data?.list)
                    } else {
                        hideView(viewBinding.rvDeviceSeries)
                    }
                }
            })
    }

    private fun setupRecyclerView() {
        viewBinding.rvDeviceSeries.adapter = deviceSeriesAdapter
    }

}
