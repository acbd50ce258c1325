/*
 * Hosts a single GrowthReportFragment for one device and date. initData reads the deviceId, ymd
 * and deviceNick extras, using empty strings when missing, before initView touches the lazy
 * fragment, because the fragment copies those fields when it is first created. setTitle lets other
 * code change the page title text.
 */
package com.landalix.app.module.growthGuardian

import android.content.Context
import android.content.Intent

import com.landalix.app.R
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.databinding.AcReportDetailsBinding

class ReportDetailsActivity : BaseKtActivity<AcReportDetailsBinding>() {
    var deviceId: String = ""
    var ymd: String = ""
    var deviceNick: String = ""

    /**
     * The lazy initializer reads the fields on first access, so it has to run after initData has
     * assigned them.
     */
    private val growthReportFragment: GrowthReportFragment by lazy {
        GrowthReportFragment.newInstance(deviceId, deviceNick, ymd)
    }

    private fun initView() {
        viewBinding?.apply {
            // commitAllowingStateLoss commits even after the activity state has been saved, at the
            // cost that the transaction may be lost if the state is later restored.
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, growthReportFragment)
                .commitAllowingStateLoss()
        }

    }

    override fun initData() {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        ymd = intent.getStringExtra("ymd") ?: ""
        deviceNick = intent.getStringExtra("deviceNick") ?: ""
        initView()
    }

    /**
     * The safe call makes this do nothing when viewBinding is null.
     */
    fun setTitle(text: String) {
        viewBinding?.tvTitle?.text = text
    }

    companion object {
        @JvmStatic
        fun start(context: Context, deviceId: String, deviceNick: String, ymd: String) {
            val intent = Intent(context, ReportDetailsActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("ymd", ymd)
            intent.putExtra("deviceNick", deviceNick)
            context.startActivity(intent)
        }
    }
}
