/*
 * Wraps the first-NFC dialog layout in one object whose final fields point at its root, two panel
 * containers, the button and the two text views. Both inflate overloads end in bind, which
 * resolves the children by id in field order. bind throws a NullPointerException naming the first
 * id it does not find, so a half-built binding never escapes. getRoot hands back the same root
 * that bind cast to ConstraintLayout.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

/**
 * Binding for dialog_first_nfc. cons_offline and cons_online are the two panels that
 * FirstNFCDialog switches between.
 */
public final class DialogFirstNfcBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consOffline;

  @NonNull
  public final ConstraintLayout consOnline;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  public DialogFirstNfcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consOffline, @NonNull ConstraintLayout consOnline,
      @NonNull ShapeText positive, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consOffline = consOffline;
    this.consOnline = consOnline;
    this.positive = positive;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so its layout params apply to root. Attaching is done by hand below,
    // so that root stays the inflated view that bind needs.
    View root = inflater.inflate(R.layout.dialog_first_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstNfcBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, whose id is left in "id".
    int id;
    missingId: {
      id = R.id.cons_offline;
      ConstraintLayout consOffline = ViewBindings.findChildViewById(rootView, id);
      if (consOffline == null) {
        break missingId;
      }

      id = R.id.cons_online;
      ConstraintLayout consOnline = ViewBindings.findChildViewById(rootView, id);
      if (consOnline == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. It runs
      // only after all five lookups succeed.
      return new DialogFirstNfcBinding((ConstraintLayout) rootView, consOffline, consOnline,
          positive, tvMsg, tvTitle);
    }
    // getResourceName turns the id into package:type/entry form. A layout lacking tv_msg therefore
    // fails with a message ending in id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
