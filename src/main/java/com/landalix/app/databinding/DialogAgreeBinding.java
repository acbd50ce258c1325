/*
 * Gives typed access to the views of the dialog_agree layout: two ShapeText buttons and two
 * TextViews, tv_title and tv_xieyi, under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind finds the four ids in order and throws, naming the first one missing.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

public final class DialogAgreeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeText negative;

    @NonNull
    public final ShapeText positive;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvXieyi;

    public DialogAgreeBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText negative,
            @NonNull ShapeText positive, @NonNull TextView tvTitle, @NonNull TextView tvXieyi) {
        this.rootView = rootView;
        this.negative = negative;
        this.positive = positive;
        this.tvTitle = tvTitle;
        this.tvXieyi = tvXieyi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params here, because attaching is left to the
        // next step.
        View root = inflater.inflate(R.layout.dialog_agree, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgreeBinding bind(@NonNull View rootView) {
        // The first missing required view breaks out with its id for the error message.
        int id;
        missingId: {
            // negative is checked first, so a layout lacking both negative and tv_xieyi reports
            // only negative.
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_xieyi;
            TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
            if (tvXieyi == null) {
                break missingId;
            }

            // Fails with ClassCastException when the bound root is not a ConstraintLayout.
            return new DialogAgreeBinding((ConstraintLayout) rootView, negative, positive, tvTitle,
                    tvXieyi);
        }
        // Gives a full name such as "com.landalix.app:id/tv_xieyi" rather than the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
