/*
 * Inflates the dialog_vip_renew layout, or wraps a tree already inflated from it, and keeps direct
 * references to its root ConstraintLayout and eight child views so callers skip repeated lookups.
 * Both inflate overloads end in bind, which finds each child by ID in a fixed order and either
 * builds the binding or throws, naming the first ID it could not find. Every field is final and
 * set once by the constructor, so a binding always describes the one view tree it was built from.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

public final class DialogVipRenewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView base;

    @NonNull
    public final ImageView ivBbIcon;

    @NonNull
    public final ShapeText negative;

    @NonNull
    public final ShapeText ok;

    @NonNull
    public final ShapeText positive;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvPrice;

    /**
     * Stores the references without checking them. bind checks that each view exists before
     * calling this, but a direct caller must pass non-null views from the same tree.
     */
    public DialogVipRenewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
            @NonNull ImageView ivBbIcon, @NonNull ShapeText negative, @NonNull ShapeText ok,
            @NonNull ShapeText positive, @NonNull Space space, @NonNull TextView tvOriginPrice,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.base = base;
        this.ivBbIcon = ivBbIcon;
        this.negative = negative;
        this.ok = ok;
        this.positive = positive;
        this.space = space;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipRenewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout parameters are not applied, and false leaves
        // the root detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipRenewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout root itself rather than
        // parent, which here only supplies layout parameters. When attachToParent is true, parent
        // must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_vip_renew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipRenewBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        // The first failed lookup breaks out of this block. For example, if R.id.negative is
        // absent, ok, positive, space and both price views are never searched, and the error names
        // negative.
        missingId: {
            id = R.id.base;
            ImageView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.iv_bb_icon;
            ImageView ivBbIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBbIcon == null) {
                break missingId;
            }

            id = R.id.negative;
            ShapeText negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.ok;
            ShapeText ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.positive;
            ShapeText positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_origin_price;
            TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout; any other root type throws
            // ClassCastException at this cast.
            return new DialogVipRenewBinding((ConstraintLayout) rootView, base, ivBbIcon, negative,
                    ok, positive, space, tvOriginPrice, tvPrice);
        }
        // Reports the ID by resource name, such as "com.landalix.app:id/tv_price", rather than by
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
