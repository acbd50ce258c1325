/*
 * Collects the views of the ac_camerax_scanner layout, including a camera PreviewView and a
 * ScannerOverlayView, as final typed references. Callers inflate through either inflate overload
 * or pass an existing tree to bind; both routes end in bind, which resolves every required child
 * by id in field order. The constructor runs only after all fourteen lookups succeed; the first
 * missing child aborts with a NullPointerException naming it.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ScannerOverlayView;
import com.landalix.app.view.ShapeView;

public final class AcCameraxScannerBinding implements ViewBinding {
  /**
   * The inflated layout root itself; getRoot hands out this object, so it is what a caller
   * attaches or shows.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field and all below come from bind, which finds them among rootView's children and never
   * passes null.
   */
  @NonNull
  public final ConstraintLayout consInput;

  @NonNull
  public final ConstraintLayout consScan;

  @NonNull
  public final EditText etSn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ScannerOverlayView scannerOverlay;

  @NonNull
  public final ShapeView svSn;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvManualInput;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Takes the fifteen references in field order and stores them as they are; calling it directly
   * bypasses the lookups and null checks in bind.
   */
  public AcCameraxScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consInput, @NonNull ConstraintLayout consScan,
      @NonNull EditText etSn, @NonNull ImageView ivBack, @NonNull PreviewView previewView,
      @NonNull ScannerOverlayView scannerOverlay, @NonNull ShapeView svSn,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvAdd, @NonNull TextView tvFlash,
      @NonNull TextView tvManualInput, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.consInput = consInput;
    this.consScan = consScan;
    this.etSn = etSn;
    this.ivBack = ivBack;
    this.previewView = previewView;
    this.scannerOverlay = scannerOverlay;
    this.svSn = svSn;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvFlash = tvFlash;
    this.tvManualInput = tvManualInput;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static AcCameraxScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCameraxScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not the parent, which is what bind
    // needs; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.ac_camerax_scanner, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCameraxScannerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Order matters only for the error: if cons_input and cons_scan are found but et_sn is not,
      // id is left at R.id.et_sn and the message names et_sn, and later views are never checked.
      id = R.id.cons_input;
      ConstraintLayout consInput = ViewBindings.findChildViewById(rootView, id);
      if (consInput == null) {
        break missingId;
      }

      id = R.id.cons_scan;
      ConstraintLayout consScan = ViewBindings.findChildViewById(rootView, id);
      if (consScan == null) {
        break missingId;
      }

      id = R.id.et_sn;
      EditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // A view with this id but of another class fails with a ClassCastException on this
      // assignment, not with the missing-view error.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanner_overlay;
      ScannerOverlayView scannerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scannerOverlay == null) {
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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_manual_input;
      TextView tvManualInput = ViewBindings.findChildViewById(rootView, id);
      if (tvManualInput == null) {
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

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new AcCameraxScannerBinding((ConstraintLayout) rootView, consInput, consScan, etSn,
          ivBack, previewView, scannerOverlay, svSn, toolbar, tvAdd, tvFlash, tvManualInput, tvTips,
          tvTitle, tvTitle2);
    }
    // The id that stopped the lookups is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
