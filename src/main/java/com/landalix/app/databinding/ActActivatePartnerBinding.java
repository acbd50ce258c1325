/*
 * Binds the act_activate_partner layout to a root ConstraintLayout and seven child views. Callers
 * get direct final fields for an ImageView, two ShapeText views, an AutoToolbar and three
 * TextViews. Control runs from inflate, which builds the tree from the layout resource, to bind.
 * bind finds each child by id and passes them to the constructor in declaration order.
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
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeText;

public final class ActActivatePartnerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ShapeText stGoActive;

    @NonNull
    public final ShapeText stGoNet;

    @NonNull
    public final AutoToolbar toolbar;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    /**
     * The parameter order must match the call in bind; swapping two same-typed arguments, such as
     * stGoActive and stGoNet or any of the three TextViews, still compiles but wires fields to the
     * wrong views.
     */
    public ActActivatePartnerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivImage, @NonNull ShapeText stGoActive, @NonNull ShapeText stGoNet,
            @NonNull AutoToolbar toolbar, @NonNull TextView tvDelete, @NonNull TextView tvName,
            @NonNull TextView tvStatus) {
        this.rootLayout = rootLayout;
        this.ivImage = ivImage;
        this.stGoActive = stGoActive;
        this.stGoNet = stGoNet;
        this.toolbar = toolbar;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    /**
     * Returns the same object that bind cast from rootView, so getRoot() is identical to the view
     * passed to bind or produced by inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActActivatePartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActActivatePartnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout's own root instead of parent;
        // the manual addView that follows keeps bind working on that root in both cases.
        View root = inflater.inflate(R.layout.act_activate_partner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActActivatePartnerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run in a fixed sequence of seven and the first null stops the search, so if both
        // tv_delete and tv_status are absent only tv_delete is reported.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.st_go_active;
            ShapeText stGoActive = ViewBindings.findChildViewById(rootView, id);
            if (stGoActive == null) {
                break missingId;
            }

            id = R.id.st_go_net;
            ShapeText stGoNet = ViewBindings.findChildViewById(rootView, id);
            if (stGoNet == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; bind on any other root
            // view throws ClassCastException here, after all seven children were found.
            return new ActActivatePartnerBinding((ConstraintLayout) rootView, ivImage, stGoActive,
                    stGoNet, toolbar, tvDelete, tvName, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
