/*
 * Binds the five child views of the dialog_device_input layout to final fields: a ShapeView base,
 * an EditText etContent, ShapeText views negative and positive, and a TextView tvTitle. Inflating
 * goes through inflate, which ends in bind. bind stops at the first id it cannot find and throws
 * NullPointerException with that id's resource name. The root passed in must be a
 * ConstraintLayout, since bind casts it when building the binding.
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
import com.landalix.app.view.ShapeView;

public final class DialogDeviceInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the given views without checks. bind calls it only after none of its lookups returned
   * null.
   */
  public DialogDeviceInputBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull EditText etContent, @NonNull ShapeText negative, @NonNull ShapeText positive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.etContent = etContent;
    this.negative = negative;
    this.positive = positive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params for the root. attachToParent true
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_device_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceInputBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id.
    int id;
    // Example: if base and et_content are found but negative is not, id stays at R.id.negative,
    // and positive and tv_title are skipped.
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.negative;
      ShapeText negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five children exist; the cast fails with ClassCastException for a
      // root of another class.
      return new DialogDeviceInputBinding((ConstraintLayout) rootView, base, etContent, negative,
          positive, tvTitle);
    }
    // The message carries the full package:type/entry resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
