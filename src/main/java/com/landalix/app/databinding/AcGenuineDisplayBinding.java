/*
 * Wraps the views of the ac_genuine_display layout in final fields, so callers reach them without
 * looking them up again. inflate creates the layout from R.layout.ac_genuine_display and hands its
 * root to bind, which checks eleven ids in a fixed order and builds the binding only when all of
 * them resolve. The first unresolved id stops the checks and becomes a NullPointerException naming
 * its resource. getRoot returns the root ConstraintLayout that bind was given.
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
import com.landalix.app.view.DollLottieView;
import com.landalix.app.view.ShapeText;

public final class AcGenuineDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView ivBaseSeat;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as DollLottieView, so the layout must declare the lottie id with that class or a
   * subclass; any other class throws ClassCastException in bind.
   */
  @NonNull
  public final DollLottieView lottie;

  @NonNull
  public final ShapeText stNext;

  /**
   * Bound from R.id.tv_1; the field name drops the underscore that the id keeps, and tv2 is bound
   * from R.id.tv_2 the same way.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores references without checking them; the null checks happen in bind before this is called.
   */
  public AcGenuineDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView ivBaseSeat, @NonNull ImageView ivIcon, @NonNull DollLottieView lottie,
      @NonNull ShapeText stNext, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvId, @NonNull TextView tvJump, @NonNull TextView tvName,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivBaseSeat = ivBaseSeat;
    this.ivIcon = ivIcon;
    this.lottie = lottie;
    this.stNext = stNext;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvId = tvId;
    this.tvJump = tvJump;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcGenuineDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcGenuineDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; parent, if any, only shapes its
    // LayoutParams, and attaching happens in the addView below.
    View root = inflater.inflate(R.layout.ac_genuine_display, parent, false);
    // Only reached with a caller-supplied parent in mind; a null parent with attachToParent true
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcGenuineDisplayBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_base_seat;
      ImageView ivBaseSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseSeat == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lottie;
      DollLottieView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // stNext is assigned as a ShapeText with no check, so a layout declaring st_next as another
      // class throws ClassCastException here rather than the missing-view error.
      id = R.id.st_next;
      ShapeText stNext = ViewBindings.findChildViewById(rootView, id);
      if (stNext == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_tips is checked last, so its absence is reported only when the ten earlier views were
      // all found.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned views. The cast requires a ConstraintLayout
      // root, and the arguments must keep the constructor's order, since several share the
      // TextView type and a swap would still compile.
      return new AcGenuineDisplayBinding((ConstraintLayout) rootView, bg, ivBaseSeat, ivIcon,
          lottie, stNext, tv1, tv2, tvId, tvJump, tvName, tvTips);
    }
    // Reached only through a break. For example, a layout lacking both iv_icon and tv_jump stops
    // at iv_icon, so the message ends in id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
