/*
 * Holds typed references to the views of the dialog_wifi_network_tips layout, so callers can reach
 * thirteen child views and the root without their own lookups. Both inflate overloads produce a
 * view tree and hand it to bind, and bind can also be called directly on a tree that already
 * exists. bind resolves the children one by one in a fixed order. It either builds the binding
 * from all of them or throws, naming the first one it could not find.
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

public final class DialogWifiNetworkTipsBinding implements ViewBinding {
  /**
   * Top of the tree and the value of getRoot; cons is a separate child layout, not this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ConstraintLayout consStep1;

  @NonNull
  public final ConstraintLayout consStep2;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ShapeText stNumber1;

  @NonNull
  public final ShapeText stNumber2;

  @NonNull
  public final ShapeText stStart;

  @NonNull
  public final TextView tvStepText1;

  @NonNull
  public final TextView tvStepText2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeText tvWifiName;

  /**
   * Only assigns already-resolved views. The fourteen arguments must be passed in the declared
   * order, since several share a type and a swap would still compile.
   */
  public DialogWifiNetworkTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout cons, @NonNull ConstraintLayout consStep1,
      @NonNull ConstraintLayout consStep2, @NonNull ImageView ivIcon, @NonNull ImageView ivIcon2,
      @NonNull ShapeText stNumber1, @NonNull ShapeText stNumber2, @NonNull ShapeText stStart,
      @NonNull TextView tvStepText1, @NonNull TextView tvStepText2, @NonNull TextView tvTitle,
      @NonNull ShapeText tvWifiName) {
    this.rootView = rootView;
    this.close = close;
    this.cons = cons;
    this.consStep1 = consStep1;
    this.consStep2 = consStep2;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.stNumber1 = stNumber1;
    this.stNumber2 = stNumber2;
    this.stStart = stStart;
    this.tvStepText1 = tvStepText1;
    this.tvStepText2 = tvStepText2;
    this.tvTitle = tvTitle;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned tree is detached and its root has
   * no container-derived layout parameters.
   */
  @NonNull
  public static DialogWifiNetworkTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiNetworkTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root, which bind needs,
    // while still letting parent shape its layout parameters. A null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_wifi_network_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiNetworkTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The lookups stop at the first null. With close, cons and cons_step1 present but cons_step2
    // absent, the break leaves id at R.id.cons_step2 and the remaining nine lookups never run.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.cons_step1;
      ConstraintLayout consStep1 = ViewBindings.findChildViewById(rootView, id);
      if (consStep1 == null) {
        break missingId;
      }

      id = R.id.cons_step2;
      ConstraintLayout consStep2 = ViewBindings.findChildViewById(rootView, id);
      if (consStep2 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.st_number_1;
      ShapeText stNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (stNumber1 == null) {
        break missingId;
      }

      id = R.id.st_number_2;
      ShapeText stNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (stNumber2 == null) {
        break missingId;
      }

      id = R.id.st_start;
      ShapeText stStart = ViewBindings.findChildViewById(rootView, id);
      if (stStart == null) {
        break missingId;
      }

      id = R.id.tv_step_text1;
      TextView tvStepText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText1 == null) {
        break missingId;
      }

      id = R.id.tv_step_text2;
      TextView tvStepText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText2 == null) {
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

      // Reached only after all thirteen lookups returned views; the cast requires the root itself
      // to be a ConstraintLayout.
      return new DialogWifiNetworkTipsBinding((ConstraintLayout) rootView, close, cons, consStep1,
          consStep2, ivIcon, ivIcon2, stNumber1, stNumber2, stStart, tvStepText1, tvStepText2,
          tvTitle, tvWifiName);
    }
    // The id left by the failed lookup is turned into its full resource name, so the exception
    // text points at the exact view id missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
