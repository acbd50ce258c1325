/*
 * Gives typed access to the views of the dialog_age_appropriate layout: two ConstraintLayouts, two
 * ImageViews, two ShapeText buttons and six TextViews, whose names pair a partner side with a
 * playmate side. Both inflate overloads end in bind. bind searches the root's children for all
 * twelve required ids in field order and builds the holder only if every one is found. The first
 * absent id stops the search and becomes the text of a NullPointerException, so later views are
 * not looked up in that case.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

public final class DialogAgeAppropriateBinding implements ViewBinding {
    /**
     * Top of the bound tree and the value getRoot returns; every other field points at a view
     * found beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * consPartner and consPlaymate are typed as ConstraintLayout. If the layout gave those ids to
     * another view type, the assignment in bind would throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout consPartner;

    @NonNull
    public final ConstraintLayout consPlaymate;

    @NonNull
    public final ImageView ivPartnerIcon;

    @NonNull
    public final ImageView ivPlaymateIcon;

    @NonNull
    public final ShapeText negative;

    @NonNull
    public final ShapeText positive;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvPartnerAge;

    @NonNull
    public final TextView tvPartnerName;

    @NonNull
    public final TextView tvPlaymateAge;

    @NonNull
    public final TextView tvPlaymateName;

    @NonNull
    public final TextView tvTitle;

    public DialogAgeAppropriateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consPartner, @NonNull ConstraintLayout consPlaymate,
            @NonNull ImageView ivPartnerIcon, @NonNull ImageView ivPlaymateIcon,
            @NonNull ShapeText negative, @NonNull ShapeText positive, @NonNull TextView tvMsg,
            @NonNull TextView tvPartnerAge, @NonNull TextView tvPartnerName,
            @NonNull TextView tvPlaymateAge, @NonNull TextView tvPlaymateName,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.consPartner = consPartner;
        this.consPlaymate = consPlaymate;
        this.ivPartnerIcon = ivPartnerIcon;
        this.ivPlaymateIcon = ivPlaymateIcon;
        this.negative = negative;
        this.positive = positive;
        this.tvMsg = tvMsg;
        this.tvPartnerAge = tvPartnerAge;
        this.tvPartnerName = tvPartnerName;
        this.tvPlaymateAge = tvPlaymateAge;
        this.tvPlaymateName = tvPlaymateName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgeAppropriateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgeAppropriateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing false lets the inflater apply the parent's layout params
        // without attaching the view yet.
        View root = inflater.inflate(R.layout.dialog_age_appropriate, parent, false);
        // attachToParent true needs a non-null parent; with null, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgeAppropriateBinding bind(@NonNull View rootView) {
        // The first missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookups run in the same order as the fields. For example, if cons_playmate and
            // tv_msg are both absent, id is left at R.id.cons_playmate when the block is left, and
            // that is the name reported.
            id = R.id.cons_partner;
            ConstraintLayout consPartner = ViewBindings.findChildViewById(rootView, id);
            if (consPartner == null) {
                break missingId;
            }

            id = R.id.cons_playmate;
            ConstraintLayout consPlaymate = ViewBindings.findChildViewById(rootView, id);
            if (consPlaymate == null) {
                break missingId;
            }

            id = R.id.iv_partner_icon;
            ImageView ivPartnerIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPartnerIcon == null) {
                break missingId;
            }

            id = R.id.iv_playmate_icon;
            ImageView ivPlaymateIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaymateIcon == null) {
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

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_partner_age;
            TextView tvPartnerAge = ViewBindings.findChildViewById(rootView, id);
            if (tvPartnerAge == null) {
                break missingId;
            }

            id = R.id.tv_partner_name;
            TextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPartnerName == null) {
                break missingId;
            }

            id = R.id.tv_playmate_age;
            TextView tvPlaymateAge = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaymateAge == null) {
                break missingId;
            }

            id = R.id.tv_playmate_name;
            TextView tvPlaymateName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaymateName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new DialogAgeAppropriateBinding((ConstraintLayout) rootView, consPartner,
                    consPlaymate, ivPartnerIcon, ivPlaymateIcon, negative, positive, tvMsg,
                    tvPartnerAge, tvPartnerName, tvPlaymateAge, tvPlaymateName, tvTitle);
        }
        // Gives a full name such as "com.landalix.app:id/tv_msg" rather than the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
