/*
 * Runs an endless carousel: a LoopAdapter pads the real items with a copy of the last in front and
 * a copy of the first behind, and the pager starts on index 1. When scrolling settles on either
 * copy, the page listener jumps without animation to the matching real page. Positions sent to the
 * bound MagicIndicator are first mapped to real indices by getShowingPos. autoPlayTask advances
 * one page per interval until stop, and touch handling pauses it on a drag and restarts it on
 * release unless stopAuto was called. The indicator is held weakly, so each use checks that it is
 * still alive.
 */
package com.landalix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 内置和indicator的绑定
 */
public class LoopViewPager extends ViewPager {
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            int currentItem = getCurrentItem();
            // Drops a pending delayed idle call from onPageSelected, since this state change does
            // the wrap-around itself.
            removeCallbacks(scrollEndTask);
            if (state == SCROLL_STATE_IDLE) {
                // With five padded pages (C A B C A), settling on 0 moves to 3 and settling on 4
                // moves to 1, each showing the same item as before.
                if (currentItem == 0) {
                    setCurrentItem(loopAdapter.getCount() - 2, false);
                } else if (currentItem == loopAdapter.getCount() - 1) {
                    setCurrentItem(1, false);
                }
            }
            if (hasLiveIndicator()) {
                indicatorRef.get().onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (loopAdapter.getCount() >= 2 && position != 0 && position != loopAdapter.getShowingCount()) {
                if (hasLiveIndicator()) {
                    indicatorRef.get().onPageScrolled(loopAdapter.getShowingPos(position), positionOffset, positionOffsetPixels);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (hasLiveIndicator()) {
                indicatorRef.get().onPageSelected(loopAdapter.getShowingPos(position));
            }
            // Landing on the trailing copy also reruns the idle handling after 100 ms, so the jump
            // back to index 1 happens even if no idle state change follows; any later state change
            // cancels it first.
            if (position == loopAdapter.getCount() - 1) {
                postDelayed(scrollEndTask, 100);
            }
        }
    };

    public WeakReference<MagicIndicator> indicatorRef;
    public boolean autoStopped = false;
    public boolean shouldResume;//是否需要恢复(如果是被手动停止，则不需要恢复)
    public boolean playing;//是否正在播放
    public LoopAdapter loopAdapter;
    public long intervalMillis = 3500;
    public Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1);
            // Reposts itself, so one start keeps advancing until stop removes it; the animated
            // setCurrentItem lets the page listener wrap at the end.
            postDelayed(this, intervalMillis);
        }
    };

    //只有2个显示的时候，是否显示出来
    public boolean onlyOneShow = true;
    public Runnable scrollEndTask = new Runnable() {
        @Override
        public void run() {
            pageChangeListener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    };

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(pageChangeListener);
    }

    public final boolean hasLiveIndicator() {
        return indicatorRef != null && indicatorRef.get() != null;
    }

    public void bindIndicator(MagicIndicator indicator) {
        indicatorRef = new WeakReference<>(indicator);
    }

    public MagicIndicator getIndicator() {
        if (hasLiveIndicator())
            return indicatorRef.get();

        return null;
    }

    public void notifyIndicator() {
        if (hasLiveIndicator()) {
            getIndicator().getNavigator().notifyDataSetChanged();

            if (loopAdapter.getShowingCount() <= 1)
                getIndicator().setVisibility(GONE);
            else
                getIndicator().setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (playing && action == MotionEvent.ACTION_MOVE) {
            stop();
            // A drag during play pauses it and marks it to resume on release, unless stopAuto has
            // set autoStopped.
            shouldResume = autoStopped ? false : true;
        } else if (shouldResume && (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)) {
            play();
        }
        return super.onTouchEvent(ev);
    }

    public void openOnlyOneShow(boolean onlyOneShow) {
        this.onlyOneShow = onlyOneShow;

        if (!onlyOneShow) {
            indicatorRef.get().setVisibility(loopAdapter.getCount() > 2 ? VISIBLE : GONE);
        }
    }

    public void play() {
        play(0);
    }

    public void play(long intervalMillis) {
        // Removing first keeps a single autoPlayTask chain however often play is called; a
        // non-positive interval keeps the previous one.
        removeCallbacks(autoPlayTask);
        if (intervalMillis > 0)
            this.intervalMillis = intervalMillis;
        postDelayed(autoPlayTask, this.intervalMillis);
        playing = true;
        shouldResume = false;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopAdapter) {
            this.loopAdapter = (LoopAdapter) adapter;
            // Index 1 is the first real item when the data is padded; with one item the pager
            // stays put.
            if (adapter.getCount() > 1) {
                setCurrentItem(1);
            }
        } else {
            // super.setAdapter has already run by now, and a null adapter also lands here.
            throw new IllegalArgumentException("adapter should be a loop adapter");
        }
    }

    public void stop() {
        removeCallbacks(autoPlayTask);
        playing = false;
    }

    public void stopAuto() {
        autoStopped = true;
    }

    public interface LoopAdapter<T> {
        default void fillData(List<T> data, List<T> target) {
            if (target == null || target.isEmpty())
                return;
            data.clear();
            if (target.size() < 2)
                data.addAll(target);
            else {
                // target [A, B, C] becomes [C, A, B, C, A]; a single item is copied unpadded, and
                // a null or empty target leaves data untouched.
                data.add(target.get(target.size() - 1));
                data.addAll(target);
                data.add(target.get(0));
            }
        }

        int getCount();

        default int getShowingCount() {
            if (getCount() < 2)
                return getCount();
            // The two padding copies are subtracted whenever there are at least two pages.
            return getCount() - 2;
        }

        default int getShowingPos(int pos) {
            if (getCount() < 2)
                return pos;

            // Index 0 holds a copy of the last item; otherwise the modulo folds the trailing copy
            // back, e.g. with count 5, pos 4 gives 3 % 3 = 0.
            if (pos == 0)
                return getShowingCount() - 1;
            else
                return (pos - 1) % getShowingCount();
        }
    }
}
