/*
 * Gives typed access to the views of the dialog_baobao_card layout: two ImageViews, two plain
 * Views, a ProgressBar, a Space and eight TextViews, plus the root ConstraintLayout held under two
 * fields. Both inflate overloads end in bind. bind looks up fourteen child ids one by one and
 * builds the holder only when all are present; otherwise it throws with the name of the first id
 * it missed. The root field is not looked up by id, because bind reuses the view it was given.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;

public final class DialogBaobaoCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView base;

    @NonNull
    public final ImageView ivImg;

    /**
     * line and line2 are typed as plain View, so a view of any type with those ids satisfies bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * When the holder comes from bind, this is the same object as rootView; the constructor itself
     * does not enforce that.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * This is androidx.legacy.widget.Space, so the view with this id must be that class. An
     * android.widget.Space would make the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLyrq;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvQmd;

    @NonNull
    public final TextView tvRelation;

    @NonNull
    public final TextView tvSkill;

    @NonNull
    public final TextView tvSkillContent;

    public DialogBaobaoCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
            @NonNull ImageView ivImg, @NonNull View line, @NonNull View line2,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
            @NonNull Space space, @NonNull TextView tvDate, @NonNull TextView tvLyrq,
            @NonNull TextView tvName, @NonNull TextView tvProgress, @NonNull TextView tvQmd,
            @NonNull TextView tvRelation, @NonNull TextView tvSkill,
            @NonNull TextView tvSkillContent) {
        this.rootView = rootView;
        this.base = base;
        this.ivImg = ivImg;
        this.line = line;
        this.line2 = line2;
        this.progressBar = progressBar;
        this.root = root;
        this.space = space;
        this.tvDate = tvDate;
        this.tvLyrq = tvLyrq;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
        this.tvQmd = tvQmd;
        this.tvRelation = tvRelation;
        this.tvSkill = tvSkill;
        this.tvSkillContent = tvSkillContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBaobaoCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no container layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBaobaoCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching, if asked for, happens separately below.
        View root = inflater.inflate(R.layout.dialog_baobao_card, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaobaoCardBinding bind(@NonNull View rootView) {
        // The first missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            // Ids are checked in field order. For example, with iv_img and tv_qmd both absent, the
            // block breaks with id at R.id.iv_img.
            id = R.id.base;
            ImageView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The "root" view is the layout's root itself.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // The root cast above runs before the remaining lookups. A root of the wrong type
            // therefore fails with ClassCastException even when later ids are also missing.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_lyrq;
            TextView tvLyrq = ViewBindings.findChildViewById(rootView, id);
            if (tvLyrq == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_qmd;
            TextView tvQmd = ViewBindings.findChildViewById(rootView, id);
            if (tvQmd == null) {
                break missingId;
            }

            id = R.id.tv_relation;
            TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvRelation == null) {
                break missingId;
            }

            id = R.id.tv_skill;
            TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
            if (tvSkill == null) {
                break missingId;
            }

            id = R.id.tv_skill_content;
            TextView tvSkillContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillContent == null) {
                break missingId;
            }

            // root is passed for both the rootView and root parameters, which makes the two fields
            // identical.
            return new DialogBaobaoCardBinding(root, base, ivImg, line, line2,
                    progressBar, root, space, tvDate, tvLyrq, tvName, tvProgress, tvQmd, tvRelation,
                    tvSkill, tvSkillContent);
        }
        // Gives a full name such as "com.landalix.app:id/tv_skill" rather than the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no caller of bind or inflate ever gets a holder with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
