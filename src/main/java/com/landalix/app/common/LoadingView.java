/*
 * Drives a load-more footer that switches between three child views: a loading indicator, a retry
 * button and an end-of-list hint. Attaching the footer to a window, or tapping retry, asks the
 * OnLoadMoreListener for the next page. The caller answers through onLoadFinish, which shows retry
 * on failure or the end hint when nothing remains. The loadingInProgress and endReached flags gate
 * requestLoadMore, so only one request runs at a time and none follow the end.
 */
package com.landalix.app.common;

import android.view.View;
import android.view.ViewGroup;

import com.landalix.app.R;

public class LoadingView implements View.OnClickListener {

    public View rootView;

    public OnLoadMoreListener loadMoreListener;

    public View retryView;
    public View loadView;
    public View endView;

    public boolean autoLoadMore = true;
    /**
     * When true, a retry tap switches automatic loading back on.
     */
    public boolean autoLoadOnClick;

    public boolean loadingInProgress = false;

    public boolean endReached = false;

    public LoadingView() {
    }

    public LoadingView(ViewGroup rootView, OnLoadMoreListener listener) {
        setContent(rootView, listener);
    }

    /**
     * rootView must contain views with the bn_load, bn_retry and end_view ids, or the first
     * visibility change fails. Call this once per root, because every call adds another attach
     * listener.
     */
    public void setContent(ViewGroup rootView, OnLoadMoreListener listener) {
        this.rootView = rootView;
        this.loadView = rootView.findViewById(R.id.bn_load);
        this.retryView = rootView.findViewById(R.id.bn_retry);
        this.endView = rootView.findViewById(R.id.end_view);
        this.retryView.setOnClickListener(this);

        setOnLoadMoreListener(listener);

        this.rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (autoLoadMore) {
                    retryView.setVisibility(View.GONE);
                    requestLoadMore();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                loadView.clearAnimation();
            }
        });
    }

    public View getView() {
        return this.rootView;
    }

    public OnLoadMoreListener getmListener() {
        return loadMoreListener;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * With automatic loading off, this only hides the footer's views and requests nothing.
     */
    public void onLoadMore() {
        this.retryView.setVisibility(View.GONE);
        this.endView.setVisibility(View.GONE);
        if (this.autoLoadMore) {
            setLoadViewVisible(true);
            requestLoadMore();
        }else {
            setLoadViewVisible(false);
        }
    }

    public void onLoadFinish(boolean success) {
        onLoadFinish(success, false);
    }

    /**
     * A success that isn't the end changes no visibility. endReached is stored even when success
     * is false, so passing true there blocks later requests too.
     */
    public void onLoadFinish(boolean success, boolean endReached) {
        loadingInProgress = false;
        if (!success) {
            setLoadViewVisible(false);
            this.endView.setVisibility(View.GONE);
            this.retryView.setVisibility(View.VISIBLE);
        } else if (endReached){
            this.retryView.setVisibility(View.GONE);
            this.loadView.setVisibility(View.GONE);
            this.endView.setVisibility(View.VISIBLE);
        }
        this.endReached = endReached;
    }

    public final void setLoadViewVisible(boolean visible) {
        if (visible) {
            this.loadView.setVisibility(View.VISIBLE);
        } else {
            this.loadView.setVisibility(View.GONE);
        }
    }

    public void setAutoLoadMore(boolean autoLoad, boolean autoLoadOnClick) {
        this.autoLoadMore = autoLoad;
        this.autoLoadOnClick = autoLoadOnClick;
    }

    @Override
    public void onClick(View v) {
        // Only the retry view gets this listener here. Loading restarts only if automatic loading
        // is, or is now, on.
        if (v.getId() == R.id.bn_retry) {
            if (autoLoadOnClick) {
                autoLoadMore = true;
            }
        }
        onLoadMore();
    }

    /**
     * The listener must later call onLoadFinish, which clears loadingInProgress; until then every
     * request is dropped.
     */
    public final void requestLoadMore() {
        if (loadMoreListener != null && !loadingInProgress && !endReached) {
            // 满足加载条件
            loadingInProgress = true;
            loadMoreListener.onLoadMoreRequested();
        }
    }

    /**
     * Changes visibility only. endReached stays as it was, so a later attach can still request a
     * page.
     */
    public void showEndHint() {
        this.retryView.setVisibility(View.GONE);
        this.loadView.setVisibility(View.GONE);
        this.endView.setVisibility(View.VISIBLE);
    }
}
