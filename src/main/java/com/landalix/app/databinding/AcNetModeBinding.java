/*
 * Binds the ac_net_mode layout to typed fields for a CusImageView, a ShapeText, a toolbar and
 * three text views. Both inflate overloads end in bind, which can also be given a root inflated
 * elsewhere. bind resolves every required child in a fixed order and constructs the binding only
 * if none is missing. On the first gap it throws a NullPointerException that carries that view's
 * resource name.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.CusImageView;
import com.landalix.app.view.ShapeText;

public final class AcNetModeBinding implements ViewBinding {
  /**
   * Root of the layout, produced by casting the view bind receives; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  /**
   * A CusImageView, so the layout must use that class or a subclass under the id civ_img.
   */
  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ShapeText stOk;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  public AcNetModeBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView civImg,
      @NonNull ShapeText stOk, @NonNull AutoToolbar toolbar, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.stOk = stOk;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNetModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNetModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a parent, if given, only affects
    // layout params until the branch below adds the view.
    View root = inflater.inflate(R.layout.ac_net_mode, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNetModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the break leaves id on the failed view. If tv_content
    // and tv_title are both absent, tv_content is reported.
    missingId: {
      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.st_ok;
      ShapeText stOk = ViewBindings.findChildViewById(rootView, id);
      if (stOk == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AcNetModeBinding((ConstraintLayout) rootView, civImg, stOk, toolbar, tvContent,
          tvName, tvTitle);
    }
    // The exception text ends with the resource name, for instance id/civ_img, rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
