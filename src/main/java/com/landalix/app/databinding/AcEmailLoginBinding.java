/*
 * Gives typed access to the views of the ac_email_login layout. inflate builds the tree and passes
 * it to bind, which finds eight required views under the root by id, in order, and constructs the
 * binding from them and the root. The first missing id stops the lookups and is named in a
 * NullPointerException. The root must be a ConstraintLayout for the final cast to succeed.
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

public final class AcEmailLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCheck;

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

  /**
   * Typed as a plain View, so bind accepts a view of any class under R.id.view_check.
   */
  @NonNull
  public final View viewCheck;

  public AcEmailLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone,
      @NonNull ImageView ivCheck, @NonNull TextView stLogin, @NonNull ShapeView svPhone,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvLogo, @NonNull TextView tvXieyi,
      @NonNull View viewCheck) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivCheck = ivCheck;
    this.stLogin = stLogin;
    this.svPhone = svPhone;
    this.toolbar = toolbar;
    this.tvLogo = tvLogo;
    this.tvXieyi = tvXieyi;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static AcEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens in the next step, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcEmailLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run in field order. For example, if sv_phone is absent, et_phone, iv_check and
    // st_login are found, the fourth lookup breaks out with id still R.id.sv_phone, and the throw
    // below names that view.
    missingId: {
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

      // This cast fails with a ClassCastException unless the root given to bind is a
      // ConstraintLayout.
      return new AcEmailLoginBinding((ConstraintLayout) rootView, etPhone, ivCheck, stLogin, svPhone,
          toolbar, tvLogo, tvXieyi, viewCheck);
    }
    // Reached only through a break, so id is always the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
