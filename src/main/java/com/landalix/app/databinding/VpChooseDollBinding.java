/*
 * Inflates or wraps vp_choose_doll and holds its ConstraintLayout root, two ImageViews (base,
 * ivDollImage) and three TextViews (tvDollId, tvDollIdTip, tvDollName). bind resolves the five ids
 * in field order and builds the binding only when all exist; otherwise it reports the first absent
 * id in a NullPointerException. The binding holds no data itself, so whatever fills the text and
 * images works through these public fields.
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

public final class VpChooseDollBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  /**
   * base and ivDollImage are both ImageView, so only their ids tell them apart; swapping the ids
   * in the layout would still bind without error.
   */
  @NonNull
  public final ImageView ivDollImage;

  @NonNull
  public final TextView tvDollId;

  @NonNull
  public final TextView tvDollIdTip;

  @NonNull
  public final TextView tvDollName;

  public VpChooseDollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView ivDollImage, @NonNull TextView tvDollId, @NonNull TextView tvDollIdTip,
      @NonNull TextView tvDollName) {
    this.rootView = rootView;
    this.base = base;
    this.ivDollImage = ivDollImage;
    this.tvDollId = tvDollId;
    this.tvDollIdTip = tvDollIdTip;
    this.tvDollName = tvDollName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpChooseDollBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the returned root has no parent, so it still has to be added to a
    // container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpChooseDollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below throws.
    View root = inflater.inflate(R.layout.vp_choose_doll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpChooseDollBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_doll_image;
      ImageView ivDollImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDollImage == null) {
        break missingId;
      }

      id = R.id.tv_doll_id;
      TextView tvDollId = ViewBindings.findChildViewById(rootView, id);
      if (tvDollId == null) {
        break missingId;
      }

      id = R.id.tv_doll_id_tip;
      TextView tvDollIdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDollIdTip == null) {
        break missingId;
      }

      id = R.id.tv_doll_name;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      return new VpChooseDollBinding((ConstraintLayout) rootView, base, ivDollImage, tvDollId,
          tvDollIdTip, tvDollName);
    }
    // Example: if base and iv_doll_image are found but tv_doll_id is not, id still holds
    // R.id.tv_doll_id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
