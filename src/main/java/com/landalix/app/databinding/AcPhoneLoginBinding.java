/*
 * Gives typed access to the views of the ac_phone_login layout: a ConstraintLayout root with
 * eleven required children, among them a CountryCodePicker, an EditText, an ImageView, a Space, a
 * ShapeView, an AutoToolbar and several TextView and plain View children. Both inflate methods end
 * in bind, and a caller that already holds an inflated root can call bind directly. bind builds an
 * instance only when every child is found, so each field of a returned binding is set. After
 * construction the object holds only these final references.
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
import com.ak.ui.CountryCodePicker;

public final class AcPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final View line;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView stLogin;

  @NonNull
  public final ShapeView svPhone;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final View viewCheck;

  /**
   * Stores the views without checking them; bind has already proved each one non-null, so a caller
   * using this constructor directly must keep that rule.
   */
  public AcPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull EditText etPhone, @NonNull ImageView ivCheck, @NonNull View line,
      @NonNull Space space, @NonNull TextView stLogin, @NonNull ShapeView svPhone,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvLogo, @NonNull TextView tvXieyi,
      @NonNull View viewCheck) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.ivCheck = ivCheck;
    this.line = line;
    this.space = space;
    this.stLogin = stLogin;
    this.svPhone = svPhone;
    this.toolbar = toolbar;
    this.tvLogo = tvLogo;
    this.tvXieyi = tvXieyi;
    this.viewCheck = viewCheck;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the view that contains every other
   * field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot give the root layout params from a container, and the root
   * is not attached anywhere.
   */
  @NonNull
  public static AcPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so that the root's layout params are built for it, and
   * attaching is done by hand below. When attachToParent is true, parent must not be null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static AcPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child below rootView in a fixed order. id is reassigned before each lookup, so
   * when a lookup returns null the break leaves id naming that view. For example, if et_phone is
   * absent, id still holds R.id.et_phone, and the message is "Missing required view with ID: "
   * followed by its name in package:type/entry form.
   */
  @NonNull
  public static AcPhoneLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      id = R.id.st_login;
      TextView stLogin = ViewBindings.findChildViewById(rootView, id);
      if (stLogin == null) {
        break missingId;
      }

      id = R.id.sv_phone;
      ShapeView svPhone = ViewBindings.findChildViewById(rootView, id);
      if (svPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.view_check;
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new AcPhoneLoginBinding((ConstraintLayout) rootView, ccp, etPhone, ivCheck, line,
          space, stLogin, svPhone, toolbar, tvLogo, tvXieyi, viewCheck);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
