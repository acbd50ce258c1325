/*
 * Gives typed access to the views of the dialog_add_teach_content layout: one EditText, one
 * ShapeText and three TextViews under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order, then either builds the holder or
 * throws, naming the first id it could not find. The holder keeps only references, so it stays
 * tied to the one view tree it was bound to.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

public final class DialogAddTeachContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText edit;

    @NonNull
    public final ShapeText negative;

    @NonNull
    public final TextView positive;

    @NonNull
    public final TextView tvLengTips;

    @NonNull
    public final TextView tvTitle;

    public DialogAddTeachContentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
            @NonNull ShapeText negative, @NonNull TextView positive, @NonNull TextView tvLengTips,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edit = edit;
        this.negative = negative;
        this.positive = positive;
        this.tvLengTips = tvLengTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddTeachContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddTeachContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing false lets the inflater size the root from the parent's
        // layout params without attaching it yet.
        View root = inflater.inflate(R.layout.dialog_add_teach_content, parent, false);
        // Attaching is a separate step, so attachToParent true needs a non-null parent; with null,
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddTeachContentBinding bind(@NonNull View rootView) {
        // The first missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.edit;
            // Suppose both edit and negative are absent: the break here leaves id at R.id.edit, so
            // only the earliest absent view is reported.
            EditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.negative;
            ShapeText negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.positive;
            TextView positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.tv_leng_tips;
            TextView tvLengTips = ViewBindings.findChildViewById(rootView, id);
            if (tvLengTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout.
            return new DialogAddTeachContentBinding((ConstraintLayout) rootView, edit, negative,
                    positive, tvLengTips, tvTitle);
        }
        // Gives a full name such as "com.landalix.app:id/edit" rather than the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
