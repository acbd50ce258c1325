/*
 * Battery indicator built from the v_battery layout: an icon, a progress bar and a StrokeTextView.
 * setBattery picks the icon and progress drawables from the level, shows the number and hides the
 * whole view when the progress reads 0. setOffline and setShowText only adjust the icon or the
 * text's visibility.
 */
package com.landalix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.landalix.app.R;

public class BatteryView extends FrameLayout {

    public ImageView batteryIcon;
    public ProgressBar progressBar;
    public StrokeTextView numberText;

    public BatteryView(@NonNull Context context) {
        this(context, null);
    }

    public BatteryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BatteryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews(){
        View root = LayoutInflater.from(getContext()).inflate(R.layout.v_battery, this);

        batteryIcon = root.findViewById(R.id.base);
        batteryIcon.setImageResource(R.drawable.bb_hb_icon_dianliang);
        progressBar = root.findViewById(R.id.progress_bar);
        numberText = root.findViewById(R.id.stv_number);
    }

    public int getBattery(){
        return progressBar.getProgress();
    }

    public void setBattery(int bater){

        // Levels up to 20 use set 3, 21 to 49 use set 2, and 50 and above keep the defaults. For
        // example, 35 picks set 2.
        int base = R.drawable.bb_hb_icon_dianliang1;
        int progress = R.drawable.battery_progress;

        if(bater <= 20){
            base = R.drawable.bb_hb_icon_dianliang3;
            progress = R.drawable.battery_progress_3;
        }else if(bater < 50){
            base = R.drawable.bb_hb_icon_dianliang2;
            progress = R.drawable.battery_progress_2;
        }

        batteryIcon.setImageResource(base);
        // Negative levels are clamped to 0 for the bar, while the text receives the raw value.
        progressBar.setProgress(Math.max(0,bater));
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(),progress));
        numberText.setBatteryLevel(bater);

        // Checks the bar's clamped progress rather than bater, so any level of 0 or below hides
        // the view.
        if(progressBar.getProgress() == 0){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
        }
    }

    public void setOffline(@DrawableRes int icon){
        if(batteryIcon != null){
            batteryIcon.setImageResource(icon);
        }
    }

    public void setShowText(boolean show){
        if(numberText != null){
            // INVISIBLE keeps the text's space in the layout, unlike GONE.
            numberText.setVisibility(show?VISIBLE:INVISIBLE);
        }
    }
}
