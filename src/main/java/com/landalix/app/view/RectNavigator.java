/*
 * Draws a page indicator as a row of rounded bars, where the selected page is a wide bar and the
 * others are narrow. Sizes and gap are set in dp in the constructor. Measuring reports the row's
 * natural width when no exact size is given, layout centers the row horizontally, and onDraw
 * places each bar from that offset. The item count comes from a CommonNavigatorAdapter, and
 * onPageSelected is the only pager callback that changes the picture, so the wide bar jumps rather
 * than slides.
 */
package com.landalix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * 矩形指示器
 */
public class RectNavigator extends View implements IPagerNavigator {
    public float normalWidth;
    public float height;
    public float radius;
    public int itemCount;

    public CommonNavigatorAdapter adapter;
    public float gap;
    public float selectedWidth;
    public int selectedIndex;

    public RectF selectedRect;
    public RectF normalRect;
    public Paint normalPaint;
    public Paint selectedPaint;

    public float offsetX;
    public float offsetY;


    public RectNavigator(Context context) {
        super(context);
        normalWidth = 10;
        radius = 10;
        selectedWidth = 10;
        height = 10;
        gap = 10;
        itemCount = 0;

        selectedRect = new RectF();
        normalRect = new RectF();

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setColor(0x33000000);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(0xFFFF8800);

        // These dp-based values replace the placeholder 10s set above; the two rects are sized
        // once here and afterwards only moved.
        normalWidth = UIUtil.dip2px(context, 5);
        gap = UIUtil.dip2px(context, 3);
        radius = UIUtil.dip2px(context, 3);
        height = UIUtil.dip2px(context, 3);
        selectedWidth = UIUtil.dip2px(context, 20);

        normalRect.set(0, 0, normalWidth, height);
        selectedRect.set(0, 0, selectedWidth, height);
    }

    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int res = MeasureSpec.getSize(heightMeasureSpec);

        if (mode == MeasureSpec.EXACTLY) {
        } else {
            res = (int) (height + 0.5);
        }
        return res;
    }

    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);

        int res = 0;
        if (mode == MeasureSpec.EXACTLY) {
            res = size;
        } else {
            if (itemCount == 0) {
                res = 0;
            } else {
                // Natural width is every narrow bar with its gap plus one wide bar; with 3 items,
                // 5 px bars, 3 px gaps and a 20 px wide bar this is 2 * 8 + 20 = 36.
                res = (int) ((itemCount - 1) * (normalWidth + gap) + selectedWidth + 0.5);
            }
        }
        return res;
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            int count = adapter.getCount();
            // A changed count changes the measured width and needs a new layout; otherwise a
            // redraw is enough.
            if (itemCount != count) {
                itemCount = count;
                requestLayout();
            } else {
                invalidate();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount < 1) return;

        for (int i = 0; i < itemCount; i++) {
            // Each bar before i adds a gap; bars up to the selected one are preceded by narrow
            // bars, and bars after it by one narrow bar less plus the wide one. With the numbers
            // above and selectedIndex 1, bars start at 0, 8 and 6 + 5 + 20 = 31, the last ending
            // at 36.
            float left = offsetX + i * gap;

            if (selectedIndex == i) {
                left += i * normalWidth;
                selectedRect.offsetTo(left, offsetY);
                canvas.drawRoundRect(selectedRect, radius, radius, selectedPaint);
            } else {
                if (i < selectedIndex) {
                    left += i * normalWidth;
                } else {
                    left += (i - 1) * normalWidth + selectedWidth;
                }
                normalRect.offsetTo(left, offsetY);
                canvas.drawRoundRect(normalRect, radius, radius, normalPaint);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (itemCount < 1) return;

        float posY = 0;
        float width = (itemCount - 1) * (normalWidth + gap) + selectedWidth;
        // Centers the row using the same width formula as measureWidth; offsetY stays 0, so bars
        // sit at the top.
        float posX = (getMeasuredWidth() - width) / 2;

        this.offsetX = posX;
        this.offsetY = posY;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        invalidate();
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // The count is read only once here and no layout is requested; later count changes go
        // through notifyDataSetChanged.
        this.itemCount = adapter.getCount();
    }

    public void setColor(int normalColor, int selectedColor) {
        normalPaint.setColor(normalColor);
        selectedPaint.setColor(selectedColor);
    }

    public void setItemCount(int count) {
        itemCount = count;
    }

    @Override
    public void onAttachToMagicIndicator() {
        // do nothing
    }

    @Override
    public void onDetachFromMagicIndicator() {
        // do nothing
    }
}
