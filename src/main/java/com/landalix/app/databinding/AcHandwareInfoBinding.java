/*
 * Wraps the views of the R.layout.ac_handware_info layout in one object whose public fields give
 * typed access to fourteen child views under a ConstraintLayout root. Callers either use one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks each child up by id in a fixed order and calls the constructor only when every
 * lookup succeeds, so an instance returned by bind never holds a null field. A missing child
 * instead ends in a NullPointerException naming that child's resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeText;
import com.airbnb.lottie.LottieAnimationView;

public final class AcHandwareInfoBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind fills it by casting the view it is
   * given, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aeIcon;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final ImageView ivGj;

  @NonNull
  public final NestedScrollView nsvUpdate;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final ShapeText tvCancel;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvCurContent;

  @NonNull
  public final TextView tvCurTitle;

  @NonNull
  public final TextView tvCurVersion;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final ShapeText tvOk;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores each view exactly as given, without checks; the no-null guarantee comes from bind,
   * which calls this only after all fourteen lookups have returned a view.
   */
  public AcHandwareInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aeIcon, @NonNull ConstraintLayout clUpdate,
      @NonNull ImageView ivGj, @NonNull NestedScrollView nsvUpdate, @NonNull AutoToolbar toolbar,
      @NonNull ShapeText tvCancel, @NonNull TextView tvCheckTitle, @NonNull TextView tvCurContent,
      @NonNull TextView tvCurTitle, @NonNull TextView tvCurVersion, @NonNull TextView tvNewVersion,
      @NonNull ShapeText tvOk, @NonNull TextView tvTip2, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.aeIcon = aeIcon;
    this.clUpdate = clUpdate;
    this.ivGj = ivGj;
    this.nsvUpdate = nsvUpdate;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvCheckTitle = tvCheckTitle;
    this.tvCurContent = tvCurContent;
    this.tvCurTitle = tvCurTitle;
    this.tvCurVersion = tvCurVersion;
    this.tvNewVersion = tvNewVersion;
    this.tvOk = tvOk;
    this.tvTip2 = tvTip2;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHandwareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and nothing is attached, so the caller must add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHandwareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is the view bind must search and cast; the parent is still passed so the
    // root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.ac_handware_info, parent, false);
    // Attaching is done here by hand instead, so a true flag needs a non-null parent to add to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHandwareInfoBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it identifies the first
    // child, in lookup order, that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error lines below, skipping the
    // constructor. For example, if tv_cancel is absent, the five lookups before it succeed, id is
    // left at R.id.tv_cancel, and the message names that resource even if later views are missing
    // too.
    missingId: {
      id = R.id.ae_icon;
      // findChildViewById searches the children of rootView and returns null when no view carries
      // the id.
      LottieAnimationView aeIcon = ViewBindings.findChildViewById(rootView, id);
      if (aeIcon == null) {
        break missingId;
      }

      id = R.id.cl_update;
      ConstraintLayout clUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.iv_gj;
      ImageView ivGj = ViewBindings.findChildViewById(rootView, id);
      if (ivGj == null) {
        break missingId;
      }

      id = R.id.nsv_update;
      NestedScrollView nsvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (nsvUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeText tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_title;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_cur_content;
      TextView tvCurContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurContent == null) {
        break missingId;
      }

      id = R.id.tv_cur_title;
      TextView tvCurTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTitle == null) {
        break missingId;
      }

      id = R.id.tv_cur_version;
      TextView tvCurVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeText tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast requires rootView itself to
      // be a ConstraintLayout.
      return new AcHandwareInfoBinding((ConstraintLayout) rootView, aeIcon, clUpdate, ivGj,
          nsvUpdate, toolbar, tvCancel, tvCheckTitle, tvCurContent, tvCurTitle, tvCurVersion,
          tvNewVersion, tvOk, tvTip2, tvTips);
    }
    // Runs only after a break; getResourceName turns the stored numeric id into its full resource
    // name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
