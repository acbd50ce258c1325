/*
 * Gives typed access to the views of the ac_wake_up layout: an image, a toolbar, three text views
 * and a ShapeText. inflate creates the view tree and hands it to bind. bind looks up the six ids
 * in order and returns a new instance only when all are present; otherwise it throws a
 * NullPointerException that names the first one missing.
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

public final class AcWakeUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final ShapeText tvOk;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTips;

  /**
   * Keeps each reference in a final field. bind only calls this with non-null views, and other
   * callers have to keep that rule for the NonNull annotations to hold.
   */
  public AcWakeUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvCheckTitle, @NonNull ShapeText tvOk,
      @NonNull TextView tvTip2, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.toolbar = toolbar;
    this.tvCheckTitle = tvCheckTitle;
    this.tvOk = tvOk;
    this.tvTip2 = tvTip2;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view with a null parent, so the root's layout attributes are not applied.
   */
  @NonNull
  public static AcWakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the layout root itself. Attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.ac_wake_up, parent, false);
    // parent must not be null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWakeUpBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that a failed lookup can be reported by name.
    int id;
    // The first lookup that returns null breaks to the error path, skipping later checks. With
    // both tv_tip2 and tv_tips absent, only tv_tip2 is reported.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_check_title;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      // The result is cast to ShapeText. If the view with this id is a plain TextView, this line
      // throws ClassCastException rather than the missing-view error.
      ShapeText tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded.
      return new AcWakeUpBinding((ConstraintLayout) rootView, ivImg, toolbar, tvCheckTitle, tvOk,
          tvTip2, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
