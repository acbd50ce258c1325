/*
 * Holds typed references to the five child views of the R.layout.ac_home layout, among them a
 * FragmentTabHost and a FrameLayout, below a ConstraintLayout root. Creating the object goes
 * through bind, either directly or after one of the inflate methods, and bind calls the
 * constructor only once every child has been found by id. When a child is missing, bind stops at
 * it and throws a NullPointerException carrying that view's resource name.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.FragmentTabHost;

public final class AcHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ConstraintLayout clBottomTab;

  @NonNull
  public final FrameLayout contentPanel;

  @NonNull
  public final FragmentTabHost tabhost;

  @NonNull
  public final TextView tvTips;

  /**
   * Keeps each view as passed; null checks happen only in bind.
   */
  public AcHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ConstraintLayout clBottomTab, @NonNull FrameLayout contentPanel,
      @NonNull FragmentTabHost tabhost, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.base = base;
    this.clBottomTab = clBottomTab;
    this.contentPanel = contentPanel;
    this.tabhost = tabhost;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater give the root layout parameters
    // for that container yet still return the root itself, which bind requires.
    View root = inflater.inflate(R.layout.ac_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order base, cl_bottom_tab, contentPanel, tabhost, tv_tips, and id keeps
    // the one being tried, so if contentPanel is absent the message names R.id.contentPanel even
    // when later views are also missing.
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cl_bottom_tab;
      ConstraintLayout clBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (clBottomTab == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      FrameLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.tabhost;
      FragmentTabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast holds only when the view passed to bind is a ConstraintLayout.
      return new AcHomeBinding((ConstraintLayout) rootView, base, clBottomTab, contentPanel,
          tabhost, tvTips);
    }
    // Runs only after a break; getResourceName converts the stored id to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
