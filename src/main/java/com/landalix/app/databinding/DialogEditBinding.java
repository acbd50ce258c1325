/*
 * Binds the five child views of the dialog_edit layout to final fields: an EditText edit, a
 * ShapeText negative, and TextViews positive, tvTips and tvTitle. The inflate methods inflate that
 * layout and pass the root to bind. bind looks up each id in order and throws NullPointerException
 * naming the first missing one. The root must be a ConstraintLayout, which getRoot returns.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ShapeText negative;

  /**
   * A plain TextView while negative is a ShapeText. A layout class that differs from these
   * declared types makes bind throw ClassCastException at the lookup.
   */
  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the views as given. bind supplies them only after every lookup succeeded.
   */
  public DialogEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull ShapeText negative, @NonNull TextView positive, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edit = edit;
    this.negative = negative;
    this.positive = positive;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root gets that parent's layout params but is not attached until the check
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id.
    int id;
    // Example: if edit is present but tv_tips is missing, id ends at R.id.tv_tips, and tv_title is
    // never looked up.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five children are found and throws ClassCastException for a
      // root of another class.
      return new DialogEditBinding((ConstraintLayout) rootView, edit, negative, positive, tvTips,
          tvTitle);
    }
    // The resource name is resolved only on this failure path, giving the full package:type/entry
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
