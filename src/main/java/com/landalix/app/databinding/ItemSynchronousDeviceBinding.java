/*
 * Binds the item_synchronous_device layout and exposes a plain View, an ImageView, a ShapeText and
 * two TextViews under a ConstraintLayout root. The inflate overloads inflate the layout and pass
 * it to bind. bind can also be called directly on a view that is already inflated. It looks up the
 * children in a fixed order, builds the object only once all five are found, and otherwise throws
 * a NullPointerException naming the first ID that was missing. The root has to be a
 * ConstraintLayout, since bind casts it.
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

public final class ItemSynchronousDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View base;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeText tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  public ItemSynchronousDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull ImageView ivIcon, @NonNull ShapeText tvMark, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.base = base;
    this.ivIcon = ivIcon;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynchronousDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynchronousDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives layout params that suit parent; the add is
    // done below and fails if parent is null.
    View root = inflater.inflate(R.layout.item_synchronous_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynchronousDeviceBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.base;
      // base is typed as a plain View here, so any kind of view carrying this ID satisfies the
      // lookup.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      ShapeText tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemSynchronousDeviceBinding((ConstraintLayout) rootView, base, ivIcon, tvMark,
          tvName, tvTime);
    }
    // For example, when tv_mark and tv_time are both absent, the block breaks at tv_mark, so only
    // tv_mark is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
