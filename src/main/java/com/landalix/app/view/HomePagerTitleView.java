/*
 * Renders one tab title for a MagicIndicator common navigator, using the TextView from an inflated
 * layout. The navigator drives it through its scroll and selection callbacks. While paging,
 * onEnter and onLeave blend the text color between normalColor and selectedColor and scale the
 * whole view between minScale and 1. onSelected and onDeselected switch bold type and the
 * TextView's selected state. The getContent methods report the text's bounds in the parent's
 * coordinates, so an indicator can be sized to the text instead of the whole tab.
 */
package com.landalix.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landalix.app.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

@SuppressLint("ViewConstructor")
public class HomePagerTitleView extends LinearLayout implements IMeasurablePagerTitleView {

    public TextView textView;
    public boolean useBold = true;
    /**
     * Scale of a tab that has fully left; the default 1.0 turns scaling off, since both scale
     * formulas then give 1.
     */
    public float minScale = 1.0F;
    public int normalColor;
    public int selectedColor;

    public HomePagerTitleView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_indicator, this);
        textView = view.findViewById(R.id.tv_content);
    }

    @Override
    public int getContentBottom() {
        // Height comes from font metrics rather than the actual glyphs, so every title with this
        // paint gets the same top and bottom, centered on this view's half height.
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
        // Horizontal center of the TextView in parent coordinates minus half the glyph width; e.g.
        // left 100, TextView left 10, width 80 and text 40 wide give 100 + 10 + 40 - 20 = 130.
        return getLeft() + textView.getLeft() + textView.getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        String content = textView.getText().toString();
        textView.getPaint().getTextBounds(content, 0, textView.getText().length(), bound);
        int contentWidth = bound.width();
        return getLeft() + textView.getLeft() + textView.getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentTop() {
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

    @Override
    public void onDeselected(int index, int totalCount) {
        if (isUseBold())
            textView.setTypeface(Typeface.DEFAULT);
        textView.setSelected(false);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
        textView.setTextColor(color);
        // Grows linearly from minScale to 1; with minScale 0.8 and enterPercent 0.5 the scale is
        // 0.9.
        setScaleX(minScale + (1 - minScale) * enterPercent);
        setScaleY(minScale + (1 - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
        textView.setTextColor(color);
        // Mirrors onEnter by shrinking from 1 at leavePercent 0 to minScale at 1.
        setScaleX(1 + (minScale - 1) * leavePercent);
        setScaleY(1 + (minScale - 1) * leavePercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (isUseBold())
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setSelected(true);
    }

    public void setManScale(float minScale) {
        this.minScale = minScale;
    }

    public void setNormalColor(int normal) {
        this.normalColor = normal;
    }

    public void setSelectedColor(int selected) {
        this.selectedColor = selected;
    }

    public void setUseBold(boolean useBold) {
        this.useBold = useBold;
    }

}
