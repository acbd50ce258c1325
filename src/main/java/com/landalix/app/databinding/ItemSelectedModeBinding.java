/*
 * Gives typed access to the item_selected_mode layout: two ImageViews and two TextViews under a
 * ConstraintLayout root. The inflate overloads inflate the layout and then call bind, which is
 * also the entry point for views that are already inflated. bind checks the four children in a
 * fixed order and constructs the object only when all of them are present; the first missing one
 * ends the search and is reported in a NullPointerException. The root must be a ConstraintLayout
 * for the cast in bind to succeed.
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

public final class ItemSelectedModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  /**
   * Assigns the views without checking them; callers that go through bind get non-null children.
   */
  public ItemSelectedModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGou,
      @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivGou = ivGou;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that parent only supplies layout params; the
    // explicit addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_selected_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedModeBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ItemSelectedModeBinding((ConstraintLayout) rootView, ivGou, ivIcon, tvName,
          tvTips);
    }
    // If iv_gou and tv_tips are both missing, id holds iv_gou's ID when the block breaks, so only
    // that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
