/*
 * Shows a configurable message dialog. Builder-style setters store the title, message, button
 * texts and colours, listeners, image and countdown settings in fields. onViewCreated then applies
 * them to whichever expected view ids the inflated layout contains. Setters must therefore run
 * before the view is created to take effect. A click on the positive, negative or close view runs
 * the matching listener and then dismisses the dialog. An optional countdown keeps the negative
 * button disabled while it shows the remaining seconds, and onDestroy cancels the timer.
 */
package com.landalix.app.module.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.ExposedDialogFragment;

import com.landalix.app.R;
import com.landalix.app.util.ImageUtil;

/**
 * default layout: dialog_msg
 * set{@link #setTitle(CharSequence)}
 * set{@link #setMsg(CharSequence)}
 * set button text{@link #setButton(CharSequence, CharSequence)}
 * set click listener{@link #setOnClickListener(View.OnClickListener)}
 * or set{@link #setOnCancelListener(View.OnClickListener)}
 */
public class MessageDialog extends ExposedDialogFragment implements View.OnClickListener {
    public CharSequence negativeText;
    public CharSequence positiveText;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public View.OnClickListener closeListener;
    public CharSequence title;
    public boolean messageHidden;
    public int negativeColor;
    public int positiveColor;
    /**
     * Defaults to empty, so the message view is hidden unless setMsg supplies text.
     */
    public CharSequence message = "";
    public String imageUrl = "";
    /**
     * time and nextTime are only stored and returned; no view uses them.
     */
    public long time;
    public long nextTime;
    public CountDownTimer countDownTimer;
    public int imageRes = 0;
    /**
     * 0 means the default dialog_msg layout, which onCreateView resolves.
     */
    public int layoutRes = 0;
    public boolean singleButton;

    public boolean closeShown = true;
    public boolean countDownEnabled = false;
    /**
     * Used only when countDownEnabled is true, which setCountDown sets together with this value.
     */
    public long countDownSeconds = 10L;


    /**
     * Attaches an empty arguments bundle; the layout overload below attaches none.
     */
    public static MessageDialog newInstance() {
        Bundle args = new Bundle();
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static MessageDialog newInstance(int layoutRes) {
        MessageDialog dialog = new MessageDialog();
        dialog.layoutRes = layoutRes;

        return dialog;
    }

    public long getTime() {
        return time;
    }

    public MessageDialog hideMsg() {
        this.messageHidden = true;
        return this;
    }

    public boolean isShow() {
        // Returns false when no dialog exists yet or it is no longer showing.
        return getDialog() == null ? false : getDialog().isShowing();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch calls its listener first, if one is set, and then dismisses. The dialog
        // therefore closes even without a listener, and dismissAllowingStateLoss avoids an
        // exception after the state has been saved.
        if (id == R.id.positive) {
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
            dismissAllowingStateLoss();

        } else if (id == R.id.negative) {
            if (negativeListener != null) {
                negativeListener.onClick(v);
            }
            dismissAllowingStateLoss();

        } else if (id == R.id.close) {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layoutRes == 0) {
            layoutRes = R.layout.dialog_msg;
        }
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the negative button after the
        // fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView messageView = view.findViewById(R.id.message);
        if (messageView != null) {
            if (!TextUtils.isEmpty(message)) {
                // Text containing "</" is parsed as HTML; for example, "<b>Hi</b>" renders bold,
                // while "a < b" is set as plain text.
                if (message.toString().contains("</")) {
                    messageView.setText(Html.fromHtml(message.toString()));
                } else {
                    messageView.setText(message);
                }
            } else {
                hideView(messageView);
            }

            // messageHidden hides the view even when a message was set.
            if (messageHidden) {
                hideView(messageView);
            }
        }

        TextView titleView = view.findViewById(R.id.title);
        if (titleView != null) {
            // A null or empty title hides the title view; otherwise it is shown with the text.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
        }


        TextView negativeButton = view.findViewById(R.id.negative);
        TextView positiveButton = view.findViewById(R.id.positive);
        ImageView closeBtn = view.findViewById(R.id.close);

        if (negativeButton != null) {
            negativeButton.setOnClickListener(this);
        }
        if (positiveButton != null) {
            positiveButton.setOnClickListener(this);
        }

        // Single-button mode widens the positive button to 48.3% of the constraint width with a
        // 181:40 aspect ratio and hides the negative button. The cast requires a positive button
        // whose parent is a ConstraintLayout.
        if (singleButton) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) positiveButton.getLayoutParams();
            layoutParams.matchConstraintPercentWidth = 0.483f;
            layoutParams.dimensionRatio = "181:40";
            positiveButton.setLayoutParams(layoutParams);

            if (null != negativeButton) {
                hideView(negativeButton);
            }
        } else {
            if (null != negativeButton) {
                showView(negativeButton);
            }
            if (null != positiveButton) {
                showView(positiveButton);
            }
        }

