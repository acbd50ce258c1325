/*
 * Binds the ac_login layout: a root ConstraintLayout with sixteen children found by ID. The
 * children include six ImageViews, a nested ConstraintLayout, a SwitchCompat, an AutoToolbar, four
 * TextViews and three views kept as plain View. bind looks them up one by one in field order and
 * builds the binding only if all sixteen exist; otherwise it throws, naming the first missing ID.
 * The inflate overloads only create the view tree and pass its root to bind, so every entry point
 * gets the same checks.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  /**
   * A second ConstraintLayout found under the root; it is a different view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout consThirdLogin;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLoginGoogle;

  @NonNull
  public final ImageView ivLoginPhone;

  /**
   * Stored as plain View, so left, right and viewCheck offer only View methods without a cast, and
   * any view type with these IDs passes the lookup.
   */
  @NonNull
  public final View left;

  @NonNull
  public final View right;

  @NonNull
  public final SwitchCompat switchEnv;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvEmailLogin;

  @NonNull
  public final TextView tvJoinWith;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final View viewCheck;

  /**
   * The parameters are positional and many share a type (six ImageViews, three Views, four
   * TextViews). Swapping two of them still compiles and silently wires the wrong view to a field.
   */
  public AcLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ConstraintLayout consThirdLogin, @NonNull ImageView ivCheck,
      @NonNull ImageView ivEmailIcon, @NonNull ImageView ivImg, @NonNull ImageView ivLoginGoogle,
      @NonNull ImageView ivLoginPhone, @NonNull View left, @NonNull View right,
      @NonNull SwitchCompat switchEnv, @NonNull AutoToolbar toolbar, @NonNull TextView tvEmailLogin,
      @NonNull TextView tvJoinWith, @NonNull TextView tvLogin, @NonNull TextView tvXieyi,
      @NonNull View viewCheck) {
    this.rootView = rootView;
    this.base = base;
    this.consThirdLogin = consThirdLogin;
    this.ivCheck = ivCheck;
    this.ivEmailIcon = ivEmailIcon;
    this.ivImg = ivImg;
    this.ivLoginGoogle = ivLoginGoogle;
    this.ivLoginPhone = ivLoginPhone;
    this.left = left;
    this.right = right;
    this.switchEnv = switchEnv;
    this.toolbar = toolbar;
    this.tvEmailLogin = tvEmailLogin;
    this.tvJoinWith = tvJoinWith;
    this.tvLogin = tvLogin;
    this.tvXieyi = tvXieyi;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root are not turned into LayoutParams
    // until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root itself. When attachToParent
    // is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.ac_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With sixteen lookups in sequence, the reported ID depends on position. If both iv_img and
    // switch_env are missing, only iv_img appears in the message, and switch_env is reported only
    // once iv_img is found.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cons_third_login;
      ConstraintLayout consThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (consThirdLogin == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_email_icon;
      ImageView ivEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_login_google;
      ImageView ivLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogle == null) {
        break missingId;
      }

      id = R.id.iv_login_phone;
      ImageView ivLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginPhone == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.switch_env;
      SwitchCompat switchEnv = ViewBindings.findChildViewById(rootView, id);
      if (switchEnv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_email_login;
      TextView tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLogin == null) {
        break missingId;
      }

      id = R.id.tv_join_with;
      TextView tvJoinWith = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinWith == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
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

      // The root is cast only after all sixteen children are found; a root of another type fails
      // with ClassCastException, not the missing-view message.
      return new AcLoginBinding((ConstraintLayout) rootView, base, consThirdLogin, ivCheck,
          ivEmailIcon, ivImg, ivLoginGoogle, ivLoginPhone, left, right, switchEnv, toolbar,
          tvEmailLogin, tvJoinWith, tvLogin, tvXieyi, viewCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example "Missing required
    // view with ID: " then package:id/view_check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
