/*
 * Binds the eight child views of the dialog_device_id layout to final fields and exposes the
 * ConstraintLayout root through getRoot. The inflate methods inflate that layout and then pass the
 * result to bind. bind looks up each id in turn and throws NullPointerException naming the first
 * one that is missing. The field types are not uniform: negative and stNumber are ShapeText, while
 * positive and the other texts are plain TextViews, and bind's typed lookups require the layout to
 * use matching classes.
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

public final class DialogDeviceIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ShapeText negative;

  /**
   * Typed as TextView, unlike the ShapeText negative. If the layout changes either class, this
   * type must change with it, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final TextView positive;

  @NonNull
  public final ShapeText stNumber;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvPw;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references unchecked. bind calls it only after all eight lookups succeed.
   */
  public DialogDeviceIdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ShapeText negative, @NonNull TextView positive, @NonNull ShapeText stNumber,
      @NonNull TextView tvLook, @NonNull TextView tvPw, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.negative = negative;
    this.positive = positive;
    this.stNumber = stNumber;
    this.tvLook = tvLook;
    this.tvPw = tvPw;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached here. Attaching happens only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceIdBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id.
    int id;
    // The ids are checked in name order, and only the first missing one is ever reported, even
    // when several are absent. Example: if iv_img is missing, the block ends at the first step
    // with id equal to R.id.iv_img, and the other seven views are not looked up.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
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

      id = R.id.st_number;
      ShapeText stNumber = ViewBindings.findChildViewById(rootView, id);
      if (stNumber == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_pw;
      TextView tvPw = ViewBindings.findChildViewById(rootView, id);
      if (tvPw == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast applies to the view given to bind and throws ClassCastException unless it is a
      // ConstraintLayout.
      return new DialogDeviceIdBinding((ConstraintLayout) rootView, ivImg, negative, positive,
          stNumber, tvLook, tvPw, tvRight, tvTitle);
    }
    // The resource name is looked up only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
