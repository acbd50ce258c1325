/*
 * Binds the ac_link_next layout: a root ConstraintLayout with a Lottie animation view, a progress
 * bar, a ShapeText, an AutoToolbar, four TextViews and an included sub-layout. bind finds each
 * child by ID in a fixed order. The include is found as a plain View and at once wrapped by
 * AcIncludeSmBinding.bind, so clInclude is a nested binding rather than a View. inflate always
 * routes through bind, and any missing ID stops construction with an exception that names it.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeText;
import com.airbnb.lottie.LottieAnimationView;

public final class AcLinkNextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aeIcon;

  /**
   * Holds the binding returned for the included layout, not the included root view itself; the
   * include's own views are reached through this object.
   */
  @NonNull
  public final AcIncludeSmBinding clInclude;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeText stOk;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public AcLinkNextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aeIcon, @NonNull AcIncludeSmBinding clInclude,
      @NonNull ProgressBar progressBar, @NonNull ShapeText stOk, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aeIcon = aeIcon;
    this.clInclude = clInclude;
    this.progressBar = progressBar;
    this.stOk = stOk;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLinkNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLinkNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view, which is what bind needs.
    // Attaching is done afterwards by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_link_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLinkNextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ae_icon;
      LottieAnimationView aeIcon = ViewBindings.findChildViewById(rootView, id);
      if (aeIcon == null) {
        break missingId;
      }

      // The include's view is checked before AcIncludeSmBinding.bind is called, so a missing
      // cl_include is reported here under its own ID.
      id = R.id.cl_include;
      View clInclude = ViewBindings.findChildViewById(rootView, id);
      if (clInclude == null) {
        break missingId;
      }
      // The wrap happens before progress_bar and the later lookups, so anything
      // AcIncludeSmBinding.bind throws comes ahead of the checks on those views.
      AcIncludeSmBinding binding_clInclude = AcIncludeSmBinding.bind(clInclude);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The wrapped include is passed here in place of the raw View found for cl_include.
      return new AcLinkNextBinding((ConstraintLayout) rootView, aeIcon, binding_clInclude,
          progressBar, stOk, toolbar, tvDesc, tvName, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
