/*
 * Reserves gaps between the items of a RecyclerView driven by a LinearLayoutManager and, once a
 * color is set, paints a bar dividerSize thick into each gap. getItemOffsets puts firstItemOffset
 * before the first item, lastItemOffset after the last and dividerSize after every other item,
 * along the list's orientation. onDraw reads the same orientation to choose drawVertical or
 * drawHorizontal and paints beneath the item views.
 */
package com.landalix.app.common;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearDivider extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    /**
     * Stays null until setColor, so the gaps are reserved but left unpainted. insetStart and
     * insetEnd below shorten each bar at both ends across the list, and they start at 0.
     */
    public Drawable divider;
    public int insetStart;
    public int insetEnd;

    public int firstItemOffset;
    public int dividerSize;
    public int lastItemOffset;

    /**
     * Uses one value for the first-item, between-item and last-item gaps.
     */
    public LinearDivider(int offset){
        this(offset, offset, offset);
    }
    public LinearDivider(int offset, int dividerSize){
        this(offset, dividerSize, offset);
    }
    public LinearDivider(int firstItemOffset, int dividerSize, int lastItemOffset) {
        this.divider = null;
        this.firstItemOffset = firstItemOffset;
        this.dividerSize = dividerSize;
        this.lastItemOffset = lastItemOffset;
    }

    public void setColor(int color) {
        divider = new ColorDrawable(color);
    }

    /**
     * A GridLayoutManager passes this cast because it extends LinearLayoutManager; any other
     * manager turns into IllegalStateException, since no orientation can be read.
     */
    public final int getOrientation(RecyclerView parent) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } catch (ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a LinearLayoutManager.", e);
        }

    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Each bar starts just past the child's bottom margin and is clamped inside the
            // parent's padding, so a child scrolled partly out gets its bar cut at the padded
            // edge. The last child also gets a bar, which fills part of the lastItemOffset gap.
            final int dividerTop = Math.max(top, child.getBottom() + params.bottomMargin);
            final int dividerBottom = Math.min(bottom, dividerTop + this.dividerSize);
            if (divider != null) {
                divider.setBounds(left + insetStart, dividerTop, right - insetEnd, dividerBottom);
                divider.draw(c);
            }
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Mirrors drawVertical across the list: the bar begins right after the child's right
            // margin.
            final int dividerLeft = Math.max(left, child.getRight() + params.rightMargin);
            final int dividerRight = Math.min(right, dividerLeft + this.dividerSize);
            if (divider != null) {
                divider.setBounds(dividerLeft, top + insetStart, dividerRight, bottom - insetEnd);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        if(getOrientation(parent) == LinearDivider.HORIZONTAL_LIST){
            outRect.set(0,0,dividerSize, 0);
            if(position == 0){
                outRect.set(firstItemOffset,0,outRect.right,0);
            }
            if(position == itemCount - 1){
                outRect.set(outRect.left,0,lastItemOffset, 0);
            }
        }else {
            outRect.set(0,0,0,dividerSize);
            if(position == 0){
                outRect.set(0,firstItemOffset,0,outRect.bottom);
            }
            if(position == itemCount - 1){
                outRect.set(0,outRect.top,0,lastItemOffset);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing here rather than in onDrawOver keeps the bars underneath the item views.
        super.onDraw(c, parent, state);

        if (getOrientation(parent) == LinearDivider.VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }



}