        if (closeBtn != null) {
            closeBtn.setVisibility(closeShown ? View.VISIBLE : View.GONE);
            closeBtn.setOnClickListener(this);
        }

        // Only non-zero values are applied. 0 keeps the layout's colour.
        if (negativeColor != 0) {
            negativeButton.setTextColor(negativeColor);
        }
        if (positiveColor != 0) {
            positiveButton.setTextColor(positiveColor);
        }
        // An empty label keeps the layout's own button text.
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }

        // The negative button stays disabled for countDownSeconds; for example, 10 gives a 10000
        // ms timer with a tick every 1000 ms.
        if (countDownEnabled) {
            negativeButton.setEnabled(false);
            countDownTimer = new CountDownTimer(countDownSeconds * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 9500 ms left shows as "9s" after the negative
                    // text.
                    long second = millisUntilFinished / 1000;
                    negativeButton.setText(negativeText + " " + second + "s");
                    negativeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.c_86868B));
                }

                @Override
                public void onFinish() {
                    // When the timer finishes, the button is re-enabled, its plain label is
                    // restored and it gets the finish colour.
                    negativeButton.setEnabled(true);
                    negativeButton.setText(negativeText);
                    negativeButton.setTextColor(ContextCompat.getColor(getContext(), R.color.c_FF6969));
                }
            };
            countDownTimer.start();
        }

        ImageView imageView = view.findViewById(R.id.iv_image);
        if (imageView != null && !TextUtils.isEmpty(imageUrl)) {
            ImageUtil.loadImg(imageView, imageUrl);
        }

        // When both an image URL and a resource are set, both are applied, and the resource is set
        // after the URL load is started.
        if (imageView != null && imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
    }


    /**
     * Only stores the labels; they take effect the next time onViewCreated runs.
     */
    public MessageDialog setButton(CharSequence negativeText, CharSequence positiveText) {
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        return this;
    }

    public MessageDialog setButtonColor(int negativeColor, int positiveColor) {
        this.positiveColor = positiveColor;
        this.negativeColor = negativeColor;
        return this;
    }


    public MessageDialog setCanceledOnOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Sets closeShown to true, which is already its default.
     */
    public MessageDialog setCloseShow() {
        this.closeShown = true;
        return this;
    }

    public MessageDialog setCloseShow(boolean show) {
        this.closeShown = show;
        return this;
    }

    /**
     * Also turns the countdown on; the value is in seconds and is multiplied by 1000 when the
     * timer is built.
     */
    public MessageDialog setCountDown(long second) {
        this.countDownSeconds = second;
        this.countDownEnabled = true;
        return this;
    }

    public MessageDialog setImageRes(int res) {
        this.imageRes = res;
        return this;
    }

    public MessageDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * @param layoutRes layout that may contain the views title, message, negative, positive, close and iv_image
     */
    public MessageDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public MessageDialog setMsg(CharSequence msg) {
        this.message = msg;
        return this;
    }

    public MessageDialog setNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public MessageDialog setNextTime(long nextTime) {
        this.nextTime = nextTime;
        return this;
    }

    public MessageDialog setNoBackExit(boolean noBackExit) {
        this.noBackExit = noBackExit;
        return this;
    }

    /**
     * @see #setNegativeListener(View.OnClickListener)
     * @see #setOnCloseListener(View.OnClickListener)
     */
    public MessageDialog setOnCancelListener(View.OnClickListener listener) {
        // Writes the same field as setNegativeListener, so whichever of the two is called last
        // wins.
        this.negativeListener = listener;
        return this;
    }

    /**
     * @param listener positive listener
     */
    public MessageDialog setOnClickListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    /**
     * @param listener close image listener
     */
    public MessageDialog setOnCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
        return this;
    }

    public MessageDialog setTime(long time) {
        this.time = time;
        return this;
    }

    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MessageDialog singleButton() {
        this.singleButton = true;
        return this;
    }
    
}
