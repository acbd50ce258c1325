/*
 * A dialog fragment base that adds optional enter and exit animations, tap-to-close handling,
 * back-key control, immersive window setup and lifecycle logging. Subclasses configure it through
 * chained setters before it is shown, because onViewCreated reads the animation resources and
 * setupDialog copies mCancel into the outside-tap flag. The exit path goes from the key listener
 * or runExit to animateExit, which plays mAnimationOut on the root content view and dismisses the
 * dialog when the animation ends. showAllowingLoss resets DialogFragment's private state through
 * reflection so that one instance can be shown again.
 */
package androidx.fragment.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import cn.forward.androids.utils.StatusBarUtil;

import com.landalix.app.R;
import com.landalix.app.service.LogService;
import com.landalix.app.util.APPUtils;
import com.talrera.compose.util.LogUtil;

import java.lang.reflect.Field;

public class ExposedDialogFragment extends DialogFragment {

    /**
     * Copied into mCanceledOnTouchOutside by setupDialog, so it defaults outside-tap dismissal to
     * off unless setMyCancelable(true) is called first.
     */
    protected boolean mCancel = false;

    /**
     * 返回键不退出
     */
    protected boolean noBackExit = false;

    /**
     * A value of 0 means no animation; the same holds for mAnimOutRes.
     */
    protected int mAnimInRes;

    protected int mAnimOutRes;

    protected Animation mAnimationIn;
    protected Animation mAnimationOut;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Set on a back or escape key-down and cleared on the matching key-up, so an up without its
     * down is ignored.
     */
    boolean isTraking;

    /**
     * 是否允许视图区域点击消失
     */
    private boolean mCanceledOnTouchOutside = true;
    /**
     * True while the exit animation runs, which stops a second exit from starting.
     */
    private boolean inExit = false;

    public static void setInExit(ExposedDialogFragment dialogFragment, boolean inExit) {
        dialogFragment.inExit = inExit;
    }


    public static void runExit(ExposedDialogFragment dialogFragment) {
        dialogFragment.animateExit();
    }

    private void animateExit() {
        // Returns before any animation when an exit is already running or back exit is disabled.
        if (inExit || noBackExit) return;
        if (mAnimationOut == null) return;
        View root = unwrapSingleChild(getView());
        mAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cleared before dismissing, so that exit can run again if the instance is shown
                // again.
                setInExit(ExposedDialogFragment.this, false);
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        root.startAnimation(mAnimationOut);
        // Set only after the animation is started; with no out animation the method returns
        // earlier and this flag never changes.
        inExit = true;
    }

    public void hideView(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void invisiableView(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the only child of a one-child ViewGroup, and otherwise the view itself: a
     * FrameLayout with one child gives that child, one with two children gives the FrameLayout,
     * and null gives null.
     */
    public final View unwrapSingleChild(View root) {
        if (!(root instanceof ViewGroup)) return root;
        ViewGroup vgroup = (ViewGroup) root;
        if (vgroup.getChildCount() == 1) {
            return vgroup.getChildAt(0);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String message = String.format("当前销毁:%s-onDestroy", getClass().getSimpleName());
        LogUtil.i(message);
        LogService.writeLog(getContext(), message);
    }

    @Override
    public void onDestroyView() {
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Uses reflection on the dialog's private handler; any failure, such as a missing
                // field, is printed and ignored, and super.onDestroyView still runs.
                @SuppressLint("SoonBlockedPrivateApi") Field declaredField = dialog.getClass().getDeclaredField("mListenersHandler");
                declaredField.setAccessible(true);
                Handler handler = (Handler) declaredField.get(dialog);
                // A null argument removes every pending callback and message on that handler.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The custom listener runs before DialogFragment's own dismiss handling.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mAnimInRes != 0) {
            mAnimationIn = AnimationUtils.loadAnimation(getContext(), mAnimInRes);
        }

        if (mAnimOutRes != 0) {
            mAnimationOut = AnimationUtils.loadAnimation(getContext(), mAnimOutRes);
        }

        // The enter animation uses a fresh Animation instance rather than mAnimationIn and starts
        // on the first layout of the root content view.
        if (mAnimInRes != 0) {
            Animation animIn = AnimationUtils.loadAnimation(getContext(), mAnimInRes);
            View root = unwrapSingleChild(view);
            root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removes itself first, so later layout changes do not replay the animation.
                    v.removeOnLayoutChangeListener(this);
                    v.startAnimation(animIn);
                }
            });
        }

