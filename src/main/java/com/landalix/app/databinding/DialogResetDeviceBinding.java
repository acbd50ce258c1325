/*
 * Binds the views of the dialog_reset_device layout to final fields, seven in all including the
 * root. inflate turns the layout resource into a view tree and hands its root to bind. bind
 * resolves six children by ID and only then constructs the binding, so every field of a returned
 * object is non-null. Besides the root, the layout has a second ConstraintLayout, cons, which is
 * looked up like any other child.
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

public final class DialogResetDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ShapeText stOk;

  @NonNull
  public final ShapeText tvDesc2;

  @NonNull
  public final TextView tvTitle;

  public DialogResetDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout cons, @NonNull ImageView ivImg, @NonNull ShapeText stOk,
      @NonNull ShapeText tvDesc2, @NonNull TextView tvTitle) {
    // Stores references only. The constructor does no lookups or checks, so callers building it
    // directly must supply the right views themselves.
    this.rootView = rootView;
    this.close = close;
    this.cons = cons;
    this.ivImg = ivImg;
    this.stOk = stOk;
    this.tvDesc2 = tvDesc2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reset_device, parent, false);
    if (attachToParent) {
      // The root is added only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetDeviceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cons;
      // findChildViewById searches all descendants of the root, so a child is found whether it
      // sits directly under the root or nested inside a container such as cons.
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.st_ok;
      ShapeText stOk = ViewBindings.findChildViewById(rootView, id);
      if (stOk == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      ShapeText tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogResetDeviceBinding((ConstraintLayout) rootView, close, cons, ivImg, stOk,
          tvDesc2, tvTitle);
    }
    // Reached only through a break, so id here is the first ID in field order whose lookup
    // returned null. For example, it is R.id.st_ok when close, cons and iv_img were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
