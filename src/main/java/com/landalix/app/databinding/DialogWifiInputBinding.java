/*
 * Inflates the dialog_wifi_input layout, or binds an existing tree from it, and exposes its root
 * ConstraintLayout and ten child views, two of them EditText fields, through final fields. The two
 * inflate overloads both end in bind, which searches for the children by ID in declaration order.
 * It constructs the binding only after all ten are found; otherwise it throws for the first one
 * that is missing. Since nothing is reassigned after construction, every reference stays tied to
 * the view tree that bind received.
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

public final class DialogWifiInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * base is looked up as a ShapeView, a view class from com.landalix.app.view, so the layout
     * must use that class for this ID.
     */
    @NonNull
    public final ShapeView base;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ConstraintLayout cons;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final ImageView ivEye;

    @NonNull
    public final ShapeText positive;

    @NonNull
    public final TextView tvSavePwd;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind performs the existence checks before calling this. Code that constructs the binding
     * directly must supply non-null views itself.
     */
    public DialogWifiInputBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
            @NonNull ImageView close, @NonNull ConstraintLayout cons, @NonNull EditText etContent,
            @NonNull EditText etPwd, @NonNull ImageView ivEye, @NonNull ShapeText positive,
            @NonNull TextView tvSavePwd, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.base = base;
        this.close = close;
        this.cons = cons;
        this.etContent = etContent;
        this.etPwd = etPwd;
        this.ivEye = ivEye;
        this.positive = positive;
        this.tvSavePwd = tvSavePwd;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWifiInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the returned root is detached and its XML layout
        // parameters are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWifiInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root instead of parent. A given
        // parent only provides layout parameters until the optional addView below, which needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_wifi_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built after any attachment, so a missing child throws even though the
        // root is already in parent.
        return bind(root);
    }

    @NonNull
    public static DialogWifiInputBinding bind(@NonNull View rootView) {
        // Starts each lookup by assigning id, which makes it the ID of the failing view when the
        // block is left early.
        int id;
        // Ten lookups run in order, from base to tv_title. If et_pwd is missing, for example, the
        // block exits there, and iv_eye, positive, tv_save_pwd, tv_tips and tv_title are never
        // searched.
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

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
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

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout at the top of dialog_wifi_input; any other root
            // type throws ClassCastException.
            return new DialogWifiInputBinding((ConstraintLayout) rootView, base, close, cons,
                    etContent, etPwd, ivEye, positive, tvSavePwd, tvTips, tvTitle);
        }
        // The message carries the resource name of the missing ID, such as
        // "com.landalix.app:id/et_pwd".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
