/*
 * Binds the fr_topic layout to typed references for its add container, divider line, list, and two
 * text views. Both inflate overloads end in bind, which looks up the five children in field order.
 * It throws naming the first ID it cannot find; otherwise it casts the root to ConstraintLayout
 * and passes everything to the constructor. The RecyclerView reference lets callers attach an
 * adapter and layout manager straight to rvList.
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

public final class FrTopicBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAdd;

    @NonNull
    public final View line;

    /**
     * Only the view itself is bound; no adapter or layout manager is set here, so the caller must
     * supply both before the list shows items.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvModify;

    public FrTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAdd,
            @NonNull View line, @NonNull RecyclerView rvList, @NonNull TextView tvAdd,
            @NonNull TextView tvModify) {
        this.rootView = rootView;
        this.clAdd = clAdd;
        this.line = line;
        this.rvList = rvList;
        this.tvAdd = tvAdd;
        this.tvModify = tvModify;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflated root; it is attached in the next
        // step and only when attachToParent is true, so a null parent is fine in that case only.
        View root = inflater.inflate(R.layout.fr_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrTopicBinding bind(@NonNull View rootView) {
        // On the first missing view, the block is left with id holding that view's ID.
        int id;
        missingId: {
            // Lookup order here decides which ID is named when several are absent, for example
            // cl_add is reported before tv_modify.
            id = R.id.cl_add;
            ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
            if (clAdd == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_modify;
            TextView tvModify = ViewBindings.findChildViewById(rootView, id);
            if (tvModify == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null, so the constructor never
            // receives a null child; a root that is not a ConstraintLayout still fails at this
            // cast.
            return new FrTopicBinding((ConstraintLayout) rootView, clAdd, line, rvList, tvAdd,
                    tvModify);
        }
        // A missing rv_list, for example, produces "Missing required view with ID:
        // com.landalix.app:id/rv_list".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
