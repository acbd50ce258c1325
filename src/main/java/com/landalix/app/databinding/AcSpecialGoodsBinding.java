/*
 * Wraps a ConstraintLayout view tree for the ac_special_goods layout and holds direct references
 * to its ten child views, so callers avoid repeated lookups. inflate builds the tree from the
 * layout resource and hands it to bind. bind finds each child by ID in a fixed order. It either
 * returns a filled binding or throws, naming the first view it could not find.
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
import com.landalix.app.view.CusImageView;
import com.landalix.app.view.ShapeView;

/**
 * Every field is final and is set once by the constructor; rootView is the layout's top-level view
 * and the others are views found beneath it by ID.
 */
public final class AcSpecialGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView bg;

  @NonNull
  public final CusImageView ivAvatar;

  @NonNull
  public final ImageView ivAwardName;

  @NonNull
  public final ImageView ivRewardImage;

  @NonNull
  public final ImageView ivRewardImageBg;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvImageMark;

  @NonNull
  public final TextView tvNick;

  /**
   * Stores the given views as they are, with no checks; bind is the path that ensures none of them
   * is null.
   */
  public AcSpecialGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView bg,
      @NonNull CusImageView ivAvatar, @NonNull ImageView ivAwardName,
      @NonNull ImageView ivRewardImage, @NonNull ImageView ivRewardImageBg, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvExchange, @NonNull TextView tvImageMark,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivAvatar = ivAvatar;
    this.ivAwardName = ivAwardName;
    this.ivRewardImage = ivRewardImage;
    this.ivRewardImageBg = ivRewardImageBg;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvExchange = tvExchange;
    this.tvImageMark = tvImageMark;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSpecialGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSpecialGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the new root itself is returned for bind; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.ac_special_goods, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSpecialGoodsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the error.
    int id;
    // Each lookup sets id before its null check, so breaking out of this block leaves id on the
    // first view not found, and the views after it are never looked up.
    missingId: {
      id = R.id.bg;
      ShapeView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_award_name;
      ImageView ivAwardName = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardName == null) {
        break missingId;
      }

      id = R.id.iv_reward_image;
      ImageView ivRewardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardImage == null) {
        break missingId;
      }

      id = R.id.iv_reward_image_bg;
      ImageView ivRewardImageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardImageBg == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_image_mark;
      TextView tvImageMark = ViewBindings.findChildViewById(rootView, id);
      if (tvImageMark == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the passed root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new AcSpecialGoodsBinding((ConstraintLayout) rootView, bg, ivAvatar, ivAwardName,
          ivRewardImage, ivRewardImageBg, tv2, tv3, tvExchange, tvImageMark, tvNick);
    }
    // Runs only after a break: for example, if bg is found but iv_avatar is absent, id equals
    // R.id.iv_avatar and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
