/*
 * Gives typed access to the views of the ac_register layout: a ConstraintLayout root with
 * twenty-two required children. These are four EditText fields, three ImageView fields, four
 * ShapeView fields, five TextView fields, four plain View fields, a Space and an AutoToolbar.
 * inflate either detaches or attaches the new root and then hands it to bind, which finds every
 * child by id before creating an instance. A returned binding therefore never has an unset field.
 * It keeps no state beyond those final references.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeView;

public final class AcRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  /**
   * etPwd2, ivEye2, svPwd2 and vEye2 come from the ids et_pwd_2, iv_eye_2, sv_pwd_2 and v_eye_2.
   * These differ from the ids of etPwd, ivEye, svPwd and vEye only by the _2 suffix, so a change
   * to one id of a pair leaves the other untouched.
   */
  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEye2;

  @NonNull
  public final View line;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView stRegister;

  @NonNull
  public final ShapeView svCode;

  @NonNull
  public final ShapeView svPhone;

  @NonNull
  public final ShapeView svPwd;

  @NonNull
  public final ShapeView svPwd2;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final View vEye;

  @NonNull
  public final View vEye2;

  @NonNull
  public final View viewCheck;

  /**
   * Takes the views in the same order bind finds them, followed by the root first; nothing here
   * checks for null, so only bind guarantees the non-null fields.
   */
  public AcRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull EditText etPwd2,
      @NonNull ImageView ivCheck, @NonNull ImageView ivEye, @NonNull ImageView ivEye2,
      @NonNull View line, @NonNull Space space, @NonNull TextView stRegister,
      @NonNull ShapeView svCode, @NonNull ShapeView svPhone, @NonNull ShapeView svPwd,
      @NonNull ShapeView svPwd2, @NonNull AutoToolbar toolbar, @NonNull TextView tvArea,
      @NonNull TextView tvCode, @NonNull TextView tvLogo, @NonNull TextView tvXieyi,
      @NonNull View vEye, @NonNull View vEye2, @NonNull View viewCheck) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.ivCheck = ivCheck;
    this.ivEye = ivEye;
    this.ivEye2 = ivEye2;
    this.line = line;
    this.space = space;
    this.stRegister = stRegister;
    this.svCode = svCode;
    this.svPhone = svPhone;
    this.svPwd = svPwd;
    this.svPwd2 = svPwd2;
    this.toolbar = toolbar;
    this.tvArea = tvArea;
    this.tvCode = tvCode;
    this.tvLogo = tvLogo;
    this.tvXieyi = tvXieyi;
    this.vEye = vEye;
    this.vEye2 = vEye2;
    this.viewCheck = viewCheck;
  }

  /**
   * Gives back the root that bind was called with, which owns all twenty-two child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout params from a container
   * until someone adds it to one.
   */
  @NonNull
  public static AcRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false but a real parent still builds layout params for that
   * parent; addView then attaches explicitly. attachToParent set to true with a null parent makes
   * parent.addView throw a NullPointerException.
   */
  @NonNull
  public static AcRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same tree whether or not the root was just attached, since the lookups search
    // only below root.
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and only the first missing view is reported. If both et_pwd
   * and tv_code are absent, et_pwd is checked earlier, so the loop breaks with id equal to
   * R.id.et_pwd and tv_code is never reached. Keeping the id assignment before each lookup is what
   * makes the message name the right view.
   */
  @NonNull
  public static AcRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // The _2 ids are looked up right after their unsuffixed partners, so a missing et_pwd_2 is
      // reported before any image or shape view.
      id = R.id.et_pwd_2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.st_register;
      TextView stRegister = ViewBindings.findChildViewById(rootView, id);
      if (stRegister == null) {
        break missingId;
      }

      id = R.id.sv_code;
      ShapeView svCode = ViewBindings.findChildViewById(rootView, id);
      if (svCode == null) {
        break missingId;
      }

      id = R.id.sv_phone;
      ShapeView svPhone = ViewBindings.findChildViewById(rootView, id);
      if (svPhone == null) {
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

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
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

      id = R.id.view_check;
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the NullPointerException below when rootView is not a
      // ConstraintLayout.
      return new AcRegisterBinding((ConstraintLayout) rootView, etCode, etPhone, etPwd, etPwd2,
          ivCheck, ivEye, ivEye2, line, space, stRegister, svCode, svPhone, svPwd, svPwd2, toolbar,
          tvArea, tvCode, tvLogo, tvXieyi, vEye, vEye2, viewCheck);
    }
    // Only a break reaches here; the numeric id is converted to its resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
