/*
 * Binds the views of the dialog_restore_factory layout to final fields: a ConstraintLayout root
 * plus an image, a LinearLayout, a ShapeText and three TextViews. inflate produces the view tree
 * from the layout resource and forwards its root to bind. bind checks each child in turn and
 * constructs the binding only after all six are found. Any absent child ends the lookups with a
 * NullPointerException carrying that child's resource name.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

public final class DialogRestoreFactoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final ShapeText stOk;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvTitle;

  public DialogRestoreFactoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull LinearLayout llTips, @NonNull ShapeText stOk,
      @NonNull TextView tvDesc, @NonNull TextView tvDesc2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llTips = llTips;
    this.stOk = stOk;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflation itself. When attachToParent is true it is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_restore_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreFactoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      // The found view must really be a LinearLayout. findChildViewById returns it under the
      // declared type, so a different view class there fails with ClassCastException at this
      // assignment.
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.st_ok;
      ShapeText stOk = ViewBindings.findChildViewById(rootView, id);
      if (stOk == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRestoreFactoryBinding((ConstraintLayout) rootView, ivImg, llTips, stOk,
          tvDesc, tvDesc2, tvTitle);
    }
    // With five children present but tv_desc2 absent, id is R.id.tv_desc2 here and the exception
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
