/*
 * Binds the dialog_msg_wrap layout and exposes five children: a ShapeView, a nested
 * ConstraintLayout, two ShapeText views and a title TextView. The root is also a ConstraintLayout.
 * inflate builds the tree and hands its root to bind. bind resolves the children in declaration
 * order and either returns a complete binding or throws naming the first missing id.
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
import com.landalix.app.view.ShapeView;

public final class DialogMsgWrapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * base is declared as the app's ShapeView, so the layout must use that class under the id base
   * for the lookup's assignment to succeed.
   */
  @NonNull
  public final ShapeView base;

  /**
   * clButton and the root are both ConstraintLayout, but only the root is taken by cast; clButton
   * is found by its own id among the descendants.
   */
  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView title;

  public DialogMsgWrapBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ConstraintLayout clButton, @NonNull ShapeText negative, @NonNull ShapeText positive,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.base = base;
    this.clButton = clButton;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgWrapBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so it returns the layout root itself and bind receives
    // the right view.
    View root = inflater.inflate(R.layout.dialog_msg_wrap, parent, false);
    if (attachToParent) {
      // This runs only on request and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgWrapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base;
      // Order of checks is base, cl_button, negative, positive, title; the first null ends the
      // block with id pointing at that view.
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cl_button;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five children were found, so the binding is returned fully populated.
      return new DialogMsgWrapBinding((ConstraintLayout) rootView, base, clButton, negative,
          positive, title);
    }
    // For example, a layout missing only cl_button yields a message naming cl_button, because base
    // was found and the block stopped at the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
