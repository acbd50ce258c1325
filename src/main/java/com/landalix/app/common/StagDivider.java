/*
 * Sets item margins for a staggered grid: full-span rows get none, others get topSpacing above and
 * bottomSpacing below, or lastBottomSpacing for the adapter's last item, plus sideSpacing on the
 * outer edge and half of spacing on the inner side. The casts require a StaggeredGridLayoutManager
 * and its layout params.
 */
package com.landalix.app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StagDivider extends RecyclerView.ItemDecoration {
	public int spacing;
	public int sideSpacing;
	public int topSpacing;
	public int bottomSpacing;
	public int lastBottomSpacing;

	public StagDivider(int sideSpacing, int spacing, int topSpacing, int bottomSpacing, int lastBottomSpacing) {
		this.sideSpacing = sideSpacing;
		this.spacing = spacing;
		this.topSpacing = topSpacing;
		this.bottomSpacing = bottomSpacing;
		this.lastBottomSpacing = lastBottomSpacing;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) parent.getLayoutManager();
		StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
		int position = layoutParams.getViewAdapterPosition();
		int index = layoutParams.getSpanIndex();//条目位于第几列
		int columnCount = manager.getSpanCount();//总列数

		if (layoutParams.isFullSpan()) {
			//铺满整行直接返回
			return;
		}
		boolean isLastItem = position == manager.getItemCount() - 1;
		int lastBottom = isLastItem ? 1 : 0;
		outRect.top = topSpacing;
		outRect.bottom = lastBottom == 1 ? lastBottomSpacing : bottomSpacing;

		// Column 0 is the left edge and any other column is treated as the right edge; with
		// sideSpacing 16 and spacing 10 the left column gets 16 and 5, the right 5 and 16, a 10
		// gap between.
		if (index == 0) {
			outRect.left = sideSpacing;
			outRect.right = spacing / 2;
		} else {
			outRect.left = spacing / 2;
			outRect.right = sideSpacing;
		}
	}
}
