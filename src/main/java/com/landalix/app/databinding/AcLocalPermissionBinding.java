/*
 * Binds the ac_local_permission layout. It exposes the root ConstraintLayout together with an
 * ImageView, an AutoToolbar, a ShapeText held as tvNext, and two TextViews. bind searches for each
 * of the five child IDs and throws at the first one that is absent; inflate only creates the tree
 * and calls bind.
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

public final class AcLocalPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final ShapeText tvNext;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  public AcLocalPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTips,
      @NonNull AutoToolbar toolbar, @NonNull ShapeText tvNext, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLocalPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLocalPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent is, so inflate returns the layout's root rather
    // than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.ac_local_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLocalPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The checks go iv_tips, toolbar, tv_next, tv_tips, tv_title. A layout lacking both tv_next
    // and tv_tips fails on tv_next.
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeText tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AcLocalPermissionBinding((ConstraintLayout) rootView, ivTips, toolbar, tvNext,
          tvTips, tvTitle);
    }
    // The name is resolved only on the failure path, so a successful bind does no extra resource
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
