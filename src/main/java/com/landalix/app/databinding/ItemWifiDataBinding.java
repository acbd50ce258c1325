/*
 * Exposes the five children of the item_wifi_data layout as fields: two image views, a plain View
 * named line, and two text views. inflate creates the view tree and always ends in bind. bind
 * resolves each child by id, then constructs the binding. The first id that is not found makes
 * bind throw with that id's resource name, so a returned instance has every field set.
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

public final class ItemWifiDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFrequencyIcon;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNotSupport24;

  @NonNull
  public final TextView tvWifiName;

  public ItemWifiDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFrequencyIcon, @NonNull ImageView ivWifi, @NonNull View line,
      @NonNull TextView tvNotSupport24, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.ivFrequencyIcon = ivFrequencyIcon;
    this.ivWifi = ivWifi;
    this.line = line;
    this.tvNotSupport24 = tvNotSupport24;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is what
    // bind needs. addView does any attaching afterward and fails if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.item_wifi_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is recorded before each lookup so that a break leaves the failing one. The order
      // iv_frequency_icon, iv_wifi, line, tv_not_support_24, tv_wifi_name decides which is
      // reported when several are missing.
      id = R.id.iv_frequency_icon;
      ImageView ivFrequencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFrequencyIcon == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      // line is typed as View, so any view class carrying this id passes the check.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_not_support_24;
      TextView tvNotSupport24 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupport24 == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new ItemWifiDataBinding((ConstraintLayout) rootView, ivFrequencyIcon, ivWifi, line,
          tvNotSupport24, tvWifiName);
    }
    // Turns the numeric id into a name like "...:id/tv_wifi_name" for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
