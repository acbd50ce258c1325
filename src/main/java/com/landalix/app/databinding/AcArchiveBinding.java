/*
 * Wraps the ac_archive layout in one object of typed, final view references, so callers reach each
 * view without their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. Bind finds every required child by id in a fixed order and only then calls the
 * constructor. A missing child stops bind at the first gap with a NullPointerException naming that
 * id, so no half-filled instance is returned. Instances hold no state beyond the references set
 * once in the constructor.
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
import com.landalix.app.view.CusImageView;

public final class AcArchiveBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns this same object, so a
   * layout whose root is another type fails in bind with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consAgeAppropriate;

  @NonNull
  public final ConstraintLayout consBirthday;

  @NonNull
  public final ConstraintLayout consName;

  @NonNull
  public final ConstraintLayout consSex;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivArrow4;

  @NonNull
  public final CusImageView ivAvatar;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final TextView tvBirthdayDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  /**
   * Stores the given references unchanged; bind is the path that guarantees they come from one
   * layout and are non-null.
   */
  public AcArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consAgeAppropriate, @NonNull ConstraintLayout consBirthday,
      @NonNull ConstraintLayout consName, @NonNull ConstraintLayout consSex,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3,
      @NonNull ImageView ivArrow4, @NonNull CusImageView ivAvatar, @NonNull AutoToolbar toolbar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvAgeRange, @NonNull TextView tvBirthdayDate, @NonNull TextView tvName,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.consAgeAppropriate = consAgeAppropriate;
    this.consBirthday = consBirthday;
    this.consName = consName;
    this.consSex = consSex;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivArrow4 = ivArrow4;
    this.ivAvatar = ivAvatar;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAgeRange = tvAgeRange;
    this.tvBirthdayDate = tvBirthdayDate;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and gets no LayoutParams from a
   * parent; the caller adds it to a container itself.
   */
  @NonNull
  public static AcArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static AcArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to build the root's LayoutParams; attach stays false
    // here because inflating with attach true returns the parent, not the layout root that bind
    // must receive.
    View root = inflater.inflate(R.layout.ac_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcArchiveBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Lookups run in this order: if cons_age_appropriate and cons_birthday are found but
      // cons_name is not, the break leaves id at R.id.cons_name and the error names that view,
      // even if later ones are also missing.
      id = R.id.cons_age_appropriate;
      // findChildViewById searches the children of rootView, not rootView itself; its generic
      // result is cast to the declared type on assignment, so a view with this id but another
      // class fails here with a ClassCastException.
      ConstraintLayout consAgeAppropriate = ViewBindings.findChildViewById(rootView, id);
      if (consAgeAppropriate == null) {
        break missingId;
      }

      id = R.id.cons_birthday;
      ConstraintLayout consBirthday = ViewBindings.findChildViewById(rootView, id);
      if (consBirthday == null) {
        break missingId;
      }

      id = R.id.cons_name;
      ConstraintLayout consName = ViewBindings.findChildViewById(rootView, id);
      if (consName == null) {
        break missingId;
      }

      id = R.id.cons_sex;
      ConstraintLayout consSex = ViewBindings.findChildViewById(rootView, id);
      if (consSex == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow4;
      ImageView ivArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_age_range;
      TextView tvAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRange == null) {
        break missingId;
      }

      id = R.id.tv_birthday_date;
      TextView tvBirthdayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      return new AcArchiveBinding((ConstraintLayout) rootView, consAgeAppropriate, consBirthday,
          consName, consSex, ivArrow, ivArrow2, ivArrow3, ivArrow4, ivAvatar, toolbar, tv1, tv2,
          tv3, tv4, tvAgeRange, tvBirthdayDate, tvName, tvSex);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
