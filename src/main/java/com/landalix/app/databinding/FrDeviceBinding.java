/*
 * Gives typed access to the views of the fr_device layout. Either inflate overload inflates that
 * layout and passes the root to bind. bind looks up five required children by id and builds the
 * binding only when all are found. Otherwise it throws, naming the first missing id.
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

public final class FrDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoll;

  @NonNull
  public final ShapeText stAddDevice;

  @NonNull
  public final ShapeText stManageDevice;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvTips;

  public FrDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDoll,
      @NonNull ShapeText stAddDevice, @NonNull ShapeText stManageDevice,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivDoll = ivDoll;
    this.stAddDevice = stAddDevice;
    this.stManageDevice = stManageDevice;
    this.toolbar = toolbar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the inflater
    // from attaching. Attachment happens below, so bind always receives this root. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fr_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDeviceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If iv_doll is found but st_add_device
    // is not, id ends as st_add_device and the last three are never searched.
    missingId: {
      id = R.id.iv_doll;
      ImageView ivDoll = ViewBindings.findChildViewById(rootView, id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.st_add_device;
      ShapeText stAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (stAddDevice == null) {
        break missingId;
      }

      id = R.id.st_manage_device;
      ShapeText stManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (stManageDevice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even after every
      // child was found.
      return new FrDeviceBinding((ConstraintLayout) rootView, ivDoll, stAddDevice, stManageDevice,
          toolbar, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
