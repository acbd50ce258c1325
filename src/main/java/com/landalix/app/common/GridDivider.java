/*
 * Computes per-item gaps for a RecyclerView laid out by a GridLayoutManager. Items between columns
 * get half the spacing on each side and full spacing below each row. The outer columns get
 * sideOffset instead, the first row gets topOffset and the last row gets bottomOffset. Column and
 * row positions come from the SpanSizeLookup held here, so it must report the same span sizes as
 * the layout manager for the gaps to line up.
 */
package com.landalix.app.common;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDivider extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public int topOffset;
    public int bottomOffset;
    public int sideOffset;
    public int spacing;
    public GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public GridDivider(int sideOffset, int spacing, int topOffset, int bottomOffset){
        this(sideOffset,spacing,topOffset,bottomOffset,null);
    }

    public GridDivider(int sideOffset, int spacing, int topOffset, int bottomOffset, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        divider = new ColorDrawable(Color.TRANSPARENT);
        this.sideOffset = sideOffset;
        this.spacing = spacing;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
        this.spanSizeLookup = spanSizeLookup;
        if (spanSizeLookup == null) {
            // Without a lookup every item takes one span, the same as GridLayoutManager's default.
            this.spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            };
        }
        // Caches span indices per position, so the getSpanIndex calls made for every laid-out item
        // don't rescan all earlier positions.
        this.spanSizeLookup.setSpanIndexCacheEnabled(true);
    }


    /**
     * Any other layout manager yields null, and getItemOffsets then adds no gaps.
     */
    public final GridLayoutManager findGridLayoutManager(RecyclerView recyclerView){
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager)
            return (GridLayoutManager)recyclerView.getLayoutManager();
        else
            return null;
    }

    /**
     * RecyclerView reaches this older overload through the default view-based getItemOffsets,
     * which passes the view's layout position. Example with spanCount 3, spacing 12 and sideOffset
     * 16: a middle-column item in an inner row gets left 6, right 6 and bottom 12, while a
     * column-0 item gets left 16 and right 6.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        GridLayoutManager gridLayoutManager = findGridLayoutManager(parent);
        if (gridLayoutManager != null) {
            int spanCount = gridLayoutManager.getSpanCount();
            // A full-width first item, such as a header, keeps zero offsets. Because it occupies
            // span group 0, the row below it does not get topOffset.
            if (itemPosition != 0 || spanSizeLookup.getSpanSize(0) != spanCount) {
                int space = spacing;
                outRect.set(space / 2, 0, space / 2, space);

                int spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount);
                // One past the last column the item covers: a span-2 item at index 1 in 3 columns
                // gives 3, so the check below matches the right edge.
                int lastSpanIndex = spanIndex + spanSizeLookup.getSpanSize(itemPosition);
                int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount);
                // Needs an attached adapter. The last item's span group marks the final row.
                int itemCount = parent.getAdapter().getItemCount();
                int lastItemPosition = itemCount - 1;
                int lastItemGroupIndex = spanSizeLookup.getSpanGroupIndex(lastItemPosition, spanCount);
                if (spanGroupIndex == 0) {
                    outRect.top = topOffset;
                }
                if (spanIndex == 0) {
                    outRect.left = sideOffset;
                }

                if (lastSpanIndex-1 == spanCount - 1) {
                    outRect.right = sideOffset;
                }

                if (spanGroupIndex == lastItemGroupIndex) {
                    outRect.bottom = bottomOffset;
                }
            }
        }
    }

    /**
     * Null is ignored and the current drawable is kept.
     */
    public void setDivider(Drawable divider) {
        if (divider != null) {
            this.divider = divider;
        }
    }
}
