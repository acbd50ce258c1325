/*
 * Wraps the ac_welcome layout so callers reach its root ConstraintLayout and three child views
 * through final fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves each child by id and, within this class, is the only
 * source of the constructor's arguments. A caller can also call bind directly on a tree that is
 * already inflated.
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
import com.landalix.app.view.ShapeText;

public final class AcWelcomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView base;

    @NonNull
    public final ShapeText tvOpen;

    @NonNull
    public final TextView tvVersion;

    /**
     * Stores the views as given without checking them; bind passes only non-null lookups, but
     * direct callers must keep the non-null contract themselves.
     */
    public AcWelcomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView base,
            @NonNull ShapeText tvOpen, @NonNull TextView tvVersion) {
        this.rootLayout = rootLayout;
        this.base = base;
        this.tvOpen = tvOpen;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view, so the addView below decides attachment; attachToParent
        // true with a null parent fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.ac_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcWelcomeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.base;
            ImageView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.tv_open;
            ShapeText tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            return new AcWelcomeBinding((ConstraintLayout) rootView, base, tvOpen, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
