/*
 * Binds the ac_active_success layout to typed fields. inflate turns R.layout.ac_active_success
 * into a view tree, optionally adds it to a parent and passes the root to bind. bind resolves the
 * seven required children by id in a fixed order and throws NullPointerException naming the first
 * absent one. Only a complete set reaches the constructor, whose final fields never change
 * afterwards.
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

public final class AcActiveSuccessBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; it comes from the cast in bind, not from a separate lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ShapeText stJump;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvBaseTips;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  public AcActiveSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull ShapeText stJump, @NonNull AutoToolbar toolbar, @NonNull TextView tvBaseTips,
      @NonNull TextView tvOk, @NonNull TextView tvTip2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.stJump = stJump;
    this.toolbar = toolbar;
    this.tvBaseTips = tvBaseTips;
    this.tvOk = tvOk;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and placing it in a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_active_success, parent, false);
    // Attaching happens here rather than inside LayoutInflater.inflate, so bind receives the
    // layout's own root. With attachToRoot true, inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActiveSuccessBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the view it was looking for.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.st_jump;
      ShapeText stJump = ViewBindings.findChildViewById(rootView, id);
      if (stJump == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_base_tips;
      TextView tvBaseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTips == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new AcActiveSuccessBinding((ConstraintLayout) rootView, ivImg, stJump, toolbar,
          tvBaseTips, tvOk, tvTip2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
