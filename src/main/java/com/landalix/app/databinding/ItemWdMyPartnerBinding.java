/*
 * Wraps the item_wd_my_partner layout: two ShapeViews (base and view_mask), two image views and
 * three text views. inflate creates the view tree and passes its root to bind. bind looks up all
 * seven children by id and hands them with the root to the constructor. If any child is missing,
 * bind throws, naming the first one not found. A binding returned by either path therefore has no
 * null fields.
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
import com.landalix.app.view.ShapeView;

public final class ItemWdMyPartnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTry;

  @NonNull
  public final ShapeView viewMask;

  public ItemWdMyPartnerBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView ivImage, @NonNull ImageView ivSvip, @NonNull TextView tvDay,
      @NonNull TextView tvName, @NonNull TextView tvTry, @NonNull ShapeView viewMask) {
    this.rootView = rootView;
    this.base = base;
    this.ivImage = ivImage;
    this.ivSvip = ivSvip;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.tvTry = tvTry;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWdMyPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWdMyPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, not parent, so bind gets the
    // right view. Attaching happens only through addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wd_my_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWdMyPartnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves the id of the view that was not found.
      // The sequence base, iv_image, iv_svip, tv_day, tv_name, tv_try, view_mask sets the priority
      // when several are absent.
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      // view_mask is checked last, so it is reported only when every earlier child was found.
      id = R.id.view_mask;
      ShapeView viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Runs only when all seven views resolved. The root must be a ConstraintLayout, or this cast
      // throws.
      return new ItemWdMyPartnerBinding((ConstraintLayout) rootView, base, ivImage, ivSvip, tvDay,
          tvName, tvTry, viewMask);
    }
    // Converts the failing id to a name such as "...:id/tv_try" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
