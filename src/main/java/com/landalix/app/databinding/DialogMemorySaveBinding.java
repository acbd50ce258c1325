/*
 * Binds the dialog_memory_save layout, giving typed access to its five children: one ImageView,
 * three TextViews and one ShapeText, all under a ConstraintLayout root. inflate builds the tree
 * without attaching it and then hands the root to bind. bind looks each child up in a fixed order
 * and returns a binding only when every one is found; otherwise it throws with the first missing
 * id.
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

public final class DialogMemorySaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * negative is a ShapeText while positive is a plain TextView. If the layout's negative view is
   * not a ShapeText, the assignment in bind throws ClassCastException instead of producing null.
   */
  @NonNull
  public final ShapeText negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  public DialogMemorySaveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ShapeText negative, @NonNull TextView positive, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.negative = negative;
    this.positive = positive;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemorySaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemorySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params, so the value returned is
    // always the layout's top view.
    View root = inflater.inflate(R.layout.dialog_memory_save, parent, false);
    // A true flag with a null parent makes addView fail, so callers attaching must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemorySaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // Each missing child ends the block at once, leaving id set to that child's resource id for
      // the message below.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is non-null at this point, which is what lets the constructor parameters and
      // fields carry @NonNull.
      return new DialogMemorySaveBinding((ConstraintLayout) rootView, ivIcon, negative, positive,
          tvText, tvTitle);
    }
    // Only the first absent view is named; with tv_text and tv_title both absent, the message
    // names tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
