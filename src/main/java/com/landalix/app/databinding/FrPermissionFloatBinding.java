/*
 * Binds the fr_permission_float layout, whose only required child is the st_tips view, to a typed
 * reference. Both inflate overloads end in bind, which throws naming the missing ID if st_tips is
 * absent and otherwise casts the given root to ConstraintLayout.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

public final class FrPermissionFloatBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeText stTips;

    public FrPermissionFloatBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText stTips) {
        this.rootView = rootView;
        this.stTips = stTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrPermissionFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrPermissionFloatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent only supplies layout params here; attaching happens
        // below when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fr_permission_float, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrPermissionFloatBinding bind(@NonNull View rootView) {
        String missingId;
        int id = R.id.st_tips;
        ShapeText stTips = ViewBindings.findChildViewById(rootView, id);
        // With a single required view no labeled block is needed, and the failure is reported
        // right where the lookup fails.
        if (stTips == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FrPermissionFloatBinding((ConstraintLayout) rootView, stTips);
    }
}
