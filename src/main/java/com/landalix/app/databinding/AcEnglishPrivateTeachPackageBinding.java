/*
 * Holds direct references to the views of the ac_english_private_teach_package layout, so callers
 * reach them without repeated lookups. A caller either passes an inflated root to bind, or calls
 * an inflate overload, which inflates R.layout.ac_english_private_teach_package and hands the root
 * to bind. bind resolves twelve child ids in a fixed order and builds the object only when every
 * one is found; the first absent id ends the search with a NullPointerException naming it. Beyond
 * these references the object keeps no state, and getRoot returns the same ConstraintLayout that
 * bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcEnglishPrivateTeachPackageBinding implements ViewBinding {
  /**
   * The layout's top view. It is the object passed to bind, cast to ConstraintLayout, so the
   * layout's root element must be of that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consMyPackage;

  @NonNull
  public final ImageView ivPackageBg;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final RecyclerView rvPackageList;

  @NonNull
  public final RecyclerView rvPackageListDetails;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvChoicePackage;

  @NonNull
  public final TextView tvOriginalBuy;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPackageDeadline;

  @NonNull
  public final TextView tvPackageName;

  /**
   * Only stores the references and does no lookup of its own; bind is the path that checks each
   * view exists before calling this.
   */
  public AcEnglishPrivateTeachPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consMyPackage, @NonNull ImageView ivPackageBg,
      @NonNull LinearLayout llBuy, @NonNull RecyclerView rvPackageList,
      @NonNull RecyclerView rvPackageListDetails, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvBuy, @NonNull TextView tvChoicePackage, @NonNull TextView tvOriginalBuy,
      @NonNull TextView tvPackage, @NonNull TextView tvPackageDeadline,
      @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.consMyPackage = consMyPackage;
    this.ivPackageBg = ivPackageBg;
    this.llBuy = llBuy;
    this.rvPackageList = rvPackageList;
    this.rvPackageListDetails = rvPackageListDetails;
    this.toolbar = toolbar;
    this.tvBuy = tvBuy;
    this.tvChoicePackage = tvChoicePackage;
    this.tvOriginalBuy = tvOriginalBuy;
    this.tvPackage = tvPackage;
    this.tvPackageDeadline = tvPackageDeadline;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcEnglishPrivateTeachPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcEnglishPrivateTeachPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent still lets the inflater build
    // matching LayoutParams for root, and the addView below does the attaching, so the returned
    // view is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.ac_english_private_teach_package, parent, false);
    // A caller asking for attachment must supply a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcEnglishPrivateTeachPackageBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the last id tried survives a break and can be
    // reported after it.
    int id;
    missingId: {
      // Each step sets id before its lookup; a null result breaks out of missingId with id still
      // holding the absent view's id.
      id = R.id.cons_my_package;
      ConstraintLayout consMyPackage = ViewBindings.findChildViewById(rootView, id);
      if (consMyPackage == null) {
        break missingId;
      }

      id = R.id.iv_package_bg;
      ImageView ivPackageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageBg == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.rv_package_list;
      RecyclerView rvPackageList = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageList == null) {
        break missingId;
      }

      id = R.id.rv_package_list_details;
      RecyclerView rvPackageListDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageListDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_choice_package;
      TextView tvChoicePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvChoicePackage == null) {
        break missingId;
      }

      id = R.id.tv_original_buy;
      TextView tvOriginalBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalBuy == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_package_deadline;
      TextView tvPackageDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDeadline == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded. The cast assumes the layout root
      // is a ConstraintLayout; any other root class fails here with a ClassCastException rather
      // than the missing-view error.
      return new AcEnglishPrivateTeachPackageBinding((ConstraintLayout) rootView, consMyPackage,
          ivPackageBg, llBuy, rvPackageList, rvPackageListDetails, toolbar, tvBuy,
          tvChoicePackage, tvOriginalBuy, tvPackage, tvPackageDeadline, tvPackageName);
    }
    // Reached only through a break. getResourceName turns the integer id into a package:type/entry
    // name. For example, if tv_buy and tv_package_name were both absent, the checks stop at
    // tv_buy, so the message ends in id/tv_buy and tv_package_name goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
