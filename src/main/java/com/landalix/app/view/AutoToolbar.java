/*
 * A Toolbar that can add the status bar height to its measured height and lays out its own
 * children by horizontal gravity. readAttributes, run from every constructor, reads
 * addStatusHeight (default true) and turns a positive layout_height into an EXACTLY spec that
 * onMeasure uses instead of the parent's. onMeasure also records statusBarHeight, which
 * getChildTop adds to the top padding so children sit below the status bar strip. onLayout places
 * left-gravity children left to right, right-gravity children right to left, and only the first
 * center-horizontal child across the full width, reusing tempViews as scratch.
 */
package com.landalix.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import com.landalix.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自适应的 Toolbar，第一个 Child View 居中, 适配状态栏高度
 *
 * <li name="addStatusHeight" type="boolean">是否在原高度基础上添加状态栏高度，默认 true
 *
 */
public class AutoToolbar extends Toolbar {
    /**
     * Stays 0 unless readAttributes finds a positive layout_height.
     */
    public int heightMeasureSpec = 0;
    /**
     * Updated only when the parent does not fit system windows. Otherwise it keeps its previous
     * value, which starts at 0.
     */
    public int statusBarHeight;
    public boolean addStatusHeight;

    public AutoToolbar(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public AutoToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AutoToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A declared exact height such as 56dp takes precedence over the parent's constraint.
        super.onMeasure(widthMeasureSpec, this.heightMeasureSpec > 0 ? this.heightMeasureSpec : heightMeasureSpec);
        //沉浸式状态栏下使用系统默认的android:fitsSystemWindow属性后,子控件会被向下移动一个StatusBar的高度.
        if (!(getParent() instanceof View && ((View) getParent()).getFitsSystemWindows())) {
            statusBarHeight = getInternalDimensionSize();
            if (addStatusHeight) {
                // For example, a measured height of 168px plus a 72px status bar gives 240px. The
                // width keeps its measured state bits.
                setMeasuredDimension(getMeasuredWidthAndState(), getMeasuredHeight() + statusBarHeight);
            }
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoToolbar);
        addStatusHeight = a.getBoolean(R.styleable.AutoToolbar_addStatusHeight, true);
        a.recycle();
        // match_parent and wrap_content come back as negative constants, and an absent attribute
        // defaults to WRAP_CONTENT, so only real dimensions pass the h > 0 check.
        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_height});
        int h = a.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        a.recycle();
        if (h > 0) {
            this.heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
    }

    private int getInternalDimensionSize() {
        Resources res = getResources();
        int result = 0;
        // Looks the platform dimen up by name and yields 0 if it does not exist.
        @SuppressLint("DiscouragedApi") int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Its vertical part (CENTER_VERTICAL) is the fallback for children that declare no vertical
     * gravity.
     */
    public int defaultGravity = Gravity.START | Gravity.CENTER_VERTICAL;
    public final ArrayList<View> tempViews = new ArrayList<>();

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getWidth();
        final int height = getHeight();
        int left = getPaddingLeft();
        int right = width - getPaddingRight();
        // The min keeps a negative right inset from pushing content past the padding edge.
        int contentRight = Math.min(right, right - getCurrentContentInsetRight());
        // 靠左的子 View 从左往右排列
        collectViewsByGravity(tempViews, Gravity.LEFT);
        final int cSizeStart = tempViews.size();
        for (int i = 0; i < cSizeStart; i++) {
            // Each call returns the x after the child's right margin, which becomes the next
            // child's left edge.
            left = layoutLeft(tempViews.get(i), left, 0);
        }
        // 靠右的子 View 从右往左排列
        collectViewsByGravity(tempViews, Gravity.RIGHT);
        final int cSizeEnd = tempViews.size();
        for (int i = 0; i < cSizeEnd; i++) {
            // Each call returns the left boundary for the next child inward.
            contentRight = layoutRight(tempViews.get(i), contentRight, 0);
        }
        // 水平居中的子 View
        collectViewsByGravity(tempViews, Gravity.CENTER_HORIZONTAL);
        if (!tempViews.isEmpty()) {
            View v = tempViews.get(0);//只取第一个
            int vw = v.getMeasuredWidth();
            int vh = v.getMeasuredHeight();
            // Centered on the full width, ignoring padding and side children. For width 1080 and a
            // child 300 wide, the left edge is 390.
            int cw = (width - vw) / 2;
            int ct = getChildTop(v, 0);
            v.layout(cw, ct, cw + vw, ct + vh);
        }
        // Empties the scratch list so it holds no child references between layout passes.
        tempViews.clear();
    }

    public final boolean isVisibleChild(View view) {
        return view != null && view.getParent() == AutoToolbar.this && view.getVisibility() != View.GONE;
    }

    /**
     * START and END are resolved against the layout direction. A child with no horizontal gravity
     * counts as LEFT in LTR and RIGHT in RTL, so it joins the leading group.
     */
    public final int getHorizontalGravity(int gravity) {
        final int ld = ViewCompat.getLayoutDirection(this);
        final int absGrav = GravityCompat.getAbsoluteGravity(gravity, ld);
        final int hGrav = absGrav & Gravity.HORIZONTAL_GRAVITY_MASK;
        switch (hGrav) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
            case Gravity.CENTER_HORIZONTAL:
                return hGrav;
            default:
                return ld == LAYOUT_DIRECTION_RTL ? Gravity.RIGHT : Gravity.LEFT;
        }
    }

    public final void collectViewsByGravity(List<View> views, int gravity) {
        views.clear();
        final int childCount = getChildCount();
        final int rLd = ViewCompat.getLayoutDirection(this);
        // The requested gravity is resolved the same way, so both sides compare absolute LEFT,
        // RIGHT or CENTER_HORIZONTAL values.
        final int expGravity = GravityCompat.getAbsoluteGravity(gravity, rLd);
        views.clear();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!isVisibleChild(child)) {
                continue;
            }
            final int hGrav = getHorizontalGravity(lp.gravity);
            if (hGrav == expGravity) {
                views.add(child);
            }
        }
    }

    public final int getVerticalGravity(int gravity) {
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
            case Gravity.BOTTOM:
            case Gravity.CENTER_VERTICAL:
                return gravity & Gravity.VERTICAL_GRAVITY_MASK;
        }
        return defaultGravity & Gravity.VERTICAL_GRAVITY_MASK;
    }

    /**
     * alignHeight above 0 shifts the child up by half its excess over alignHeight; every call in
     * this class passes 0. TOP sits below the padding and status bar and ignores topMargin. BOTTOM
     * sits above the padding and bottomMargin.
     */
    public final int getChildTop(View child, int alignHeight) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        final int childHeight = child.getMeasuredHeight();
        final int alignHeightDiff = alignHeight > 0 ? (childHeight - alignHeight) / 2 : 0;
        final int vGrav = getVerticalGravity(lp.gravity);
        switch (vGrav) {
            case Gravity.TOP:
                return getPaddingTop() + statusBarHeight - alignHeightDiff;
            case Gravity.BOTTOM:
                return getHeight() - getPaddingBottom() - childHeight
                        - lp.bottomMargin - alignHeightDiff;
            case Gravity.CENTER_VERTICAL:
            default:
                final int paddingTop = getPaddingTop() + statusBarHeight;
                final int paddingBottom = getPaddingBottom();
                final int height = getHeight();
                final int space = height - paddingTop - paddingBottom;
                // For height 240, paddingTop 0 plus status 72, and paddingBottom 0, space is 168.
                // A 100px child then gets spaceAbove 34 and top 106. Too little room uses
                // topMargin instead, and a bottomMargin shortfall moves the child up without going
                // below 0.
                int spaceAbove = (space - childHeight) / 2;
                if (spaceAbove < lp.topMargin) {
                    spaceAbove = lp.topMargin;
                } else {
                    final int spaceBelow = height - paddingBottom - childHeight -
                            spaceAbove - paddingTop;
                    if (spaceBelow < lp.bottomMargin) {
                        spaceAbove = Math.max(0, spaceAbove -
                                (lp.bottomMargin - spaceBelow));
                    }
                }
                return paddingTop + spaceAbove;
        }
    }

    /**
     * A negative leftMargin counts as 0 at the start edge, but the returned edge adds rightMargin
     * as it is.
     */
    public final int layoutLeft(View child, int leftEdge, int alignHeight) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int l = leftEdge + Math.max(0, lp.leftMargin);
        int top = getChildTop(child, alignHeight);
        int cw = child.getMeasuredWidth();
        child.layout(l, top, l + cw, top + child.getMeasuredHeight());
        return l + cw + lp.rightMargin;
    }

    /**
     * Mirrors layoutLeft: a negative rightMargin counts as 0, and the returned edge subtracts
     * leftMargin as it is.
     */
    public final int layoutRight(View child, int rightEdge, int alignHeight) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        final int rightMargin = Math.max(0, lp.rightMargin);
        final int r = rightEdge - rightMargin;
        int top = getChildTop(child, alignHeight);
        int cw = child.getMeasuredWidth();
        child.layout(r - cw, top, r, top + child.getMeasuredHeight());
        return r - (cw + lp.leftMargin);
    }
}