        // Taps reaching the fragment's root view, not consumed by a clickable child, act as
        // outside taps.
        view.setOnClickListener(mOutSideCancelListener);

        View close = view.findViewById(R.id.close);
        if (close != null) {
            close.setOnClickListener(mCloseListener);
        }

        String message = String.format("当前显示:%s-onViewCreated", getClass().getSimpleName());
        LogUtil.i(message);
        LogService.writeLog(getContext(), message);
    }

    /**
     * Dismisses only when the dialog is cancelable and outside taps are allowed.
     */
    private final View.OnClickListener mOutSideCancelListener = (view) -> {
        if (isCancelable() && mCanceledOnTouchOutside) {
            LogUtil.dx("ExposedDialogFragment 点击view进行关闭");
            dismissAllowingStateLoss();
        }
    };

    /**
     * Closes unconditionally, ignoring isCancelable and the outside-tap flag.
     */
    private final View.OnClickListener mCloseListener = (view) -> {
        LogUtil.dx("ExposedDialogFragment 点击id=close进行关闭");
        dismissAllowingStateLoss();
    };

    public ExposedDialogFragment setAnimationStyle(AnimStyle style) {
        // Only Bottom sets resources; Top leaves any earlier values unchanged.
        if (style == AnimStyle.Bottom) {
            mAnimInRes = R.anim.flip_botm_up;
            mAnimOutRes = R.anim.flip_botm_down;
        }
        return this;
    }

    public enum AnimStyle {
        Top, Bottom
    }

    public ExposedDialogFragment setCanceledOnTouchOutside(boolean flag) {
        mCanceledOnTouchOutside = flag;
        return this;
    }

    /**
     * Writes "dim" into the arguments only before the fragment is added.
     */
    public void setDim(boolean flip) {
        if (!isAdded()) {
            Bundle arguments = getArguments();
            arguments.putBoolean("dim", flip);
        }
    }

    public ExposedDialogFragment setMyCancelable(boolean cancelable) {
        mCancel = cancelable;
        return this;
    }

    public ExposedDialogFragment setOnDismissListening(DialogInterface.OnDismissListener listening) {
        dismissListener = listening;
        return this;
    }

    public void setViewVisible(View view, boolean visible) {
        int value = visible ? View.VISIBLE : View.GONE;
        view.setVisibility(value);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Calls this class's setter, not the Dialog's, so mCanceledOnTouchOutside takes the value
        // of mCancel.
        setCanceledOnTouchOutside(mCancel);
        dialog.setOnKeyListener(keyListener);

        Window window = getDialog().getWindow();
        if (APPUtils.sdk(23)) {
            window.setStatusBarColor(Color.TRANSPARENT);
            int vis = window.getDecorView().getSystemUiVisibility();
            // The flags are ORed into the current visibility, so flags already set are kept.
            vis |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            vis |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            window.getDecorView().setSystemUiVisibility(vis);

        } else {
            StatusBarUtil.setStatusBarTranslucent(window, true, false);
        }
        // Applies on both branches: content behind the dialog is dimmed by half.
        window.setDimAmount(0.5f);
        // Consumes back only while noBackExit is set; otherwise keys go to the animating key listener.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> noBackExit ? keyCode == KeyEvent.KEYCODE_BACK : keyListener.onKey(dialogInterface, keyCode, event));
    }

    /**
     * 每次show时通过反射重置mDismissed和mShownByMe
     */
    public void showAllowingLoss(FragmentManager fragmentManager, String tag) {
        try {
            // Sets the two private fields to the state that show() sets; any exception, including
            // a missing field, is printed and nothing is shown.
            @SuppressLint("SoonBlockedPrivateApi") Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // An instance that is already added is shown again; otherwise it is added under the
            // tag.
            if (isAdded()) {
                ft.show(this).commitAllowingStateLoss();
            } else {
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showView(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private final DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (noBackExit) {
                return true;
            }
            // With no exit animation, keys go unhandled, so the dialog's default back handling
            // applies.
            if (mAnimationOut == null) { return false;}
            if (event.getAction()== KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                    isTraking = true;
                    return true;
                }
            } else {
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                    if (isTraking) {
                        animateExit();
                        isTraking = false;
                        return true;
                    }
                }
            }
            return false;
        }

    };
}
