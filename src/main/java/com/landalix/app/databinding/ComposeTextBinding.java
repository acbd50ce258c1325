/*
 * Binds the compose_text layout to its root ConstraintLayout and two TextViews; inflate creates
 * the tree and hands it to bind, which requires both children before building the binding.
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

public final class ComposeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    public ComposeTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView tvLeft,
            @NonNull TextView tvRight) {
        this.rootLayout = rootLayout;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    /**
     * getRoot satisfies ViewBinding, so code holding any ViewBinding can reach this layout's root
     * without knowing its concrete type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComposeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Each call inflates a fresh tree, so two calls return bindings that refer to two
        // independent sets of views.
        View root = inflater.inflate(R.layout.compose_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeTextBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Both lookups must succeed; with tv_left present and tv_right absent, the block
            // breaks with id equal to R.id.tv_right and the message names tv_right.
            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            return new ComposeTextBinding((ConstraintLayout) rootView, tvLeft, tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
