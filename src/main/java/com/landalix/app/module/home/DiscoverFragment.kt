/*
 * Builds a tabbed page: a MagicIndicator title strip bound to a ViewPager whose pages are
 * GoodsFragment instances. The titles array drives the tab count and the page count alike, so both
 * stay in step. initData calls initView, which sets up the navigator, shows or hides the strip,
 * and attaches the pager adapter. When the fragment becomes visible again, the current page is
 * refreshed.
 */
package com.landalix.app.module.home

import android.content.Context
import android.util.SparseArray
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.databinding.FrDiscoverBinding
import com.landalix.app.view.KindTitleView
import com.dorsavik.ukaka.module.base.BaseKtFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class DiscoverFragment : BaseKtFragment<FrDiscoverBinding>() {
    /**
     * Resolved once when the fragment is constructed; with a single entry there is exactly one tab
     * and one page.
     */
    val titles = arrayOf(App.mContext.getString(R.string.popular_experiences))
    /**
     * Uses childFragmentManager so the pages are nested inside this fragment.
     */
    private val adapter: MyVpAdapter by lazy { MyVpAdapter(childFragmentManager) }

    private fun initView() {
        viewBinding?.apply {
            setupCateIndicator()
            // The strip is hidden only for an empty titles array, so with the current single title
            // it is always shown.
            if (titles.isEmpty()) {
                hide(indicator)
            } else {
                show(indicator)
            }
            vp.adapter = adapter

        }


    }

    private fun setupCateIndicator() {
        viewBinding?.apply {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.isReselectWhenLayout = false
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                    val kindTitleView = KindTitleView(context, R.layout.fr_custome_indicator, index)
                    // The title comes from the pager adapter, so each tab shows its page's title.
                    kindTitleView.textView.text = adapter.getPageTitle(index)
                    kindTitleView.setUseBold(true)
                    kindTitleView.setUseGrandient(true)

                    val start = resources.getDimensionPixelOffset(R.dimen.s12)
                    val end = resources.getDimensionPixelOffset(R.dimen.s12)
                    // Both start and end come from R.dimen.s12, so all three branches give equal
                    // side padding; with one title, index 0 takes the first branch.
                    if (index == 0) {
                        kindTitleView.textView.setPadding(start, 0, end, 0)
                    } else if (index == getCount() - 1) {
                        kindTitleView.textView.setPadding(end, 0, start, 0)
                    } else {
                        kindTitleView.textView.setPadding(end, 0, end, 0)
                    }

                    kindTitleView.setNormalSize(context.resources.getDimension(R.dimen.s13))
                    kindTitleView.setSelectedSize(context.resources.getDimension(R.dimen.s18))
                    kindTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.c_0F0F14))
                    kindTitleView.setNormalColor(ContextCompat.getColor(context, R.color.c_86868B))
                    // A tapped tab moves the pager; the ViewPagerHelper.bind call below syncs the
                    // strip in the other direction as pages scroll.
                    kindTitleView.setOnClickListener {
                        vp.currentItem = index
                    }
                    return kindTitleView
                }

                // Returning null means no underline indicator is drawn; selection is shown only
                // through text size, colour and bold.
                override fun getIndicator(context: Context): IPagerIndicator? = null

            }
            indicator.navigator = commonNavigator
            ViewPagerHelper.bind(indicator, vp)
        }

    }

    override fun initData() {

        initView()
    }


    inner class MyVpAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val fragments by lazy { SparseArray<Fragment>() }

        override fun getItem(position: Int): Fragment {
            // Caching by position makes every getItem call for a position return the same
            // instance, including the direct call in onHiddenChanged.
            return fragments[position] ?: GoodsFragment.newInstance().also {
                fragments.put(position, it)
            }
        }

        override fun getCount() = titles.size

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only on becoming visible: the current page's GoodsFragment is fetched through the cache
        // and refreshed, and the safe cast skips any other fragment type.
        if(!hidden) {
            viewBinding?.vp?.let {
                (adapter.getItem(it.currentItem) as? GoodsFragment)?.refresh()
            }
        }
    }

}
