/*
 * Shows two text views side by side, inflated from a layout into this frame. Sizes, color, bold,
 * serif flags and initial text come from XML attributes. applyStyle pushes those fields onto both
 * views, and updateTextSize baseline-aligns the smaller text to the larger so mixed sizes share
 * one baseline. Both views' layout params are cast to ConstraintLayout.LayoutParams, so they must
 * sit directly in a ConstraintLayout. Each setter stores its field and reapplies only the part it
 * affects.
 */
package com.landalix.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.landalix.app.R;
import com.landalix.app.base.App;

public class ComposeTextView extends FrameLayout {

    public TextView leftText;
    public TextView rightText;
    public float leftSize;
    public float rightSize;
    public float innerGap;
    public int color;
    public boolean leftBold;
    public boolean rightBold;
    public String leftString;
    public String rightString;
    public boolean leftUseTypeface;
    public boolean rightUseTypeface;

    /**
     * Fields keep their Java defaults here. applyStyle therefore applies 0 px sizes and color 0,
     * which is fully transparent, until setters change them.
     */
    public ComposeTextView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ComposeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ComposeTextView);

        // Defaults are the dimen resources for sizes, a zero gap, dark gray text and no bold or
        // serif. The array is recycled before initViews reads these fields.
        leftSize = typedArray.getDimension(R.styleable.ComposeTextView_leftSize, getResources().getDimension(R.dimen.s20));
        rightSize = typedArray.getDimension(R.styleable.ComposeTextView_rightSize, getResources().getDimension(R.dimen.s12));
        innerGap = typedArray.getDimension(R.styleable.ComposeTextView_innerGap, 0);
        color = typedArray.getColor(R.styleable.ComposeTextView_color, Color.parseColor("#2D2D2D"));

        leftBold = typedArray.getBoolean(R.styleable.ComposeTextView_leftBold, false);
        rightBold = typedArray.getBoolean(R.styleable.ComposeTextView_rightBold, false);

        leftString = typedArray.getString(R.styleable.ComposeTextView_leftText);
        rightString = typedArray.getString(R.styleable.ComposeTextView_rightText);

        leftUseTypeface = typedArray.getBoolean(R.styleable.ComposeTextView_leftUseTypeface,false);
        rightUseTypeface = typedArray.getBoolean(R.styleable.ComposeTextView_rightUseTypeface,false);
        typedArray.recycle();

        initViews();
    }

    /**
     * Serif is applied after bold, so a serif flag replaces bold on the same side, because
     * Typeface.SERIF is a regular face.
     */
    public final void applyStyle() {
        updateTextSize();

        if (leftBold) {
            leftText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if (rightBold) {
            rightText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        leftText.setTextColor(color);
        rightText.setTextColor(color);

        // Null or empty strings leave whatever text the inflated layout already holds.
        if (!TextUtils.isEmpty(leftString)) {
            leftText.setText(leftString);
        }

        if (!TextUtils.isEmpty(rightString)) {
            rightText.setText(rightString);
        }

        // The gap becomes the right view's left margin only when it is nonzero, truncated to whole
        // pixels, and the params object is changed in place.
        if (innerGap != 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rightText.getLayoutParams();
            layoutParams.leftMargin = (int) innerGap;
        }

        if (leftUseTypeface){
            leftText.setTypeface(Typeface.SERIF);
        }

        if (rightUseTypeface){
            rightText.setTypeface(Typeface.SERIF);
        }

    }

    /**
     * The larger text becomes the anchor, and the smaller one aligns its baseline to it; on equal
     * sizes the left anchors. For example, left 20 and right 12 make the right view follow the
     * left's baseline. Clearing the anchor's own link keeps the two from pointing at each other.
     */
    public final void updateTextSize() {
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);

        ConstraintLayout.LayoutParams leftTextParams = (ConstraintLayout.LayoutParams) leftText.getLayoutParams();
        ConstraintLayout.LayoutParams rightTextParams = (ConstraintLayout.LayoutParams) rightText.getLayoutParams();

        if (leftSize >= rightSize) {
            leftTextParams.baselineToBaseline = ConstraintLayout.LayoutParams.UNSET;
            rightTextParams.baselineToBaseline = leftText.getId();
        } else {
            rightTextParams.baselineToBaseline = ConstraintLayout.LayoutParams.UNSET;
            leftTextParams.baselineToBaseline = rightText.getId();
        }
    }

    public final void initViews() {
        // Because this frame is passed as the root, the inflated children attach to it and the
        // returned view is the frame itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.compose_text, this);

        leftText = view.findViewById(R.id.tv_left);
        rightText = view.findViewById(R.id.tv_right);

        applyStyle();
    }

    public void setLeftText(String leftString) {
        this.leftString = leftString;
        // The field is stored even when empty, but an empty value leaves the shown text in place
        // instead of clearing it.
        if (!TextUtils.isEmpty(leftString)) {
            leftText.setText(leftString);
        }
    }

    public void setRightText(String rightString) {
        this.rightString = rightString;
        if (!TextUtils.isEmpty(rightString)) {
            rightText.setText(rightString);
        }
    }

    /**
     * Only the views change; the color field keeps its old value, so a later applyStyle restores
     * it.
     */
    public void setTextColor(int color) {
        leftText.setTextColor(color);
        rightText.setTextColor(color);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognized string. The string is
     * parsed once per view.
     */
    public void setTextColor(String color) {
        leftText.setTextColor(Color.parseColor(color));
        rightText.setTextColor(Color.parseColor(color));
    }


    public void setLeftSize(float leftSize) {
        this.leftSize = leftSize;
        updateTextSize();
    }

    public void setRightSize(float rightSize) {
        this.rightSize = rightSize;
        updateTextSize();
    }

    /**
     * Sets the view directly without touching leftSize or the baseline anchor, so the next
     * updateTextSize overrides it.
     */
    @Deprecated
    public void setLeftTextSize(float Size){
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size);
    }

    /**
     * Builds a new Typeface from the app-wide context's assets on every call, replacing any bold
     * or serif face on the left view.
     */
    public void setLeftNumberFontStyle(){
        if (leftText != null) {
            Typeface typeface = Typeface.createFromAsset(App.mContext.getAssets(), "fonts/number.ttf");
            leftText.setTypeface(typeface);
        }
    }
}
