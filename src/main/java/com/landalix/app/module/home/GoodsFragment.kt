/*
 * Shows goods from DollService as a two-column grid that loads page by page. initData sets up the
 * grid and a load-more listener that advances pageNo and calls reqData, while refresh resets to
 * page one. reqData records which page it asked for and applies the response only if pageNo still
 * matches. Page one replaces the list and later pages are appended.
 */
package com.landalix.app.module.home

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.GoodsEntity
import com.landalix.app.common.GridDivider
import com.landalix.app.databinding.FrGoodsBinding
import com.landalix.app.module.adapter.MainAdapter
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.module.base.BaseKtFragment

class GoodsFragment : BaseKtFragment<FrGoodsBinding>() {
    /**
     * Lazy, so it is first built in initData, when the fragment has a context.
     */
    private val adapter by lazy { MainAdapter(context,R.layout.item_main_doll) }
    val pageSize = 20
    var pageNo = 1
    companion object {
        fun newInstance(): GoodsFragment {
            val args = Bundle()
            val fragment = GoodsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        viewBinding?.run {
            rvData.layoutManager = GridLayoutManager(context,2)
            rvData.adapter = adapter
            val s12 = resources.getDimensionPixelSize(R.dimen.s12)
            val s110 = resources.getDimensionPixelSize(R.dimen.s110)
            val s8 = resources.getDimensionPixelSize(R.dimen.s8)
            val s0 = resources.getDimensionPixelSize(R.dimen.s0)
            rvData.addItemDecoration(GridDivider(s12,s8, s0, s110))
            adapter.setOnLoadMoreListener {
                pageNo++
                reqData()
            }
            reqData()
        }
    }

    private fun reqData() {
        // The requested page is captured so a late response can be told apart: if refresh() resets
        // pageNo to 1 while page 3 is in flight, page (3) no longer equals pageNo (1) and the
        // result is dropped.
        val page = pageNo
        App.retrofit.create(DollService::class.java).reqGoodsData( page, pageSize).enqueue(object : Tcallback<BaseEntity<GoodsEntity>>() {
            override fun onCallback(result: BaseEntity<GoodsEntity>?, code: Int) {
                if (code > 0 && result != null && page == pageNo) {
                    if(pageNo==1){
                            adapter.setNewData(result.data.list)
                    } else{
                        adapter.onLoadSuccess(result.data.list)
                    }
                } else if (page == pageNo && pageNo > 1) {
                    pageNo--
                    adapter.onLoadError()
                }
            }
        })

    }

    fun refresh() {
        pageNo = 1
        reqData()
    }
}
