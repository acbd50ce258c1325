/*
 * Binds the views of the dialog_remove_device layout to final fields. inflate builds the tree from
 * the layout resource and passes the root to bind, which must find all five children before
 * calling the constructor. Child lookups run in the same order as the constructor parameters, so
 * the first absent child in that order is the one reported. The two action views differ in type:
 * negative is a ShapeText while positive is a plain TextView.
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

public final class DialogRemoveDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJb;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView tvJcTips;

  public DialogRemoveDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivJb,
      @NonNull ShapeText negative, @NonNull TextView positive, @NonNull TextView tvJc,
      @NonNull TextView tvJcTips) {
    this.rootView = rootView;
    this.ivJb = ivJb;
    this.negative = negative;
    this.positive = positive;
    this.tvJc = tvJc;
    this.tvJcTips = tvJcTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container, leaving the root detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attaching in one place. A null
    // parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_remove_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveDeviceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If iv_jb is absent, the block exits right away with id still set to R.id.iv_jb, and no
      // later child is looked up.
      id = R.id.iv_jb;
      ImageView ivJb = ViewBindings.findChildViewById(rootView, id);
      if (ivJb == null) {
        break missingId;
      }

      id = R.id.negative;
      ShapeText negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tv_jc;
      TextView tvJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJc == null) {
        break missingId;
      }

      id = R.id.tv_jc_tips;
      TextView tvJcTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJcTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, since bind
      // accepts any View.
      return new DialogRemoveDeviceBinding((ConstraintLayout) rootView, ivJb, negative, positive,
          tvJc, tvJcTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
