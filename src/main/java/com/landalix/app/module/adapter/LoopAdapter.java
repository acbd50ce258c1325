/*
 * Supplies pages to a LoopViewPager from a data list and recycles page views: destroyItem puts
 * each removed view into a pool, and instantiateItem takes from that pool before it inflates a new
 * one. After either path, the subclass binds the data through convert. Because getItemPosition
 * returns POSITION_NONE, every notifyDataSetChanged rebuilds all pages with fresh bindings.
 * setDataAndNotify replaces the data, refreshes the pager and resets its current item when the
 * count changed, then updates the pager's MagicIndicator. The two navigator factories build
 * indicators whose page count follows getShowingCount.
 */
package com.landalix.app.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.landalix.app.R;
import com.landalix.app.view.CRNavigator;
import com.landalix.app.view.LoopViewPager;
import com.landalix.app.view.RectNavigator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 循环轮播 ViewPager 的适配器，复用页面 View
 */

public abstract class LoopAdapter<T> extends PagerAdapter implements LoopViewPager.LoopAdapter<T> {
    /**
     * Set by setViewPager and null until then; while null, setDataAndNotify skips the current-item
     * and indicator steps.
     */
    private LoopViewPager mPager;
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    private int mLayoutRes;
    /**
     * Pool of detached page views: destroyItem appends to the tail and instantiateItem polls from
     * the head, so views are reused first in, first out.
     */
    private LinkedList<View> mViews = new LinkedList<>();

    public LoopAdapter(Context context) {
        this(context, 0);
    }

    public LoopAdapter(Context context, int layoutRes) {
        this.mContext = context;
        // A layoutRes of 0 selects the default banner layout.
        this.mLayoutRes = layoutRes == 0 ? R.layout.list_def_banner : layoutRes;
    }

    /**
     * Binds item i into the view. It runs on both freshly inflated and recycled views, so it must
     * set every field it uses, or stale content from an earlier page stays visible.
     */
    public abstract void convert(View view, int i);

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View contentView = (View) object;
        container.removeView(contentView);
        mViews.add(contentView);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * The anonymous adapter only supplies the count; both the title and indicator callbacks return
     * null.
     */
    public RectNavigator getIndicator() {
        RectNavigator commonNavigator = new RectNavigator(mContext);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getShowingCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return null;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        commonNavigator.setAdapter(adapter);
        return commonNavigator;
    }

    @Nullable
    public T getItem(int position) {
        // An empty list yields null; otherwise position goes straight to List.get and must be
        // within 0..size-1.
        if (mData.isEmpty()) {
            return null;
        } else {
            return mData.get(position);
        }
    }

    public View getItemView(int position) {
        // Indexes the pool of detached views, not the pages currently attached to the pager.
        return mViews.get(position);
    }

    public CRNavigator getRectCirleIndicator() {
        CRNavigator commonNavigator = new CRNavigator(mContext);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getShowingCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return null;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        commonNavigator.setAdapter(adapter);
        return commonNavigator;
    }

    public LinkedList<View> getViews() {
        return mViews;
    }

    /**
     * @param object the object key returned by {@link #instantiateItem(ViewGroup, int)}.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = mViews.poll();
        if (null == itemView) {
            itemView = LayoutInflater.from(mContext).inflate(mLayoutRes, container, false);
        }
        container.addView(itemView);
        convert(itemView, position);
        // With exactly one page, the attached view is also kept in the pool; setDataAndNotify
        // drops it again when the pool holds just one view.
        if (getCount() == 1) {
            mViews.add(itemView);
        }

        return itemView;
    }

    public void setData(List<T> data) {
        fillData(mData, data);
    }

    public void setDataAndNotify(List<T> data) {
        // The count is compared before the data is replaced, e.g. 3 showing and 5 new items gives
        // true.
        boolean countChanged = getShowingCount() != data.size();
        if (mViews.size() == 1) {
            mViews.poll(); //Avoid caching one
        }
        fillData(mData, data);
        notifyDataSetChanged();
        if (mPager != null) {
            if (countChanged) {
                // After a count change, more than one item jumps to page 1 and one item jumps to
                // page 0, both without animation. An empty list leaves the current item unchanged.
                if (mData.size() > 1) {
                    mPager.setCurrentItem(1, false);
                } else if (mData.size() == 1) {
                    mPager.setCurrentItem(0, false);
                }
            }
            MagicIndicator indicator = mPager.getIndicator();
            if (null != indicator) {
                indicator.getNavigator().notifyDataSetChanged();
                // Zero or one item hides the indicator; two or more show it.
                if (getShowingCount() <= 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setViewPager(LoopViewPager pager) {
        this.mPager = pager;
    }
}
