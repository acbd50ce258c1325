package com.landalix.app.module.home

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.common.StagDivider
import com.landalix.app.databinding.AcSearchBinding
import com.landalix.app.module.adapter.MainAdapter
import com.landalix.app.util.APPUtils
import com.landalix.app.view.ShapeText
import com.alibaba.fastjson.JSON
import com.google.android.material.internal.TextWatcherAdapter
import com.talrera.compose.util.JsonUtils
import com.talrera.compose.util.ToastUtil
import com.tencent.mmkv.MMKV
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SearchActivity : BaseKtActivity<AcSearchBinding>() {

    private lateinit var mainAdapter: MainAdapter
    private var recordList: MutableList<String> = ArrayList()
    private var searchName = ""
    private var nextPage = 1
    private val pageSize = 20

    /**
     * Uses a two-column GridLayoutManager and adds a StagDivider built from three
     * APPUtils.getWidth sizes and two zeros. The adapter is attached last, once layout and spacing
     * are set.
     */
    private fun initAdapter(mRecyclerView: RecyclerView?, adapter: MainAdapter) {
        val manager = GridLayoutManager(this, 2)
        mRecyclerView?.layoutManager = manager
        val horizontalMargin = APPUtils.getWidth(
            App.mContext, 2.7f
        )
        val intervalSpace = APPUtils.getWidth(App.mContext, 2.4f)
        val widthPx = APPUtils.getWidth(App.mContext, 3.2f)
        mRecyclerView?.addItemDecoration(
            StagDivider(
                horizontalMargin, intervalSpace, widthPx, 0, 0
            )
        )
        mRecyclerView?.adapter = adapter
    }

    /**
     * The page is advanced before the request, so requestData sees the new page: after refresh
     * sets page 1, the first loadMore asks for page 2.
     */
    private fun loadMore() {
        nextPage++
        requestData()
    }

    /**
     * Writes the whole list, for example ["cat","dog"], under the same key that initData reads,
     * then redraws the tags from the list in its current order.
     */
    private fun notifyRecordList() {
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("save_search_dolls_list", JSON.toJSONString(recordList))
        viewBinding?.tagFlow?.adapter?.notifyDataChanged()
    }

    private fun refresh() {
        nextPage = 1
        requestData()
    }

    override fun initData() {
        super.initData()
        val binding = viewBinding
        val mmkv = MMKV.defaultMMKV()
        val temp = mmkv.decodeString("save_search_dolls_list", "")
        // Only a string that JsonUtils accepts as an array replaces the empty starting list.
        // Otherwise the history stays empty and its section is not shown here.
        if (JsonUtils.isValidArray(temp)) {
            recordList = JSON.parseArray(temp, String::class.java)
            if (recordList.isNotEmpty()) {
                showView(binding.clHistory)
            }
        }
        binding.tagFlow.adapter = object : TagAdapter<String?>(recordList) {
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val tagView: View = LayoutInflater.from(
                    this@SearchActivity
                ).inflate(R.layout.item_search_tag, parent, false)
                val tvTag = tagView.findViewById<ShapeText>(R.id.st_tag)
                // The tag shows the keyword passed through APPUtils.getNumString2 with 5, not the
                // raw text. A tap still uses the full keyword from recordList.
                tvTag.text = APPUtils.getNumString2(t, 5)
                return tagView
            }
        }
        mainAdapter = MainAdapter(this, R.layout.item_main_doll)
        // Scrolling to the end of the results calls loadMore, which asks for the next page.
        mainAdapter.setOnLoadMoreListener({ loadMore() })
        initAdapter(binding.rvList, mainAdapter)
        // A tap puts the keyword in the field with the cursor at its end and searches again. It
        // leaves the order of the history unchanged.
        binding.tagFlow.setOnTagClickListener { _, position, _ ->
            searchName = recordList[position]
            binding.etSearch.setText(searchName)
            binding.etSearch.setSelection(searchName.length)
            refresh()
            return@setOnTagClickListener false
        }
        // Clearing restores the hint, brings back the history section and hides the results.
        binding.ivClearContent.setOnClickListener {
            binding.etSearch.setText("")
            binding.etSearch.hint = getString(R.string.search_your_ip_image)
            showView(binding.clHistory)
            hideView(binding.scContent)
        }
        binding.ivDelete.setOnClickListener {
            recordList.size
        }
        binding.tvCancel.setOnClickListener { finish() }
        // Only the IME search action is handled, and every path returns false.
        binding.etSearch.setOnEditorActionListener setOnEditorActionListener@{ _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Surrounding spaces are trimmed, so input made only of spaces counts as empty and
                // triggers the toast.
                searchName = binding.etSearch.text?.trim().toString()
                if (searchName.isEmpty()) {
                    ToastUtil.show(getString(R.string.please_input_search_key))
                    return@setOnEditorActionListener false
                }
                APPUtils.hideInputMethod(this)
                // The search runs before the history is updated, so a keyword that is already
                // saved is searched again but not moved or added twice.
                refresh()
                if (recordList.contains(searchName)) {
                    return@setOnEditorActionListener false
                }
                // With ten entries already saved, the oldest one at the end is dropped before the
                // insert. For example, 10 entries plus "x" gives "x" at index 0 and still 10
                // entries.
                if (recordList.size >= 10) {
                    recordList.removeAt(recordList.size - 1)
                }
                recordList.add(0, searchName)
                // Saving and redrawing wait 200 ms, posted on the search field.
                binding.etSearch.postDelayed({ notifyRecordList() }, 200)
            }
            false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // An empty field hides the clear icon and shows the history when there is any.
                // Typed text only shows the icon and leaves the history section as it is.
                if (s.isEmpty()) {
                    hideView(binding.ivClearContent)
                    if (recordList.isNotEmpty()) {
                        showView(binding.clHistory)
                    }
                    return
                }
                showView(binding.ivClearContent)
            }
        })
        // Focus is requested before showing the keyboard, so the keyboard opens for the search
        // field as soon as the screen starts.
        binding.etSearch.requestFocus()
        APPUtils.showSoftInput(binding.etSearch)
    }

    private fun requestData() {
    }

    private fun requestRecommend() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, SearchActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
