/*
 * Holds typed references to the views of the ac_manage_list layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload inflates the layout and hands its
 * root to bind; bind can also be called directly on a view tree that is already inflated. bind
 * looks up the list, the refresh layout, the toolbar and two text views by id. If any is absent it
 * throws an exception that names the first missing id, so a binding that was built never holds a
 * null view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcManageListBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns it so the caller can pass
     * it to setContentView or add it to a container.
     */
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final AutoToolbar toolbar;
    @NonNull
    public final TextView tvCheckSubtitle;
    @NonNull
    public final TextView tvCheckTitle;

    public AcManageListBinding(
            ConstraintLayout root,
            RecyclerView rvList,
            SwipeRefreshLayout swipeLayout,
            AutoToolbar toolbar,
            TextView tvCheckSubtitle,
            TextView tvCheckTitle) {
        this.root = root;
        this.rvList = rvList;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
        this.tvCheckSubtitle = tvCheckSubtitle;
        this.tvCheckTitle = tvCheckTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AcManageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcManageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, and the view is added by hand below, so the returned
        // view is always the layout root; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.ac_manage_list, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcManageListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id holding the first view
        // that was not found. If both swipeLayout and toolbar are absent, swipeLayout is reported
        // because it is checked first.
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_check_subtitle;
            TextView tvCheckSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_check_title;
            TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckTitle == null) {
                break missingId;
            }

            return new AcManageListBinding((ConstraintLayout) rootView, rvList, swipeLayout,
                    toolbar, tvCheckSubtitle, tvCheckTitle);
        }
        // getResourceName turns the numeric id into package:type/entry form, so a missing toolbar
        // yields a message ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
