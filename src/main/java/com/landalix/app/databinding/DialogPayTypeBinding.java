/*
 * Binds the dialog_pay_type layout, exposing a RecyclerView and two TextViews under a
 * ConstraintLayout root. inflate builds the tree, attaching it only through addView when asked,
 * and then calls bind. bind resolves the three children in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;

public final class DialogPayTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView positive;

  /**
   * Only the view is located here; no adapter or layout manager is set on rvType by this class.
   */
  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvTitle;

  public DialogPayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView positive,
      @NonNull RecyclerView rvType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.positive = positive;
    this.rvType = rvType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that root stays the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.positive;
      // positive is checked first, so when it is missing the error names it even if rv_type and
      // tv_title are also absent.
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException on any other root
      // type.
      return new DialogPayTypeBinding((ConstraintLayout) rootView, positive, rvType, tvTitle);
    }
    // Turns the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
