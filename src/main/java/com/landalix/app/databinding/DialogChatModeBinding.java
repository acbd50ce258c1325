/*
 * Gives typed access to the views of the dialog_chat_mode layout: a ShapeView, two ShapeText
 * buttons, a RecyclerView and two TextViews under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind looks up six ids in order and either builds the holder or throws, naming the
 * first id it could not find. The RecyclerView is only referenced here; no adapter is attached by
 * this code.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.ShapeView;

public final class DialogChatModeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeView base;

    @NonNull
    public final ShapeText negative;

    @NonNull
    public final ShapeText positive;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * Keeps the references exactly as passed. Nothing checks them at run time, so direct callers
     * must pass views from the same tree.
     */
    public DialogChatModeBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
            @NonNull ShapeText negative, @NonNull ShapeText positive,
            @NonNull RecyclerView rvList, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.base = base;
        this.negative = negative;
        this.positive = positive;
        this.rvList = rvList;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatModeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root has no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater reads layout params from parent but does not attach, because attaching is
        // handled just below.
        View root = inflater.inflate(R.layout.dialog_chat_mode, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatModeBinding bind(@NonNull View rootView) {
        // The first missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            // base is checked first. If base and rv_list are both absent, the block breaks with id
            // at R.id.base, and only base appears in the message.
            id = R.id.base;
            ShapeView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.negative;
            ShapeText negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.positive;
            ShapeText positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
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

            // The cast throws ClassCastException if bind was handed a root that is not a
            // ConstraintLayout.
            return new DialogChatModeBinding((ConstraintLayout) rootView, base, negative, positive,
                    rvList, tvTips, tvTitle);
        }
        // Gives a full name such as "com.landalix.app:id/rv_list" rather than the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null guarantees every field of a returned holder refers to
        // a found view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
