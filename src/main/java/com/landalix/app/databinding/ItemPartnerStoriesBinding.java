/*
 * Binds the item_partner_stories layout, whose ConstraintLayout root holds a CusImageView and a
 * ShapeText. inflate builds the tree and calls bind, which finds both children by id in order.
 * bind either returns a binding or throws naming the first id it could not find.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.CusImageView;
import com.landalix.app.view.ShapeText;

public final class ItemPartnerStoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivImage;

  @NonNull
  public final ShapeText stExchange;

  /**
   * Stores the root and both children without checks; bind guarantees they exist first.
   */
  public ItemPartnerStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView ivImage, @NonNull ShapeText stExchange) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.stExchange = stExchange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only. Attaching happens below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_partner_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerStoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Two lookups. If iv_image is absent, st_exchange is never searched, and the message names
    // iv_image.
    missingId: {
      id = R.id.iv_image;
      CusImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.st_exchange;
      ShapeText stExchange = ViewBindings.findChildViewById(rootView, id);
      if (stExchange == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new ItemPartnerStoriesBinding((ConstraintLayout) rootView, ivImage, stExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
