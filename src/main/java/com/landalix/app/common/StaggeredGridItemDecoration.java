/*
 * Spaces a two-column staggered grid: each item gets top spacing, full spacing on its outer edge
 * and half on its inner edge, with optional top and bottom overrides.
 */
package com.landalix.app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration {
	public int spacing;
	public int bottomOverride = 0;
	public int topOverride = 0;

	public StaggeredGridItemDecoration(int spacing) {
		this.spacing = spacing;
	}

	public void setBottom(int bottom) {
		bottomOverride = bottom;
	}

	public void setTop(int top) {
		topOverride = top;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
		int spanIndex = layoutParams.getSpanIndex();
		// Zero means no override, so the bottom stays 0 and a top of 0 falls back to spacing.
		if (bottomOverride != 0) {
			outRect.bottom = bottomOverride;
		}
		if (topOverride != 0) {
			outRect.top = topOverride;
		} else {
			outRect.top = spacing;
		}
		// With spacing 12 the left column gets 12 left and 6 right, the right column 6 left and 12
		// right, so columns are 12 apart.
		if (spanIndex == 0) {
			outRect.left = spacing;
			outRect.right = outRect.left / 2;
		} else {
			outRect.right = spacing;
			outRect.left = outRect.right / 2;
		}
	}
}
