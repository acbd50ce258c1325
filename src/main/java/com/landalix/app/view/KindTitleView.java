/*
 * Renders one navigator tab title whose look is set by flags before use: fixed or blended colors,
 * pixel text sizes, bold type, a text shadow and image state. The navigator calls onSelected and
 * onDeselected on index changes, and the position given at construction decides which of those
 * calls toggle the TextView's activated state. With useGradient on, color comes only from onEnter
 * and onLeave, which blend normalColor and selectedColor by scroll progress; with it off,
 * onSelected and onDeselected set the two colors outright. A SelectedListener, if set, hears every
 * onSelected call, and the getContent methods report the text's centered bounds inside its
 * padding.
 */
package com.landalix.app.view;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalix.app.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

@SuppressLint("ViewConstructor")
public class KindTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    public TextView textView;
    public final ImageView iconImage;
    public final ImageView badgeImage;

    public int normalColor;
    public int selectedColor;
    public boolean useGradient = true;//渐变使用
    public boolean useBold = false;//是否选中粗体
    public float normalSize;
    public float selectedSize;
    public boolean useImg = false;//是否使用图片显示
    public int multiImgPos = -1;//多图片选择器位置
    public boolean useShadow;//是否启用阴影
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;

    public SelectedListener selectedListener;
    /**
     * Index of the tab this view stands for, compared with the index passed to onSelected and
     * onDeselected.
     */
    public final int position;

    /**
     * @param res：IndicatorTitleView 要设置对的布局
     * @param position：该view对应设置的项
     */
    public KindTitleView(Context context, int res, int position) {
        super(context);
        this.position = position;
        // The given layout must contain a TextView with id text, since every method reads
        // textView.
        View view = LayoutInflater.from(context).inflate(res, this);
        textView = view.findViewById(R.id.text);
        iconImage = null;
        badgeImage = null;
    }

    public final void resetImage() {
        if (useImg && iconImage != null) {
            //恢复未选中状态
            iconImage.setSelected(false);
            iconImage.setImageLevel(0);
        }
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        return (int) (getHeight() / 2 + textHeight / 2);
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        String content = textView.getText().toString();
        textView.getPaint().getTextBounds(content, 0, textView.getText().length(), bound);
        int contentWidth = bound.width();
        // Centers the glyph width inside the TextView's padded area; e.g. left 0, right 100,
        // padding 10 and 20 give an area from 10 to 80, and a 30-wide text starts at getLeft() +
        // (80 + 10 + 0 - 30) / 2 = getLeft() + 30.
        return getLeft() + (textView.getRight() - textView.getPaddingRight() + textView
                .getPaddingLeft() + textView.getLeft() - contentWidth) / 2;
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        String content = textView.getText().toString();
        textView.getPaint().getTextBounds(content, 0, textView.getText().length(), bound);
        int contentWidth = bound.width();
        // Same padded center as getContentLeft plus half the width; the example there ends at
        // getLeft() + 60.
        return getLeft() + (textView.getRight() - textView.getPaddingRight() + textView
                .getPaddingLeft() + textView.getLeft() + contentWidth) / 2;
    }

    @Override
    public int getContentTop() {
        // Font metrics give a fixed height for the paint, centered on this view's half height.
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    public TextView getTextView() {
        return textView;
    }

    public boolean isUseBold() {
        return useBold;
    }

    public boolean isUseImg() {
        return useImg;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Only the tab whose own position matches the index changes its activated state.
        if (position == index)
            textView.setActivated(false);
        // A size of 0 counts as unset and keeps the current size; sizes are in pixels, not sp.
        if (0 != normalSize) {
            textView.setTextSize(COMPLEX_UNIT_PX, normalSize);
        }
        if (useBold) {
            textView.setTypeface(Typeface.DEFAULT);
        }
        // multiImgPos of -1 is the unset value and skips the image reset.
        if (multiImgPos != -1 && position == index)
            resetImage();
        if (useImg && badgeImage != null) {
            badgeImage.setVisibility(INVISIBLE);
        }
        if (useShadow) {
            // A zero radius removes the shadow layer set in onSelected.
            textView.setShadowLayer(0, 0, 0, 0);
        }
        // Without the gradient the fixed color is restored here; a color of 0 counts as unset and
        // is skipped.
        if (!useGradient && 0 != normalColor)
            textView.setTextColor(normalColor);

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (useGradient) {
            int val = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
            textView.setTextColor(val);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (useGradient) {
            int val = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
            textView.setTextColor(val);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (position == index)
            textView.setActivated(true);
        if (0 != selectedSize)
            textView.setTextSize(COMPLEX_UNIT_PX, selectedSize);

        if (useBold)
            textView.setTypeface(Typeface.DEFAULT_BOLD);

        if (useImg) {
            if (iconImage != null) {
                iconImage.setSelected(!iconImage.isSelected());//手动取反
                iconImage.setImageLevel(iconImage.isSelected() ? 2 : 1);
            }
            if (badgeImage != null)
                badgeImage.setVisibility(VISIBLE);
        }

        if (useShadow) {
            textView.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }

        // The listener runs before the gradient check below, so it hears every selection in either
        // color mode.
        if (null != selectedListener) {
            selectedListener.doThing(index);
        }

        // In gradient mode onEnter has already moved the color to selectedColor, so no fixed color
        // is applied.
        if (useGradient)
            return;

        if (0 != selectedColor) {
            textView.setTextColor(selectedColor);
        }
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalSize(float normalSize) {
        this.normalSize = normalSize;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedListener(SelectedListener listener) {
        selectedListener = listener;
    }

    public void setSelectedSize(float selectedSize) {
        this.selectedSize = selectedSize;
    }

    //setMulitImg：设置多图之中哪个图
    public void setMulitImgPos(int pos) {
        multiImgPos = pos;
    }

    /**
     * These values reach setShadowLayer in onSelected only when setUseShadow(true) has also been
     * called.
     */
    public void setShadowFactor(float radius, float dx, float dy, int color) {
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
    }

    public void setUseBold(boolean useBold) {
        this.useBold = useBold;
    }

    public void setUseGrandient(boolean useGradient) {
        this.useGradient = useGradient;
    }

    public void setUseImg(boolean useImg) {
        if (iconImage != null)
            iconImage.setVisibility(VISIBLE);
        if (badgeImage != null)
            badgeImage.setVisibility(VISIBLE);
        this.useImg = useImg;
    }

    public void setUseShadow(boolean useShadow) {
        this.useShadow = useShadow;
    }

    public interface SelectedListener {
        void doThing(int index);
    }
}
