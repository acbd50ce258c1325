/*
 * Binds the ac_only_distribution_network layout to typed fields for a tips image, a toolbar, a
 * next button of type ShapeText and two text views. inflate inflates the layout and hands the root
 * to bind; bind also accepts a root that already exists. bind looks up all five children in a
 * fixed order and builds the binding only when each is found. Otherwise it throws, naming the
 * first id that failed.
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
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeText;

public final class AcOnlyDistributionNetworkBinding implements ViewBinding {
  /**
   * Layout root, cast from the argument to bind and returned by getRoot.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final AutoToolbar toolbar;

  /**
   * Although the id starts with tv_, the field is a ShapeText, so the layout must declare that
   * class or a subclass for this id.
   */
  @NonNull
  public final ShapeText tvNext;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  public AcOnlyDistributionNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTips, @NonNull AutoToolbar toolbar, @NonNull ShapeText tvNext,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOnlyDistributionNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOnlyDistributionNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so bind always gets the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.ac_only_distribution_network, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOnlyDistributionNetworkBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out with id still set to that view. With toolbar and tv_tips both
    // missing, the message names toolbar, which is checked first.
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeText tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      return new AcOnlyDistributionNetworkBinding((ConstraintLayout) rootView, ivTips, toolbar,
          tvNext, tvTips, tvTitle);
    }
    // Converts the failing id to its resource name, for example one ending in id/iv_tips, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
