/*
 * Inflates the dialog_wifi_input_pwd layout, or binds a tree already inflated from it, and holds
 * its root ConstraintLayout plus eight children as final fields. Compared with the
 * dialog_wifi_input binding, it has no etContent or tvTips, and its other view types match. The
 * inflate overloads hand the root to bind, which finds each child in a fixed order and throws on
 * the first absent ID, so a constructed binding always has all eight views.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.ShapeView;

public final class DialogWifiInputPwdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeView base;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ConstraintLayout cons;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final ImageView ivEye;

    @NonNull
    public final ShapeText positive;

    @NonNull
    public final TextView tvSavePwd;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores whatever it is given. Only the bind path checks that each view is present and belongs
     * to the same tree.
     */
    public DialogWifiInputPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
            @NonNull ImageView close, @NonNull ConstraintLayout cons, @NonNull EditText etPwd,
            @NonNull ImageView ivEye, @NonNull ShapeText positive, @NonNull TextView tvSavePwd,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.base = base;
        this.close = close;
        this.cons = cons;
        this.etPwd = etPwd;
        this.ivEye = ivEye;
        this.positive = positive;
        this.tvSavePwd = tvSavePwd;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWifiInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the caller gets back a detached root that has no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWifiInputPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root. When attachToParent is true,
        // the manual addView that follows requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_wifi_input_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attachment, so a lookup failure leaves the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogWifiInputPwdBinding bind(@NonNull View rootView) {
        // id always records the ID being searched for, so after an early exit it names the missing
        // view.
        int id;
        // Any null result leaves the block at once. For instance, a missing iv_eye stops the
        // search before positive, tv_save_pwd and tv_title, and the exception names iv_eye.
        missingId: {
            id = R.id.base;
            ShapeView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.cons;
            ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
            if (cons == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            EditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.iv_eye;
            ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
            if (ivEye == null) {
                break missingId;
            }

            id = R.id.positive;
            ShapeText positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.tv_save_pwd;
            TextView tvSavePwd = ViewBindings.findChildViewById(rootView, id);
            if (tvSavePwd == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast; any other root type throws
            // ClassCastException.
            return new DialogWifiInputPwdBinding((ConstraintLayout) rootView, base, close, cons,
                    etPwd, ivEye, positive, tvSavePwd, tvTitle);
        }
        // Converts the numeric ID to its resource name, such as "com.landalix.app:id/iv_eye", for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
