/*
 * Binds the act_nfc layout, exposing its root ConstraintLayout, a ShapeText, a RecyclerView, an
 * AutoToolbar and a TextView as final fields. The inflate overloads create the view tree and pass
 * it to bind. bind resolves the four children by id and constructs the binding only if all are
 * present.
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
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeText;

public final class ActNfcBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeText bnTouch;

    /**
     * Only the RecyclerView reference is held; no adapter is set here, so the caller supplies one
     * before the list can show items.
     */
    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final AutoToolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    public ActNfcBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeText bnTouch,
            @NonNull RecyclerView rvData, @NonNull AutoToolbar toolbar, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.bnTouch = bnTouch;
        this.rvData = rvData;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActNfcBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes produce no LayoutParams until some
        // container adds getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActNfcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_nfc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActNfcBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.bn_touch;
            // findChildViewById searches the descendants of rootView, not rootView itself, so an
            // id placed on the root would not be found and would be reported as missing.
            ShapeText bnTouch = ViewBindings.findChildViewById(rootView, id);
            if (bnTouch == null) {
                break missingId;
            }

            id = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActNfcBinding((ConstraintLayout) rootView, bnTouch, rvData, toolbar, tvTitle);
        }
        // With all four lookups succeeding the return exits first, so this point is reached only
        // through a break, when one child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
