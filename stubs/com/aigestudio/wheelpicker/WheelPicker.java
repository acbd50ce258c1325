// Stand-in for the aigestudio WheelPicker: a vertical wheel of values that the user drags or flings and that stops on one item.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows five rows, the selected item in the middle row. Scrolling settles on the nearest item,
 * which is then reported to the OnItemSelectedListener. setSelectedItemPosition moves the wheel
 * without reporting.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * The row count is fixed here; the aigestudio picker lets it be changed with
     * setVisibleItemCount.
     */
    private static final int VISIBLE_ROWS = 5;

    private List data = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selectedPosition;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    /** Scroll offset in pixels: item i is in the middle row when offset == i * itemHeight. */
    private int offset;
    private float lastY;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        // attrs is passed only to View, so wheel_ attributes set in XML have no effect here. The
        // aigestudio picker reads them, for example item text size and colours, the visible item
        // count and cyclic mode.
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        scroller.forceFinished(true);
        if (selectedPosition >= this.data.size()) {
            selectedPosition = Math.max(0, this.data.size() - 1);
        }
        offset = selectedPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        scroller.forceFinished(true);
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        offset = selectedPosition * itemHeight();
        invalidate();
    }

    private int itemHeight() {
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        return (fm.bottom - fm.top) * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, (int) Math.ceil(textPaint.measureText(String.valueOf(item))));
        }
        int width = widest + itemHeight() + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        int itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int first = Math.max(0, offset / itemHeight - VISIBLE_ROWS / 2 - 1);
        int last = Math.min(data.size() - 1, offset / itemHeight + VISIBLE_ROWS / 2 + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY) / (itemHeight * (VISIBLE_ROWS / 2f + 0.5f));
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? selectedPaint : textPaint;
            paint.setAlpha((int) (255 * Math.max(0f, 1f - distance * 0.7f)));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baselineShift, paint);
        }
        selectedPaint.setAlpha(255);
        textPaint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty() || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset = clamp(offset - (int) dy);
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                        int target = Math.round(scroller.getFinalY() / (float) itemHeight()) * itemHeight();
                        scroller.setFinalY(clamp(target));
                    } else {
                        settle();
                    }
                } else {
                    // A tap above or below the middle row moves to the tapped item.
                    float centerY = getHeight() / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight());
                    scroller.startScroll(0, offset, 0, clamp((nearest() + rows) * itemHeight()) - offset);
                }
                recycleVelocity();
                postInvalidateOnAnimation();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleVelocity();
                postInvalidateOnAnimation();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = clamp(scroller.getCurrY());
            postInvalidateOnAnimation();
            if (scroller.isFinished()) {
                onSettled();
            }
        } else if (!dragging && offset % Math.max(1, itemHeight()) != 0) {
            settle();
            postInvalidateOnAnimation();
        }
    }

    private void settle() {
        dragging = false;
        int target = clamp(nearest() * itemHeight());
        if (target == offset) {
            onSettled();
        } else {
            scroller.startScroll(0, offset, 0, target - offset);
        }
    }

    private void onSettled() {
        dragging = false;
        int position = nearest();
        offset = position * itemHeight();
        selectedPosition = position;
        if (listener != null) {
            listener.onItemSelected(this, data.get(position), position);
        }
    }

    private int nearest() {
        return Math.max(0, Math.min(data.size() - 1, Math.round(offset / (float) itemHeight())));
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight());
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(maxOffset(), value));
    }

    private void recycleVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
