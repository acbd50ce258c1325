/*
 * Gives typed access to the views of ac_bluetooth_connect, which has the same child ids and types
 * as the blue list binding but is inflated from its own layout resource. inflate produces the view
 * tree, bind resolves the five children in a fixed order, and the constructor only stores what
 * bind found.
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
import com.landalix.app.view.ShapeText;

public final class AcBluetoothConnectBinding implements ViewBinding {
  /**
   * Same object that bind was given; a root of any other class makes the cast in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeText stList;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvCheckSubtitle;

  @NonNull
  public final TextView tvCheckTitle;

  public AcBluetoothConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull ShapeText stList, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvCheckSubtitle, @NonNull TextView tvCheckTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.stList = stList;
    this.toolbar = toolbar;
    this.tvCheckSubtitle = tvCheckSubtitle;
    this.tvCheckTitle = tvCheckTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; attaching, when asked, happens
    // next through addView, so bind never receives the parent.
    View root = inflater.inflate(R.layout.ac_bluetooth_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBluetoothConnectBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Only children of rootView are searched; a missing rv_list breaks out at once with id still
      // R.id.rv_list, so the message names it before any later view is checked.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.st_list;
      ShapeText stList = ViewBindings.findChildViewById(rootView, id);
      if (stList == null) {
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

      return new AcBluetoothConnectBinding((ConstraintLayout) rootView, rvList, stList, toolbar,
          tvCheckSubtitle, tvCheckTitle);
    }
    // getResourceName gives the readable name of the id the block stopped on, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
