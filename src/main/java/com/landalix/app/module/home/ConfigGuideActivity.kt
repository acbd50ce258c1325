/*
 * Shows a vertical list of configuration guidance for one series. initData reads the "seriesId"
 * extra, attaches the adapter to the RecyclerView, and then requests the guide from DollService.
 * When the reply code is positive, the returned list replaces the adapter's contents.
 */
package com.landalix.app.module.home

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.GuidanceEntity
import com.landalix.app.databinding.AcConfigGuideBinding
import com.landalix.app.module.adapter.ConfigGuideAdapter
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

class ConfigGuideActivity : BaseKtActivity<AcConfigGuideBinding>() {
    var seriesId = ""

    /**
     * Built on first access, which happens in initViews before any response can arrive.
     */
    private val guideAdapter: ConfigGuideAdapter by lazy {
        ConfigGuideAdapter(this, R.layout.item_config_guide)
    }

    private fun initViews() {
        viewBinding.rvGuide.apply {
            layoutManager = LinearLayoutManager(this@ConfigGuideActivity)
            adapter = guideAdapter
        }
    }

    private fun reqData() {
        App.retrofit.create(DollService::class.java)
            .reqGuide(seriesId)
            .enqueue(object : Tcallback<BaseEntity<GuidanceEntity>>(){
                override fun onCallback(result: BaseEntity<GuidanceEntity>?, code: Int) {
                    // A non-positive code leaves whatever the list already shows untouched.
                    if(code>0){
                        guideAdapter.setNewData(
                            result?.data?.list
                        )
                    }
                }
            })
    }

    override fun initData() {
        // If the extra is absent, toString on null yields the text "null", and that string is sent
        // as the series id rather than an empty one.
        seriesId = intent.getStringExtra("seriesId").toString()
        initViews()
        reqData()
    }

    companion object{
        @JvmStatic
        fun start(context: Context, seriesId: String){
            context.startActivity(Intent(context, ConfigGuideActivity::class.java).apply {
                putExtra("seriesId", seriesId)
            })
        }
    }
}
