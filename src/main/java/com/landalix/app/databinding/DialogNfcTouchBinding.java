/*
 * Binds the dialog_nfc_touch layout to typed fields for a ShapeText, an ImageView and two
 * TextViews under a ConstraintLayout root. inflate creates the tree without attaching it through
 * the inflater, optionally adds it to a parent, and then calls bind. bind looks up each child in
 * order and throws a NullPointerException naming the first absent id.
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

public final class DialogNfcTouchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bnCancel is typed as ShapeText, so the layout's bn_cancel view must be of that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ShapeText bnCancel;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  public DialogNfcTouchBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText bnCancel,
      @NonNull ImageView iv, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bnCancel = bnCancel;
    this.iv = iv;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params while
    // keeping the return value the root itself.
    View root = inflater.inflate(R.layout.dialog_nfc_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcTouchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bn_cancel;
      // Lookups stop at the first null, so later views are never searched once one is missing.
      ShapeText bnCancel = ViewBindings.findChildViewById(rootView, id);
      if (bnCancel == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's top element is that class; a different
      // root type throws here.
      return new DialogNfcTouchBinding((ConstraintLayout) rootView, bnCancel, iv, tvMsg, tvTitle);
    }
    // Converts the failing numeric id into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
