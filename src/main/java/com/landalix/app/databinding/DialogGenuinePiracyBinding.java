/*
 * Gives typed access to the genuine/piracy check dialog: its root, the four panel containers, two
 * images, the button and four text views. inflate creates the layout and passes it to bind, which
 * checks the eleven children one by one in field order. The first id that does not resolve stops
 * the search and becomes the message of a NullPointerException. Only when every child is found is
 * the binding built, so all twelve fields are non-null from then on. The fields are final, so a
 * binding keeps pointing at the views of the one inflation it came from.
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

/**
 * Binding for dialog_genuine_piracy: the genuine, loading and piracy panels, and cons_info with
 * the avatar, id and rarity of a genuine figure.
 */
public final class DialogGenuinePiracyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consGenuine;

  @NonNull
  public final ConstraintLayout consInfo;

  @NonNull
  public final ConstraintLayout consLoading;

  @NonNull
  public final ConstraintLayout consPiracy;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRare;

  @NonNull
  public final TextView tvTitle;

  public DialogGenuinePiracyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consGenuine, @NonNull ConstraintLayout consInfo,
      @NonNull ConstraintLayout consLoading, @NonNull ConstraintLayout consPiracy,
      @NonNull ImageView ivIcon, @NonNull ImageView ivImage, @NonNull ShapeText positive,
      @NonNull TextView tvId, @NonNull TextView tvMsg, @NonNull TextView tvRare,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consGenuine = consGenuine;
    this.consInfo = consInfo;
    this.consLoading = consLoading;
    this.consPiracy = consPiracy;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.positive = positive;
    this.tvId = tvId;
    this.tvMsg = tvMsg;
    this.tvRare = tvRare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root stored at construction, typed as ConstraintLayout rather than View.
    return rootView;
  }

  @NonNull
  public static DialogGenuinePiracyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached layout: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenuinePiracyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the layout's own top view, since attach is false here; passing true would
    // make inflate return parent. When attachToParent is true, parent must not be null, as addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_genuine_piracy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenuinePiracyBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, whose id is left in "id".
    int id;
    // Example: if cons_genuine and cons_info resolve but cons_loading does not, the break skips
    // the remaining eight lookups, and the exception names cons_loading.
    missingId: {
      id = R.id.cons_genuine;
      ConstraintLayout consGenuine = ViewBindings.findChildViewById(rootView, id);
      if (consGenuine == null) {
        break missingId;
      }

      id = R.id.cons_info;
      ConstraintLayout consInfo = ViewBindings.findChildViewById(rootView, id);
      if (consInfo == null) {
        break missingId;
      }

      id = R.id.cons_loading;
      ConstraintLayout consLoading = ViewBindings.findChildViewById(rootView, id);
      if (consLoading == null) {
        break missingId;
      }

      id = R.id.cons_piracy;
      ConstraintLayout consPiracy = ViewBindings.findChildViewById(rootView, id);
      if (consPiracy == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_rare;
      TextView tvRare = ViewBindings.findChildViewById(rootView, id);
      if (tvRare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded. The root is cast here, which throws
      // ClassCastException if the layout's root is some other view type.
      return new DialogGenuinePiracyBinding((ConstraintLayout) rootView, consGenuine, consInfo,
          consLoading, consPiracy, ivIcon, ivImage, positive, tvId, tvMsg, tvRare, tvTitle);
    }
    // Resolving the name uses the view's Resources, so the message shows the id by name rather
    // than as a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
