/*
 * Binds the ac_connect_wifi_fail layout: a ConstraintLayout root with nine required children,
 * namely an ImageView, a RecyclerView, an AutoToolbar and six TextViews. Either inflate overload
 * inflates the layout and calls bind. bind searches for each child by id and passes all of them to
 * the constructor in one call. A missing child stops construction and raises an exception, so a
 * returned binding always holds non-null references in every field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcConnectWifiFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScanSnImage;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvConnectWifi;

  @NonNull
  public final TextView tvFailText;

  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  public AcConnectWifiFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScanSnImage, @NonNull RecyclerView rvTips, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvConnectWifi, @NonNull TextView tvFailText, @NonNull TextView tvGoSetting,
      @NonNull TextView tvGuide, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivScanSnImage = ivScanSnImage;
    this.rvTips = rvTips;
    this.toolbar = toolbar;
    this.tvConnectWifi = tvConnectWifi;
    this.tvFailText = tvFailText;
    this.tvGoSetting = tvGoSetting;
    this.tvGuide = tvGuide;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcConnectWifiFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the value returned by inflate is the layout root itself,
   * which bind expects. Adding it to parent is a separate step, and parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static AcConnectWifiFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_connect_wifi_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine ids are searched in field order, stopping at the first one that is absent. For
   * instance, if tv_fail_text and tv_tips are both missing, the exception names tv_fail_text,
   * because it is reached first.
   */
  @NonNull
  public static AcConnectWifiFailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_scan_sn_image;
      ImageView ivScanSnImage = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSnImage == null) {
        break missingId;
      }

      id = R.id.rv_tips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_connect_wifi;
      TextView tvConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectWifi == null) {
        break missingId;
      }

      // tv_fail_text is the only child id this binding looks up beyond those that also appear in
      // the ac_connect_wifi binding.
      id = R.id.tv_fail_text;
      TextView tvFailText = ViewBindings.findChildViewById(rootView, id);
      if (tvFailText == null) {
        break missingId;
      }

      id = R.id.tv_go_setting;
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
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

      // This line is reached only after all nine lookups succeed. A root of any class other than
      // ConstraintLayout throws ClassCastException here.
      return new AcConnectWifiFailBinding((ConstraintLayout) rootView, ivScanSnImage, rvTips,
          toolbar, tvConnectWifi, tvFailText, tvGoSetting, tvGuide, tvTips, tvTitle);
    }
    // The resource lookup runs only on failure. Its "package:type/name" text identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
