/*
 * Wraps the views of the dialog_wifi_network layout in one object, so callers reach them through
 * typed fields instead of repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing view tree to bind. Both paths end in bind, which finds
 * each of nineteen child views by id and passes them, with the root, to the constructor. The
 * fields are final and set once, so a binding keeps pointing at the views it was built from even
 * if the tree changes later. A missing child stops the build with an exception instead of leaving
 * a null field.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

public final class DialogWifiNetworkBinding implements ViewBinding {
  /**
   * Top view of the tree and the value getRoot returns; bind casts whatever view it receives to
   * this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout consBindInfo;

  @NonNull
  public final ConstraintLayout consResult;

  @NonNull
  public final ConstraintLayout consWifi;

  @NonNull
  public final ImageView ivBbIcon;

  @NonNull
  public final ImageView ivChrysanthemum;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final LinearLayout llVerification;

  /**
   * A child ConstraintLayout found by the id root. It is a different view from rootView, which is
   * the top of the tree and what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeText stBindDevice;

  @NonNull
  public final ShapeText stStart;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceTips;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeText tvWifiName;

  /**
   * Only assigns the given views, with no lookups or checks. bind is the path that ensures each
   * argument was actually found in the tree before it gets here.
   */
  public DialogWifiNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout consBindInfo, @NonNull ConstraintLayout consResult,
      @NonNull ConstraintLayout consWifi, @NonNull ImageView ivBbIcon,
      @NonNull ImageView ivChrysanthemum, @NonNull ImageView ivIcon,
      @NonNull ImageView ivResultIcon, @NonNull LinearLayout llVerification,
      @NonNull ConstraintLayout root, @NonNull ShapeText stBindDevice, @NonNull ShapeText stStart,
      @NonNull TextView tv1, @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceTips, @NonNull TextView tvResultTitle, @NonNull TextView tvTitle,
      @NonNull ShapeText tvWifiName) {
    this.rootView = rootView;
    this.close = close;
    this.consBindInfo = consBindInfo;
    this.consResult = consResult;
    this.consWifi = consWifi;
    this.ivBbIcon = ivBbIcon;
    this.ivChrysanthemum = ivChrysanthemum;
    this.ivIcon = ivIcon;
    this.ivResultIcon = ivResultIcon;
    this.llVerification = llVerification;
    this.root = root;
    this.stBindDevice = stBindDevice;
    this.stStart = stStart;
    this.tv1 = tv1;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTips = tvDeviceTips;
    this.tvResultTitle = tvResultTitle;
    this.tvTitle = tvTitle;
    this.tvWifiName = tvWifiName;
  }

  /**
   * Satisfies ViewBinding by returning rootView, the topmost view; this, not the inner root field,
   * is the view to add to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root's layout
   * parameters are not taken from any container and the result is detached.
   */
  @NonNull
  public static DialogWifiNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout parameters for that
    // container and return the layout's own root rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_wifi_network, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiNetworkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the id being tried, so after any break it names the view that was not found.
    // For example, if close is found but cons_bind_info is not, the block exits with id set to
    // R.id.cons_bind_info and no later lookups run.
    missingId: {
      id = R.id.close;
      // The search covers only views below rootView, not rootView itself; if rootView is not a
      // ViewGroup, nothing is found and this first lookup already fails.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cons_bind_info;
      ConstraintLayout consBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (consBindInfo == null) {
        break missingId;
      }

      id = R.id.cons_result;
      ConstraintLayout consResult = ViewBindings.findChildViewById(rootView, id);
      if (consResult == null) {
        break missingId;
      }

      id = R.id.cons_wifi;
      ConstraintLayout consWifi = ViewBindings.findChildViewById(rootView, id);
      if (consWifi == null) {
        break missingId;
      }

      id = R.id.iv_bb_icon;
      ImageView ivBbIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBbIcon == null) {
        break missingId;
      }

      id = R.id.iv_chrysanthemum;
      ImageView ivChrysanthemum = ViewBindings.findChildViewById(rootView, id);
      if (ivChrysanthemum == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_result_icon;
      ImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.ll_verification;
      LinearLayout llVerification = ViewBindings.findChildViewById(rootView, id);
      if (llVerification == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.st_bind_device;
      ShapeText stBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (stBindDevice == null) {
        break missingId;
      }

      id = R.id.st_start;
      ShapeText stStart = ViewBindings.findChildViewById(rootView, id);
      if (stStart == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_tips;
      TextView tvDeviceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTips == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      ShapeText tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still throws ClassCastException if the
      // given root is not a ConstraintLayout, even when all children were found.
      return new DialogWifiNetworkBinding((ConstraintLayout) rootView, close, consBindInfo,
          consResult, consWifi, ivBbIcon, ivChrysanthemum, ivIcon, ivResultIcon, llVerification,
          root, stBindDevice, stStart, tv1, tvDeviceId, tvDeviceName, tvDeviceTips, tvResultTitle,
          tvTitle, tvWifiName);
    }
    // getResourceName gives the full package:type/entry form, so the example above produces a
    // message ending in ":id/cons_bind_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
