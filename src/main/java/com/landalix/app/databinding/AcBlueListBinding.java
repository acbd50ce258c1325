/*
 * Binds the ac_blue_list layout: inflate builds the tree from that resource and passes its root to
 * bind, which looks up each required child by id and returns an instance only when all are found.
 * The instance just holds the root and those children as final references that do not change after
 * construction.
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

public final class AcBlueListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeText stList;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvCheckSubtitle;

  @NonNull
  public final TextView tvCheckTitle;

  public AcBlueListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull ShapeText stList, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvCheckSubtitle, @NonNull TextView tvCheckTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.stList = stList;
    this.toolbar = toolbar;
    this.tvCheckSubtitle = tvCheckSubtitle;
    this.tvCheckTitle = tvCheckTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBlueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBlueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root even when a parent is
    // given; the parent is still used for the root's LayoutParams.
    View root = inflater.inflate(R.layout.ac_blue_list, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBlueListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name the missing one.
    int id;
    missingId: {
      // The first null result ends the block with id still set to that view; with rv_list and
      // st_list present but toolbar absent, the thrown message names toolbar.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.st_list;
      ShapeText stList = ViewBindings.findChildViewById(rootView, id);
      if (stList == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout, and it is done only after
      // all five lookups have succeeded.
      return new AcBlueListBinding((ConstraintLayout) rootView, rvList, stList, toolbar,
          tvCheckSubtitle, tvCheckTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
