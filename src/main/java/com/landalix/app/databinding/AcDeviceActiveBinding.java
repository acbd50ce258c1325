/*
 * Binds the ac_device_active layout: a ConstraintLayout root with five required children, namely a
 * CusImageView, a VerificationCodeView, an AutoToolbar and two TextViews. inflate inflates the
 * layout and passes the root to bind. bind finds each child by id and builds the binding through
 * the constructor. Every field is final and non-null once the binding exists.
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
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.CusImageView;
import com.landalix.app.view.code.VerificationCodeView;

public final class AcDeviceActiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final VerificationCodeView etCode;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  public AcDeviceActiveBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView civImg,
      @NonNull VerificationCodeView etCode, @NonNull AutoToolbar toolbar, @NonNull TextView tvName,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.etCode = etCode;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDeviceActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params but is never attached to during inflation. When
   * attachToParent is true, the root is added by hand, which requires a non-null parent.
   */
  @NonNull
  public static AcDeviceActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_device_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in field order. If civ_img is present but et_code is absent, the method
   * throws after the second lookup, naming et_code, and toolbar, tv_name and tv_tips are not
   * searched.
   */
  @NonNull
  public static AcDeviceActiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The lookup is typed to the custom VerificationCodeView class. A view with this id of
      // another class makes the assignment throw ClassCastException, not the missing-view
      // exception.
      VerificationCodeView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached when all five views are found. The root cast needs the layout's top element
      // to be a ConstraintLayout.
      return new AcDeviceActiveBinding((ConstraintLayout) rootView, civImg, etCode, toolbar, tvName,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
