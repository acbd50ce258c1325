/*
 * Wraps the item_blue_tooth layout, which holds a Lottie animation view, an image view, a Space
 * and a text view under a ConstraintLayout root. bind gathers these four by id in turn and fails
 * fast on the first one that is missing. The inflate overloads only create the view tree and
 * delegate to bind, so every path yields either a complete binding or an exception.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ItemBlueToothBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library; the binding only holds the reference and
   * starts no animation.
   */
  @NonNull
  public final LottieAnimationView aeLoading;

  @NonNull
  public final ImageView ivOk;

  /**
   * The Space is bound like any other id, so removing it from the layout makes bind throw, even
   * though it draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvName;

  public ItemBlueToothBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aeLoading, @NonNull ImageView ivOk, @NonNull Space space,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.aeLoading = aeLoading;
    this.ivOk = ivOk;
    this.space = space;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlueToothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlueToothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blue_tooth, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException on the next
    // line, so that combination needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlueToothBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ae_loading;
      LottieAnimationView aeLoading = ViewBindings.findChildViewById(rootView, id);
      if (aeLoading == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBlueToothBinding((ConstraintLayout) rootView, aeLoading, ivOk, space, tvName);
    }
    // For example, if iv_ok and space are both missing, control breaks at iv_ok, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
