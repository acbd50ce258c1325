/*
 * Detects the soft keyboard showing or hiding by comparing the window's visible frame with the
 * tallest height seen so far. The constructor registers the helper as a global layout listener on
 * the decor view. Each layout pass recomputes the height difference and notifies the listener only
 * when the shown state flips. clear removes the registration.
 */
package com.landalix.app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

/**
 * 监听键盘显隐，通过回调来实现
 */
public class SoftInputHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public Rect visibleFrame = new Rect();
    public boolean keyboardShowing;
    public int keyboardHeightDiff;
    /**
     * normalKeyHeight keeps the largest difference seen. maxWindowHeight starts from
     * APPUtils.getHeight and after that only grows.
     */
    public int normalKeyHeight, maxWindowHeight;
    public OnKeyboardListener keyboardListener;

    public void setKeyboardListener(OnKeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public interface OnKeyboardListener {
        void onKeyboard(boolean isShow, int keyboardHeightDiff);
    }

    public SoftInputHelper(@NonNull Activity activity) {
        this.activity = activity;
        this.activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public final void notifyKeyboardStateChanged() {
        if (keyboardListener != null) {
            keyboardListener.onKeyboard(keyboardShowing, keyboardHeightDiff);
        }
    }

    public void clear() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * 获得普通键盘height
     */
    public int getNormalKeyHeight() {
        return normalKeyHeight;
    }

    public boolean isKeyboardShow() {
        return keyboardShowing;
    }

    @Override
    public void onGlobalLayout() {
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        if (maxWindowHeight <= 0) {
            maxWindowHeight = APPUtils.getHeight(activity);
        }
        // Taking the max keeps the reference height when the visible bottom shrinks, and lets it
        // grow if the frame ever extends past it.
        maxWindowHeight = Math.max(maxWindowHeight, visibleFrame.bottom);
        keyboardHeightDiff = maxWindowHeight - visibleFrame.bottom;
        normalKeyHeight = Math.max(keyboardHeightDiff, normalKeyHeight);

        // Integer division gives the threshold. For example, with a max height of 2340 and a
        // visible bottom of 1500, the difference is 840, which exceeds 468, so the keyboard counts
        // as shown.
        if (Math.abs(keyboardHeightDiff) > (maxWindowHeight / 5)) {
            // 差值超过屏幕高度的1/5，视为键盘显示
            if (!keyboardShowing) {
                keyboardShowing=true;
                notifyKeyboardStateChanged();
            }
        } else {
            if (keyboardShowing) {
                keyboardShowing=false;
                notifyKeyboardStateChanged();
            }
        }
    }
}
