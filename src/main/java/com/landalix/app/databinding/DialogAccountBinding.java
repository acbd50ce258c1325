/*
 * Binds the dialog_account layout, exposing its root ConstraintLayout and six children: a
 * ShapeView, three TextViews and two plain View instances. inflate creates the tree and delegates
 * to bind. bind resolves the six ids in order and throws on the first absent one, so a returned
 * binding has every field set.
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
import com.landalix.app.view.ShapeView;

public final class DialogAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeView base;

    @NonNull
    public final TextView close;

    /**
     * Declared as plain View, so any view type under the line id is accepted and no cast failure
     * can occur for it; callers need their own cast to reach subclass methods.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvZx;

    /**
     * Arguments are stored positionally; line and line2 share type View, and close, tvExit and
     * tvZx share TextView, so a wrong order compiles silently.
     */
    public DialogAccountBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeView base,
            @NonNull TextView close, @NonNull View line, @NonNull View line2,
            @NonNull TextView tvExit, @NonNull TextView tvZx) {
        this.rootLayout = rootLayout;
        this.base = base;
        this.close = close;
        this.line = line;
        this.line2 = line2;
        this.tvExit = tvExit;
        this.tvZx = tvZx;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached to parent only when attachToParent is true; otherwise the caller places
     * getRoot() itself.
     */
    @NonNull
    public static DialogAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccountBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.base;
            ShapeView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // line and line2 are distinct ids, so each must exist; a layout holding only one of
            // them fails here or at the next lookup.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tv_zx;
            TextView tvZx = ViewBindings.findChildViewById(rootView, id);
            if (tvZx == null) {
                break missingId;
            }

            return new DialogAccountBinding((ConstraintLayout) rootView, base, close, line, line2,
                    tvExit, tvZx);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
