/*
 * Draws a pager indicator: a rounded pill for the selected page and a round dot for every other
 * page, in one row centered in the view. The adapter supplies only the page count, and
 * onPageSelected supplies the selected index. measureWidth sizes the row from that count, onLayout
 * centers it by computing startX and startY, and onDraw places each shape from those offsets. The
 * scroll callbacks are empty, so the pill jumps to the new page rather than sliding.
 */
package com.landalix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.landalix.app.util.APPUtils;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class CRNavigator extends View implements IPagerNavigator {

    public CommonNavigatorAdapter adapter;
    public float dotSize = 10f;
    public float indicatorRadius = 10f;
    public float selectedWidth = 10f;
    public float indicatorHeight = 10f;
    public float spacing = 10f;
    /**
     * At zero the view draws nothing and measures zero wide when wrap-sized.
     */
    public int count = 0;
    public int currentIndex;
    public RectF selectedRect = new RectF();
    public RectF dotRect = new RectF();
    public Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Top-left corner of the centered row, set in onLayout. onDraw offsets every shape from here.
     */
    public float startX;
    public float startY;

    public CRNavigator(Context context) {
        super(context);
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setColor(0xffffffff);
        selectedPaint.setColor(0xffff66b2);
        // These context-scaled sizes replace the 10f field defaults. The two rects are sized once
        // here and later only moved with offsetTo.
        dotSize = APPUtils.getWidth(context, 1.3333334f);
        spacing = APPUtils.getWidth(context, 1.6f);
        indicatorRadius = APPUtils.getWidth(context, 0.8f);
        indicatorHeight = APPUtils.getWidth(context, 1.3333334f);
        selectedWidth = APPUtils.getWidth(context, 3.8666666f);
        dotRect.set(0, 0, dotSize, dotSize);
        selectedRect.set(0, 0, selectedWidth, indicatorHeight);
    }

    public void setColor(int normalColor, int selectedColor) {
        normalPaint.setColor(normalColor);
        selectedPaint.setColor(selectedColor);
    }

    @Override
    public void onAttachToMagicIndicator() {

    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    public final int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int value = MeasureSpec.getSize(heightMeasureSpec);
        // With EXACTLY the parent's size is used. Otherwise the height is the taller of dot and
        // pill, rounded to nearest by adding 0.5 before truncating.
        if (mode != MeasureSpec.UNSPECIFIED && mode != MeasureSpec.AT_MOST) {
            return value;
        }
        float max = Math.max(dotSize, indicatorHeight);
        return (int) (max + 0.5);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int value = MeasureSpec.getSize(widthMeasureSpec);
        if (mode != MeasureSpec.UNSPECIFIED && mode != MeasureSpec.AT_MOST) {
            return value;
        }
        if (count == 0) {
            return 0;
        }
        // The row is count-1 dots, each followed by one spacing, plus one pill. For example count
        // 3, dot 10, spacing 12 and pill 29 give 2*22+29 = 73 px.
        float width = (count - 1) * (dotSize + spacing) + selectedWidth;
        return (int) (width + 0.5);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // The adapter must be non-null. The count is read without requesting layout; only
        // notifyDataSetChanged triggers a re-measure.
        count = adapter.getCount();
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            int count = adapter.getCount();
            // A new count changes the measured width and startX, so a full layout is needed.
            // Otherwise a redraw is enough.
            if (this.count != count) {
                this.count = count;
                requestLayout();
            } else {
                invalidate();
            }
        }
    }

    @Override
    public void onPageSelected(int i) {
        // The index is not range-checked. A value outside 0..count-1 makes every slot take a dot
        // branch, so no pill is drawn.
        currentIndex = i;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (count < 1) {
            return;
        }
        // Each slot starts after i spacings plus the widths of the shapes before it, and the pill
        // counts once for later slots. With dot 10, spacing 12, pill 29 and index 1 selected: dot
        // 0 is at 0, the pill at 22, and dot 2 at 24+10+29 = 63, ending at 73 as measureWidth
        // expects.
        for (int i = 0; i < count; i++) {
            float left = startX + i * spacing;
            if (currentIndex == i) {
                left += i * dotSize;
                selectedRect.offsetTo(left, startY);
                canvas.drawRoundRect(selectedRect, indicatorRadius, indicatorRadius, selectedPaint);
                continue;
            }
            if (i < currentIndex) {
                left += i * dotSize;
            } else {
                left += (i - 1) * dotSize + selectedWidth;
            }
            dotRect.offsetTo(left, startY);
            canvas.drawOval(dotRect, normalPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (count < 1) {
            return;
        }
        float width = (count - 1) * (dotSize + spacing) + selectedWidth;
        startX = (getMeasuredWidth() - width) / 2;
        // Vertical centering uses dotSize. The pill shares this top edge, and the two line up
        // because the constructor derives indicatorHeight with the same factor as dotSize.
        startY = (getMeasuredHeight() - dotSize) / 2;
    }

}
