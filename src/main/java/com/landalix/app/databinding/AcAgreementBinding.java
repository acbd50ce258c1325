/*
 * Gives typed access to the four child views of the ac_agreement layout. inflate builds the tree,
 * optionally adds it to a parent and passes the root to bind, which looks up each child by id and
 * constructs the binding only if all are found, otherwise throwing with the missing id's name.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcAgreementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final AutoToolbar rlHead;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webview;

    public AcAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull AutoToolbar rlHead, @NonNull TextView tvTitle, @NonNull WebView webview) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlHead = rlHead;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching is done separately so the returned
        // root is the layout's own top view.
        View root = inflater.inflate(R.layout.ac_agreement, parent, false);
        // If attachToParent is true while parent is null, the addView call below throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcAgreementBinding bind(@NonNull View rootView) {
        // Looks up every required child; leaves the block at the first missing one.
        int id;
        // On a break, id still holds the id of the lookup that returned null, which the message
        // after the block reports.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_head;
            AutoToolbar rlHead = ViewBindings.findChildViewById(rootView, id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException even
            // though all four children were found.
            return new AcAgreementBinding((ConstraintLayout) rootView, ivBack, rlHead, tvTitle,
                    webview);
        }
        // For a missing webview the message reads "Missing required view with ID:
        // com.landalix.app:id/webview".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
