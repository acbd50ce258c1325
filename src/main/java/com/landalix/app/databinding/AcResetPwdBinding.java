/*
 * Binds the ac_reset_pwd layout: a ConstraintLayout root with thirteen required children, namely
 * two EditText fields, two ImageView fields, two ShapeView fields, four TextView fields, two plain
 * View fields and an AutoToolbar. Both inflate methods end in bind, which searches below the root
 * for every child by id and creates an instance only when all are found. Each field of a returned
 * binding is therefore set. The instance holds only final view references.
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
import com.landalix.app.view.ShapeView;

public final class AcResetPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwd;

  /**
   * Each _2 field pairs with the unsuffixed field of the same kind; bind reads them from ids that
   * differ only by the _2 suffix, such as et_pwd and et_pwd_2.
   */
  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEye2;

  @NonNull
  public final TextView stPwd;

  @NonNull
  public final ShapeView svPwd;

  @NonNull
  public final ShapeView svPwd2;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vEye;

  @NonNull
  public final View vEye2;

  /**
   * Copies the references without checking them; only bind guarantees that none is null.
   */
  public AcResetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPwd,
      @NonNull EditText etPwd2, @NonNull ImageView ivEye, @NonNull ImageView ivEye2,
      @NonNull TextView stPwd, @NonNull ShapeView svPwd, @NonNull ShapeView svPwd2,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvPhone, @NonNull TextView tvTip2,
      @NonNull TextView tvTips, @NonNull View vEye, @NonNull View vEye2) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.ivEye = ivEye;
    this.ivEye2 = ivEye2;
    this.stPwd = stPwd;
    this.svPwd = svPwd;
    this.svPwd2 = svPwd2;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
    this.tvTip2 = tvTip2;
    this.tvTips = tvTips;
    this.vEye = vEye;
    this.vEye2 = vEye2;
  }

  /**
   * Returns the root that bind was given, the container of all thirteen child views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root has no container layout params yet.
   */
  @NonNull
  public static AcResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToRoot false gives the root layout params built for
   * that parent without attaching it; attaching is done below only on request. If attachToParent
   * is true while parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static AcResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen children in a fixed order and stops at the first one missing. For
   * example, if tv_tip_2 and v_eye are both absent, tv_tip_2 comes first, so id is left at
   * R.id.tv_tip_2 and only that view is named in the exception. Setting id before each lookup is
   * what keeps the reported id correct.
   */
  @NonNull
  public static AcResetPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_eye_2;
      ImageView ivEye2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEye2 == null) {
        break missingId;
      }

      id = R.id.st_pwd;
      TextView stPwd = ViewBindings.findChildViewById(rootView, id);
      if (stPwd == null) {
        break missingId;
      }

      id = R.id.sv_pwd;
      ShapeView svPwd = ViewBindings.findChildViewById(rootView, id);
      if (svPwd == null) {
        break missingId;
      }

      id = R.id.sv_pwd_2;
      ShapeView svPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (svPwd2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      id = R.id.v_eye;
      View vEye = ViewBindings.findChildViewById(rootView, id);
      if (vEye == null) {
        break missingId;
      }

      id = R.id.v_eye_2;
      View vEye2 = ViewBindings.findChildViewById(rootView, id);
      if (vEye2 == null) {
        break missingId;
      }

      // A ClassCastException comes from this cast if rootView is found to hold every child but is
      // not a ConstraintLayout.
      return new AcResetPwdBinding((ConstraintLayout) rootView, etPwd, etPwd2, ivEye, ivEye2, stPwd,
          svPwd, svPwd2, toolbar, tvPhone, tvTip2, tvTips, vEye, vEye2);
    }
    // Reached only through a break; the numeric id becomes its resource name so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
