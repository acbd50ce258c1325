/*
 * Binds the views of the item_my_partner layout: three images, one ShapeText and four text views
 * under a ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind
 * checks each id in order and either builds the instance or throws for the first one absent. The
 * id base is shared with the course layouts but is typed ImageView here, so the expected class
 * depends on which binding does the lookup.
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

/**
 * 我的伙伴item
 */
public final class ItemMyPartnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed ImageView, whereas the course bindings type the same R.id.base as ShapeView. A view of
   * the wrong class under this id fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ShapeText stUpgradable;

  @NonNull
  public final TextView tvDollId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvVipDate;

  /**
   * Only assigns the eight children and the root. Existence checks happen in bind, before this is
   * called.
   */
  public ItemMyPartnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView ivImage, @NonNull ImageView ivSvip, @NonNull ShapeText stUpgradable,
      @NonNull TextView tvDollId, @NonNull TextView tvName, @NonNull TextView tvSelected,
      @NonNull TextView tvVipDate) {
    this.rootView = rootView;
    this.base = base;
    this.ivImage = ivImage;
    this.ivSvip = ivSvip;
    this.stUpgradable = stUpgradable;
    this.tvDollId = tvDollId;
    this.tvName = tvName;
    this.tvSelected = tvSelected;
    this.tvVipDate = tvVipDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that layout params come from parent without adding the view.
    // attachToParent then decides the adding, and requires parent to be non-null when true.
    View root = inflater.inflate(R.layout.item_my_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPartnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups in fixed order. If both iv_svip and tv_vip_date are absent, the exception
    // names iv_svip, because the block is left before tv_vip_date is searched.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_svip;
      ImageView ivSvip = ViewBindings.findChildViewById(rootView, id);
      if (ivSvip == null) {
        break missingId;
      }

      id = R.id.st_upgradable;
      ShapeText stUpgradable = ViewBindings.findChildViewById(rootView, id);
      if (stUpgradable == null) {
        break missingId;
      }

      id = R.id.tv_doll_id;
      TextView tvDollId = ViewBindings.findChildViewById(rootView, id);
      if (tvDollId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      return new ItemMyPartnerBinding((ConstraintLayout) rootView, base, ivImage, ivSvip,
          stUpgradable, tvDollId, tvName, tvSelected, tvVipDate);
    }
    // id still holds the failed lookup, which getResourceName converts to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
