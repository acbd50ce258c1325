/*
 * Span lookup for a grid over RecyclerAdapter: outside normal state every row, and in normal state
 * the header and, while more pages are expected, the last row take all spanCount columns; other
 * rows take one.
 */
package com.landalix.app.common;

import androidx.recyclerview.widget.GridLayoutManager;

public class SpanSize extends GridLayoutManager.SpanSizeLookup {
	public RecyclerAdapter adapter;
	public int spanCount;

	public SpanSize(RecyclerAdapter adapter, int spanCount) {
		this.adapter = adapter;
		this.spanCount = spanCount;
	}

	@Override
	public int getSpanSize(int position) {

		if (!adapter.isNormalState()) {
			return spanCount;
		}
		//根据你的业务判断哪些条目要占据一行

		if (position < adapter.getTopCount()) {//可能有头
			return spanCount;
		}
		if (adapter.hasMore() && (position == (adapter.getItemCount() - 1))) {
			return spanCount;
		} else {
			return 1;
		}
	}
}
