/*
 * Holds typed references to the root and three child views of the ac_config_guide layout, so
 * callers do not repeat id lookups. Both inflate overloads end in bind, which finds each child by
 * id and passes them all to the constructor. Callers then read the final fields, or hand getRoot
 * to an activity or a parent container.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcConfigGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGuide;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  public AcConfigGuideBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGuide,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGuide = rvGuide;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcConfigGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the returned view is always the layout root, then
   * attaches it separately. When attachToParent is true, parent must not be null or the addView
   * call fails.
   */
  @NonNull
  public static AcConfigGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_config_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, so if both toolbar and tv_title are absent, only toolbar is
   * named. getResourceName turns the int id into a readable "package:type/name" string for the
   * message.
   */
  @NonNull
  public static AcConfigGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.rv_guide;
      RecyclerView rvGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvGuide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, not with
      // the missing-view exception.
      return new AcConfigGuideBinding((ConstraintLayout) rootView, rvGuide, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
