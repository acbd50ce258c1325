/*
 * Binds the ac_connect_wifi layout: a ConstraintLayout root plus eleven required children, among
 * them an EditText, a RecyclerView, a ShapeView, an AutoToolbar, two ImageViews and several
 * TextViews. Both inflate overloads lead to bind, which resolves every child by id and then calls
 * the constructor once, filling the final fields. If any child is missing, no instance is made and
 * bind throws. After that the fields never change, so a caller can keep the binding for as long as
 * the view tree lives.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.landalix.app.view.ShapeView;

public final class AcConnectWifiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final ImageView ivScanSnImage;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final ShapeView svSn;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvConnectWifi;

  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvGuide;

  /**
   * Typed as ImageView despite its name, so code that treats it as a TextView does not compile.
   */
  @NonNull
  public final ImageView tvScan;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  public AcConnectWifiBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSn,
      @NonNull ImageView ivScanSnImage, @NonNull RecyclerView rvTips, @NonNull ShapeView svSn,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvConnectWifi, @NonNull TextView tvGoSetting,
      @NonNull TextView tvGuide, @NonNull ImageView tvScan, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSn = etSn;
    this.ivScanSnImage = ivScanSnImage;
    this.rvTips = rvTips;
    this.svSn = svSn;
    this.toolbar = toolbar;
    this.tvConnectWifi = tvConnectWifi;
    this.tvGoSetting = tvGoSetting;
    this.tvGuide = tvGuide;
    this.tvScan = tvScan;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_* attributes are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static AcConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate even though attachToRoot is false, so the root's layout_*
   * attributes are turned into layout params for that parent type. Attachment then happens here
   * only on request, and it needs a non-null parent.
   */
  @NonNull
  public static AcConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_connect_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven lookups in the order of the fields. For example, if et_sn is found but
   * iv_scan_sn_image is not, the method throws after two lookups, naming iv_scan_sn_image, and the
   * other nine ids are never searched.
   */
  @NonNull
  public static AcConnectWifiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.et_sn;
      EditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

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

      id = R.id.sv_sn;
      ShapeView svSn = ViewBindings.findChildViewById(rootView, id);
      if (svSn == null) {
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

      // A view with this id but of a class other than ImageView makes the assignment throw
      // ClassCastException, not the missing-view exception below.
      id = R.id.tv_scan;
      ImageView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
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

      // Reached only when all eleven lookups returned non-null. The root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new AcConnectWifiBinding((ConstraintLayout) rootView, etSn, ivScanSnImage, rvTips,
          svSn, toolbar, tvConnectWifi, tvGoSetting, tvGuide, tvScan, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
