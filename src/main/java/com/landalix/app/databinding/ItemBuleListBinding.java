/*
 * Binds the item_bule_list layout, a ConstraintLayout root with base, iv_avatar, iv_more and
 * tv_name beneath it. Both inflate overloads inflate this layout and call bind. bind collects the
 * children by id in that order and throws for the first one that is absent. The constructor stores
 * the results without checks.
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
import com.landalix.app.view.CusImageView;
import com.landalix.app.view.ShapeText;

public final class ItemBuleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is typed as ShapeText, and findChildViewById's result is cast to that type, so a
   * layout declaring another class under base fails with a ClassCastException.
   */
  @NonNull
  public final ShapeText base;

  @NonNull
  public final CusImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  public ItemBuleListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText base,
      @NonNull CusImageView ivAvatar, @NonNull ImageView ivMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.base = base;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with a non-null parent, the inflater does not attach the view here; the flag below
    // decides attachment, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_bule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, which lets the error path below report the right view
    // without a second variable.
    missingId: {
      id = R.id.base;
      ShapeText base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBuleListBinding((ConstraintLayout) rootView, base, ivAvatar, ivMore, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name, so the exception text
    // identifies the view by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
