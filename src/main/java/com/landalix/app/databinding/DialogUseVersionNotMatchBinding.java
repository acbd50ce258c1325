/*
 * Ties the version-mismatch dialog's root to its one ShapeText and two text views. Both inflate
 * overloads end in bind, which resolves st_known, tv_msg and tv_title in that order. At the first
 * one that is missing, bind throws a NullPointerException with its resource name. Otherwise it
 * casts the root and builds the binding.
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
 * Binding for dialog_use_version_not_match: a title, a message and one button.
 */
public final class DialogUseVersionNotMatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeText stKnown;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  public DialogUseVersionNotMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeText stKnown, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.stKnown = stKnown;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogUseVersionNotMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseVersionNotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps root as the inflated layout; attach true would make inflate return parent instead.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_use_version_not_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseVersionNotMatchBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, whose id is left in "id".
    int id;
    missingId: {
      id = R.id.st_known;
      ShapeText stKnown = ViewBindings.findChildViewById(rootView, id);
      if (stKnown == null) {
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

      return new DialogUseVersionNotMatchBinding((ConstraintLayout) rootView, stKnown, tvMsg,
          tvTitle);
    }
    // Example: a layout with st_known but no tv_msg leaves id at R.id.tv_msg. tv_title is then
    // never checked, and the message ends with id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
