/*
 * Binds the item_step_env layout, giving typed access to two ImageViews, a FrameLayout, a plain
 * View and a TextView under a ConstraintLayout root. Callers either inflate through one of the two
 * inflate overloads, both of which end in bind, or call bind on a view that is already inflated.
 * bind resolves the five children one at a time in a fixed order and builds the binding only when
 * all of them are found. Otherwise it throws a NullPointerException naming the first missing ID.
 * The root must be a ConstraintLayout for the cast to hold.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;

public final class ItemStepEnvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleLoading;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvText;

  public ItemStepEnvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleLoading, @NonNull FrameLayout flIcon, @NonNull ImageView ivIcon,
      @NonNull View line1, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.circleLoading = circleLoading;
    this.flIcon = flIcon;
    this.ivIcon = ivIcon;
    this.line1 = line1;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attaching is left to the explicit addView below; that
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_step_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepEnvBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.circle_loading;
      ImageView circleLoading = ViewBindings.findChildViewById(rootView, id);
      if (circleLoading == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 is looked up as a plain View, so a view of any type with this ID passes the check.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemStepEnvBinding((ConstraintLayout) rootView, circleLoading, flIcon, ivIcon,
          line1, tvText);
    }
    // Example: if fl_icon is absent, id still holds its ID, and the lookups for iv_icon, line1 and
    // tv_text never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
