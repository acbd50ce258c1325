/*
 * Gives typed access to the five required children of the fr_discover layout, among them a
 * MagicIndicator and a ViewPager. inflate builds the layout and hands its root to bind. bind
 * either returns a complete binding or throws NullPointerException naming the first id it could
 * not find. No field is ever null afterwards.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landalix.app.R;
import com.landalix.app.view.CusImageView;
import com.landalix.app.view.ShapeText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrDiscoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View base;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final CusImageView ivBanner;

  @NonNull
  public final ShapeText stSearch;

  @NonNull
  public final ViewPager vp;

  public FrDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull View base,
      @NonNull MagicIndicator indicator, @NonNull CusImageView ivBanner,
      @NonNull ShapeText stSearch, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.base = base;
    this.indicator = indicator;
    this.ivBanner = ivBanner;
    this.stSearch = stSearch;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it, so the root handed to bind is
    // always the inflated layout itself.
    View root = inflater.inflate(R.layout.fr_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDiscoverBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break skips the return and falls through to the throw after the block. So the constructor
    // runs only once every lookup has succeeded.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.indicator;
      // findChildViewById returns whatever view has the id. A view of another class fails with
      // ClassCastException on this assignment, not with the missing-view error.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      CusImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.st_search;
      ShapeText stSearch = ViewBindings.findChildViewById(rootView, id);
      if (stSearch == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FrDiscoverBinding((ConstraintLayout) rootView, base, indicator, ivBanner,
          stSearch, vp);
    }
    // getResourceName turns the numeric id into a readable name such as
    // com.landalix.app:id/st_search for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
