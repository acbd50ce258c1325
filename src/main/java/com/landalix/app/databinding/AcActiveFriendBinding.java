/*
 * Holds direct references to the views of the ac_active_friend layout, so callers can use them
 * without repeated id lookups. Either inflate method builds the tree from
 * R.layout.ac_active_friend and hands the root to bind. bind finds the eight required children by
 * id and only then constructs the object. A caller that already has a view tree can call bind
 * directly. All fields are final and set once by the constructor.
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
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeText;

public final class AcActiveFriendBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to ConstraintLayout, so a root of another
   * type throws ClassCastException once all children are found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDollImage;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final ShapeText tvBackHome;

  @NonNull
  public final TextView tvDollId;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvOriginalPhone;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references exactly as passed; the NonNull annotations are not checked here, so this
   * path does none of the lookups or checks that bind performs.
   */
  public AcActiveFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDollImage,
      @NonNull AutoToolbar toolbar, @NonNull ShapeText tvBackHome, @NonNull TextView tvDollId,
      @NonNull TextView tvNextStep, @NonNull TextView tvOriginalPhone, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDollImage = ivDollImage;
    this.toolbar = toolbar;
    this.tvBackHome = tvBackHome;
    this.tvDollId = tvDollId;
    this.tvNextStep = tvNextStep;
    this.tvOriginalPhone = tvOriginalPhone;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActiveFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes yield no LayoutParams and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActiveFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams, and attaching is done
    // separately below. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.ac_active_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActiveFriendBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its id.
    int id;
    // id is set before each lookup, so after a break it holds the id that was not found. For
    // example, if tv_doll_id is absent after the first three lookups succeed, the message names
    // tv_doll_id.
    missingId: {
      id = R.id.iv_doll_image;
      ImageView ivDollImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDollImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      ShapeText tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_doll_id;
      TextView tvDollId = ViewBindings.findChildViewById(rootView, id);
      if (tvDollId == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_original_phone;
      TextView tvOriginalPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPhone == null) {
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

      return new AcActiveFriendBinding((ConstraintLayout) rootView, ivDollImage, toolbar,
          tvBackHome, tvDollId, tvNextStep, tvOriginalPhone, tvTips, tvTitle);
    }
    // getResourceName yields a package:type/entry string for the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
