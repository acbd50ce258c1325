/*
 * Gives typed access to the doll_lottie_view layout: a LottieAnimationView and an ImageView under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up both
 * children and throws if either is absent, so a returned binding never holds a null view.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.airbnb.lottie.LottieAnimationView;

public final class DollLottieViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Lottie animation view found by the id ae_root; despite the name, it is a child, not the root
   * returned by getRoot.
   */
  @NonNull
  public final LottieAnimationView aeRoot;

  @NonNull
  public final ImageView ivBaseSeat;

  public DollLottieViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aeRoot, @NonNull ImageView ivBaseSeat) {
    this.rootView = rootView;
    this.aeRoot = aeRoot;
    this.ivBaseSeat = ivBaseSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DollLottieViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DollLottieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout's own root, which bind casts; parent
    // is added to by hand below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.doll_lottie_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DollLottieViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // aeRoot is looked up first, so if both children are missing, the message names ae_root and
    // never reaches iv_base_seat.
    missingId: {
      id = R.id.ae_root;
      LottieAnimationView aeRoot = ViewBindings.findChildViewById(rootView, id);
      if (aeRoot == null) {
        break missingId;
      }

      id = R.id.iv_base_seat;
      ImageView ivBaseSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseSeat == null) {
        break missingId;
      }

      return new DollLottieViewBinding((ConstraintLayout) rootView, aeRoot, ivBaseSeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
