/*
 * Binds the act_text layout, exposing its root ConstraintLayout, a RecyclerView and an AutoToolbar
 * as final fields; inflate creates the tree and bind looks up the two children by id before
 * constructing the binding.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class ActTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvTest;

    @NonNull
    public final AutoToolbar toolbar;

    /**
     * Accepts the views as given; bind is the path that guarantees both are real children of
     * rootLayout, since this constructor checks nothing.
     */
    public ActTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvTest,
            @NonNull AutoToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.rvTest = rvTest;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params here; attachment happens below with
        // addView when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.act_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActTextBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // rv_test is checked before toolbar, so if both are absent the exception names
            // rv_test.
            id = R.id.rv_test;
            RecyclerView rvTest = ViewBindings.findChildViewById(rootView, id);
            if (rvTest == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActTextBinding((ConstraintLayout) rootView, rvTest, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
