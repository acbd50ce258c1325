/*
 * Pages through a device's history reports, 20 per request, and opens a report's details on tap.
 * initData reads the deviceId and deviceNick extras, using empty strings when they are missing,
 * and then iniView binds the adapter, registers load-more and requests page 1. reqData sends
 * deviceId, pageNo and pageSize, and passes the returned list and more flag to the adapter. A
 * tapped row opens ReportDetailsActivity with the item's ymd converted by
 * KAPPUtils.formatMonthToDate.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.HistoryReportEntity
import com.landalix.app.bean.HistoryReportEntity.HistoryReport
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcHistoryReportBinding
import com.landalix.app.kt.KAPPUtils
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

class HistoryReportActivity : BaseKtActivity<AcHistoryReportBinding>() {
    val pageSize = 20
    /**
     * One-based page index; load-more raises it to 2 for the second page, and reqData always sends
     * its current value.
     */
    var pageNo = 1
    var deviceId: String = ""
    var deviceNick: String = ""
    val adapter: MyAdapter by lazy { MyAdapter(this@HistoryReportActivity, R.layout.item_history_report) }

    private fun iniView() {
        viewBinding.apply {
            rvData.adapter = adapter
            adapter.setOnLoadMoreListener {
                // pageNo goes up before the request, and the callback lowers it again on failure.
                pageNo++
                reqData()
            }
            reqData()
        }
    }

    override fun initData() {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        deviceNick = intent.getStringExtra("deviceNick") ?: ""
        iniView()
    }

    fun reqData() {
        showView()
        App.retrofit.create(DollService::class.java)
            .reqHistoryReport(deviceId, pageNo, pageSize)
            .enqueue(object : Tcallback<BaseEntity<HistoryReportEntity>>() {
                override fun onCallback(t: BaseEntity<HistoryReportEntity>?, code: Int) {
                    dismissLoading()
                    // On failure or a null body the adapter keeps its rows; a later page that
                    // fails is asked for again from the footer's retry.
                    if(code >0 && t != null){
                        adapter.onLoadSuccess(t.data.list, t.data.more)
                    } else if (pageNo > 1) {
                        pageNo--
                        adapter.onLoadError()
                    }
                }
            })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, deviceId: String, deviceNick: String) {
            val intent = Intent(context, HistoryReportActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("deviceNick", deviceNick)
            context.startActivity(intent)
        }
    }

    inner class MyAdapter(val context: Context, i: Int) : RecyclerAdapter<HistoryReport>(context, i) {
        override fun convertEmpty(holder: BaseViewHolder?) {
            super.convertEmpty(holder)
            holder?.setImageResource(R.id.empty_photo, R.drawable.bb_not_data)
            holder?.setText(R.id.empty_all, getString(R.string.no_growth_report_available))
        }

        override fun convert(holder: BaseViewHolder?, item: HistoryReport?) {
            holder?.apply {
                // A null item sets null text on both fields.
                setText(R.id.tv_name, item?.title)
                setText(R.id.tv_date, item?.ymdText)

                // When item is null, the row is still clickable but the tap does nothing.
                itemView.setOnClickListener {
                    if (item != null) {
                        // The item's ymd is reformatted before it becomes the details page's "ymd"
                        // extra.
                        ReportDetailsActivity.start(this@HistoryReportActivity, deviceId, deviceNick, KAPPUtils.formatMonthToDate(item.ymd))
                    }
                }
            }
        }
    }
}
