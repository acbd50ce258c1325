/*
 * Binds the dialog_page_guide layout, exposing two plain Views and an ImageView under a
 * ConstraintLayout root. inflate builds the tree, adds it to a parent if asked, and passes the
 * root to bind. bind resolves each child or throws naming the first one missing.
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

public final class DialogPageGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * base and vAdd are typed only as View, so any view class in the layout satisfies their lookups
   * without a cast failure.
   */
  @NonNull
  public final View base;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final View vAdd;

  public DialogPageGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull ImageView ivGuide, @NonNull View vAdd) {
    this.rootView = rootView;
    this.base = base;
    this.ivGuide = ivGuide;
    this.vAdd = vAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; no parent is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflater's return value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_page_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPageGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base;
      // Children are looked up in the order base, iv_guide, v_add, and that order decides which id
      // is reported when several are absent.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.v_add;
      View vAdd = ViewBindings.findChildViewById(rootView, id);
      if (vAdd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogPageGuideBinding((ConstraintLayout) rootView, base, ivGuide, vAdd);
    }
    // id still names the lookup that returned null, so the message points at that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
