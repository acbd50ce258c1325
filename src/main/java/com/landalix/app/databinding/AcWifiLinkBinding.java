/*
 * Binds the ac_wifi_link layout: its root ConstraintLayout plus nine children, each exposed as a
 * non-null final field. The children are an EditText, an ImageView, two ShapeText views, an
 * AutoToolbar and four TextViews. inflate builds the tree from the layout resource and delegates
 * to bind. bind looks the nine ids up in a fixed order and either returns a fully populated
 * binding or throws, so no partially filled instance comes out of it.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class AcWifiLinkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as EditText, so the view under et_pwd must be an EditText or a subclass; a different
     * type fails with a ClassCastException during bind rather than producing null.
     */
    @NonNull
    public final EditText etPwd;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ShapeText stSelectWifi;

    @NonNull
    public final ShapeText svPwd;

    @NonNull
    public final AutoToolbar toolbar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWifiName;

    public AcWifiLinkBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText etPwd,
            @NonNull ImageView ivEdit, @NonNull ShapeText stSelectWifi, @NonNull ShapeText svPwd,
            @NonNull AutoToolbar toolbar, @NonNull TextView tvContent, @NonNull TextView tvOk,
            @NonNull TextView tvTitle, @NonNull TextView tvWifiName) {
        this.rootLayout = rootLayout;
        this.etPwd = etPwd;
        this.ivEdit = ivEdit;
        this.stSelectWifi = stSelectWifi;
        this.svPwd = svPwd;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.tvWifiName = tvWifiName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AcWifiLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no LayoutParams at inflation, so
        // the container that later receives getRoot() supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcWifiLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_wifi_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcWifiLinkBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each break leaves id holding the id of the lookup that just failed, so the code after
        // the block reports that view; if et_pwd and iv_edit are present but st_select_wifi is
        // absent, id is R.id.st_select_wifi when the block exits.
        missingId: {
            id = R.id.et_pwd;
            EditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.st_select_wifi;
            ShapeText stSelectWifi = ViewBindings.findChildViewById(rootView, id);
            if (stSelectWifi == null) {
                break missingId;
            }

            id = R.id.sv_pwd;
            ShapeText svPwd = ViewBindings.findChildViewById(rootView, id);
            if (svPwd == null) {
                break missingId;
            }

            // The toolbar id is shared with other bindings in this package, but lookups run only
            // beneath this rootView, so another layout's toolbar does not interfere.
            id = R.id.toolbar;
            AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name;
            TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiName == null) {
                break missingId;
            }

            return new AcWifiLinkBinding((ConstraintLayout) rootView, etPwd, ivEdit, stSelectWifi,
                    svPwd, toolbar, tvContent, tvOk, tvTitle, tvWifiName);
        }
        // getResourceName turns the integer id into a name of the form package:id/entry, so the
        // message names the missing view, e.g. ending in id/st_select_wifi.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
