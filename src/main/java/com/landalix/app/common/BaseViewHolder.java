/*
 * Wraps one list row and caches its child views by id in a sparse array, so each view is looked up
 * once per holder. Every setter goes through getView and returns the holder, which lets a bind
 * call chain them, e.g. setText(...).setVisible(...).
 */
package com.landalix.app.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.app.util.ImageUtil;

/**
 * The view holder of RecyclerAdapter: finds the row's views by id once and sets them in one call.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; holds whatever findViewById returned.
     */
    private final SparseArray<View> views = new SparseArray<>();
    protected Context mContext;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A missing id is stored as null, which reads back as a miss, so its lookup is repeated on
        // every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong type fails with a ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * The size is in pixels, as getDimensionPixelSize gives it.
     */
    public BaseViewHolder setTextSize(int viewId, int px) {
        TextView view = getView(viewId);
        // COMPLEX_UNIT_PX uses the value as given, so an already converted size is not scaled a
        // second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        return this;
    }

    public BaseViewHolder setTextBold(int viewId, boolean bold) {
        TextView view = getView(viewId);
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    /**
     * Shown, or gone.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // GONE also frees the view's space, so the row closes up around it.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Shown, or invisible while keeping its space.
     */
    public BaseViewHolder setVisibleNotGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // Loading uses the context passed to the constructor.
        ImageUtil.loadInto(mContext, url, view);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setSelected(int viewId, boolean selected) {
        // The selected state drives any selector drawables or colors set on the view.
        getView(viewId).setSelected(selected);
        return this;
    }

    public BaseViewHolder setProgress(int viewId, int progress, int max) {
        ProgressBar view = getView(viewId);
        // Max is set first because ProgressBar clamps progress to the current max: setting 150 of
        // 200 while the old max is 100 would leave the bar at 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemClickListener(View.OnClickListener listener) {
        // Listens on the whole row, not on one child view.
        itemView.setOnClickListener(listener);
        return this;
    }
}
