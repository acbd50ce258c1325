/*
 * Lets the user pick the app language from a list served by the backend. initData binds an empty
 * list to the adapter and requests the languages. The response refills that same list and
 * highlights the entry flagged as in use. Tapping a different entry moves the highlight and sends
 * the choice to the server, and only after a successful reply is the local language updated and
 * the app sent back to its home screen.
 */
package com.landalix.app.module.settings

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.LanguageInfo
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcLanguageBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

import org.json.JSONObject

class LanguageActivity : BaseKtActivity<AcLanguageBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LanguageActivity::class.java))
        }
    }

    /**
     * Created lazily on first use, which happens in initData.
     */
    private val adapter: MyAdapter by lazy { MyAdapter(this, R.layout.item_language) }
    /**
     * The adapter is given this same instance, and reqData clears and refills it instead of
     * replacing it.
     */
    private var list: ArrayList<LanguageInfo> = arrayListOf()


    inner class MyAdapter(context: Context?, layoutId: Int) : RecyclerAdapter<LanguageInfo>(context, layoutId) {

        override fun convert(helper: BaseViewHolder, item: LanguageInfo) {

            helper.setText(R.id.tv_name, item.name);
            helper.setSelected(R.id.check, item.isSelected)
            helper.setVisible(R.id.check, item.isSelected)
            // Hides the divider on the last row. With two rows (dataSize 2), only position 0 shows
            // a line.
            helper.setVisible(R.id.line, helper.adapterPosition != dataSize - 1)
            // Tapping the language already selected just closes the screen. Any other tap changes
            // the highlight locally before the server replies. If the request fails, the highlight
            // stays moved while the language is unchanged.
            helper.setOnItemClickListener {
                if (item.isSelected) {
                    finish()
                    return@setOnItemClickListener
                }
                setSelectItem(item)
                notifyDataSetChanged()
                sendToServer(item.lang!!)
            }
        }

    }

    /**
     * Builds a local two-entry list, where a current type of either "chs" or "cht" marks the
     * Chinese entry as selected.
     */
    private fun makeData() {
        val lang = MultiLanguageUtil.getInstance().languageType
        list.add(LanguageInfo("中文", "chs", lang.equals("chs") || lang.equals("cht")))
        list.add(LanguageInfo("English", "en", lang.equals("en")))
    }


    //请求数据
    private fun reqData() {
        App.retrofit.create(DollService::class.java)
            .reqLanguageList()
            .enqueue(object : Tcallback<BaseEntity<List<LanguageInfo>>>() {
                override fun onCallback(result: BaseEntity<List<LanguageInfo>>, code: Int) {
                    // A code above zero is treated as success here. Null or empty data leaves the
                    // list empty, and the first item flagged as using is highlighted.
                    if (code > 0) {
                        list.clear()
                        if (result.data != null && result.data.isNotEmpty()) {
                            list.addAll(result.data)
                        }
                        adapter.setNewData(list)
                        for (item in list) {
                            if (item.using) {
                                adapter.setSelectItem(item)
                                break
                            }
                        }

                    }
                }

            })
    }

    /**
     * 修改服务端的语言
     */
    private fun sendToServer(language: String) {
        App.retrofit.create(DollService::class.java)
                .changeLanguage(language)
                .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                    override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                        if (code > 0) {
                            // The local language is updated only after the server accepts the
                            // change, and then the app returns to its home screen through
                            // App.cleanGoHome.
                            MultiLanguageUtil.getInstance().updateLanguage(App.mContext, language)
                            App.needKill = false
                            App.cleanGoHome(this@LanguageActivity)
                        }
                    }
                }.acceptNullData(true))
    }

    /**
     * The list starts out empty and is filled when reqData's response arrives.
     */
    override fun initData() {
        super.initData()
        val viewBinding = viewBinding
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = adapter
        adapter.setNewData(list)

        reqData()
    }

}
