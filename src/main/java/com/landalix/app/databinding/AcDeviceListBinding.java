/*
 * Binds the ac_device_list layout: a ConstraintLayout root, fourteen required child views, and one
 * nested binding for an included layout. The children include two LottieAnimationViews, a
 * RecyclerView inside a layout that also has a NestedScrollView, a ShapeText, an AutoToolbar and
 * several TextViews and an ImageView. inflate leads to bind, which resolves the children in field
 * order, wraps the included view in its own binding as soon as that view is found, and passes
 * everything to the constructor. A missing required view ends bind with an exception, so a
 * returned binding has every field set. Views of the included layout are reached through
 * clInclude, not through fields of this class.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeText;
import com.airbnb.lottie.LottieAnimationView;

public final class AcDeviceListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Lottie view bound by id. Starting, stopping or swapping its animation is up to the caller.
   */
  @NonNull
  public final LottieAnimationView aeSearch;

  @NonNull
  public final LottieAnimationView aeSearchSmall;

  /**
   * Holds a binding object for the included layout, not a View. Its root and children are reached
   * through that object's own members.
   */
  @NonNull
  public final AcIncludeSmBinding clInclude;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final TextView emptyAll;

  @NonNull
  public final TextView emptyDesc;

  @NonNull
  public final ImageView emptyPhoto;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeText stSearch;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvCheckSubtitle;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSearchTips;

  public AcDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aeSearch, @NonNull LottieAnimationView aeSearchSmall,
      @NonNull AcIncludeSmBinding clInclude, @NonNull ConstraintLayout clSearch,
      @NonNull TextView emptyAll, @NonNull TextView emptyDesc, @NonNull ImageView emptyPhoto,
      @NonNull RecyclerView rvList, @NonNull NestedScrollView scrollView,
      @NonNull ShapeText stSearch, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvCheckSubtitle, @NonNull TextView tvCheckTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvSearchTips) {
    this.rootView = rootView;
    this.aeSearch = aeSearch;
    this.aeSearchSmall = aeSearchSmall;
    this.clInclude = clInclude;
    this.clSearch = clSearch;
    this.emptyAll = emptyAll;
    this.emptyDesc = emptyDesc;
    this.emptyPhoto = emptyPhoto;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.stSearch = stSearch;
    this.toolbar = toolbar;
    this.tvCheckSubtitle = tvCheckSubtitle;
    this.tvCheckTitle = tvCheckTitle;
    this.tvDesc = tvDesc;
    this.tvSearchTips = tvSearchTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the root returned here is the layout root that
   * bind needs. It is attached by hand only when asked, and a null parent with attachToParent true
   * makes addView fail.
   */
  @NonNull
  public static AcDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen view lookups plus one nested bind run in field order. If ae_search and
   * ae_search_small exist but cl_include does not, the exception names cl_include, and the nested
   * bind and all later lookups are skipped.
   */
  @NonNull
  public static AcDeviceListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.ae_search;
      LottieAnimationView aeSearch = ViewBindings.findChildViewById(rootView, id);
      if (aeSearch == null) {
        break missingId;
      }

      id = R.id.ae_search_small;
      LottieAnimationView aeSearchSmall = ViewBindings.findChildViewById(rootView, id);
      if (aeSearchSmall == null) {
        break missingId;
      }

      id = R.id.cl_include;
      // Fetched as a plain View because it is used only to build the nested binding. This view is
      // not stored as a field of its own.
      View clInclude = ViewBindings.findChildViewById(rootView, id);
      if (clInclude == null) {
        break missingId;
      }
      // The nested bind runs immediately, before cl_search and the later ids are checked, so it
      // happens even if a later view turns out to be missing. Any exception it throws passes
      // straight out of this method rather than through the missing-id path below.
      AcIncludeSmBinding binding_clInclude = AcIncludeSmBinding.bind(clInclude);

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.empty_all;
      TextView emptyAll = ViewBindings.findChildViewById(rootView, id);
      if (emptyAll == null) {
        break missingId;
      }

      id = R.id.empty_desc;
      TextView emptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyDesc == null) {
        break missingId;
      }

      id = R.id.empty_photo;
      ImageView emptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (emptyPhoto == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.st_search;
      ShapeText stSearch = ViewBindings.findChildViewById(rootView, id);
      if (stSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_check_subtitle;
      TextView tvCheckSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_check_title;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_search_tips;
      TextView tvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind succeed. The constructor receives the
      // nested binding in place of the include's view, and the root must be a ConstraintLayout or
      // the cast throws.
      return new AcDeviceListBinding((ConstraintLayout) rootView, aeSearch, aeSearchSmall,
          binding_clInclude, clSearch, emptyAll, emptyDesc, emptyPhoto, rvList, scrollView,
          stSearch, toolbar, tvCheckSubtitle, tvCheckTitle, tvDesc, tvSearchTips);
    }
    // Resolves the id of the first missing view into a readable resource name. This covers
    // cl_include as well, but not failures raised inside the nested binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
