/*
 * Shows topic tags as a tab strip over a ViewPager, with one TopicFragment page for each tag.
 * onViewCreated builds a CommonNavigator that takes its titles and count from list, binds it to
 * the pager, and then calls reqData. reqData adds a local "custom" tag first, appends the tags
 * from the server, and refreshes both the navigator and the pager adapter. Both adapters read the
 * same list, so the tab count and the page count stay equal.
 */
package com.landalix.app.module.topic

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.TopicTagInfo
import com.landalix.app.databinding.DialogTopicBinding
import com.landalix.app.module.dialog.CompatDialogK
import com.landalix.app.net.DollService
import com.landalix.app.view.HomePagerTitleView
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TopicDialog : CompatDialogK<DialogTopicBinding>() {

    /**
     * The list starts empty, so no tabs or pages appear until reqData fills it.
     */
    private var list: MutableList<TopicTagInfo> = ArrayList()

    var deviceId: String = ""

    private val adapter: MyAdapter by lazy { MyAdapter(childFragmentManager) }

    inner class MyAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        /**
         * getItem reuses a fragment it built earlier for the same position instead of constructing
         * a new one.
         */
        val fragments: SparseArray<Fragment> = SparseArray()

        override fun getItem(position: Int): Fragment {
            var fragment = fragments[position]
            if (fragment == null) {
                fragment = TopicFragment.newInstance(position, list[position].tag)
                fragments.put(position, fragment)
            }
            return fragment
        }

        override fun getCount(): Int {
            return list.size
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let { binding ->
            val commonNavigator = CommonNavigator(activity)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return list.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = HomePagerTitleView(context)
                    titleView.textView.text = list[index].showName
                    titleView.setSelectedColor(ContextCompat.getColor(context, R.color.white))
                    titleView.setNormalColor(ContextCompat.getColor(context, R.color.c_0F0F14))
                    titleView.setOnClickListener {
                        // Tapping a title selects the matching page; ViewPagerHelper carries page
                        // changes back to the tabs.
                        binding.vp.currentItem = index
                    }
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    // Returning null means no indicator is drawn under the titles; the selected
                    // tab is marked only by its text color.
                    return null
                }
            }

            binding.indicator.navigator = commonNavigator
            // The pager keeps up to two pages on each side of the current one alive.
            binding.vp.offscreenPageLimit = 2
            binding.vp.adapter = adapter
            ViewPagerHelper.bind(binding.indicator, binding.vp)
            reqData()
        }
    }

    private fun reqData() {
        val retrofit = App.retrofit.create(DollService::class.java)
        retrofit.reqTopicTags().enqueue(object :
            Tcallback<BaseEntity<List<TopicTagInfo>>>() {

            override fun onCallback(result: BaseEntity<List<TopicTagInfo>>, code: Int) {
                // The response can arrive after the dialog is detached, and getString needs an
                // attached context.
                if (!isAdded) return
                // "custom" is added before the result is checked, so it is always the first tab,
                // even if the request fails.
                list.add(TopicTagInfo("custom", getString(R.string.custom)))
                if (code > 0) {
                    val it = result.data
                    if (it.isNotEmpty()) {
                        list.addAll(it)
                    }
                }
                viewBinding?.indicator?.navigator?.notifyDataSetChanged()
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        setMyCancelable(true)
        super.setupDialog(dialog, style)
    }

    companion object {

        fun newInstance(deviceId: String): TopicDialog {
            val args = Bundle()
            val fragment = TopicDialog()
            fragment.arguments = args
            // deviceId is stored in the field; the arguments bundle is left empty.
            fragment.deviceId = deviceId
            return fragment
        }
    }
}
