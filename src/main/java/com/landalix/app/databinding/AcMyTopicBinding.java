/*
 * Binds the ac_my_topic layout to typed fields for a list, two ShapeText views, a toolbar and an
 * order text view. inflate builds the view tree and passes its root to bind; bind may also be used
 * on a root inflated elsewhere. bind looks up each view in a fixed order and returns a binding
 * only when all five are present. Otherwise it throws, naming the first absent id.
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

public final class AcMyTopicBinding implements ViewBinding {
  /**
   * Root view; bind sets it by casting its argument, and getRoot hands it back.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as ShapeText, so the view must be that class or a subclass; otherwise the typed lookup
   * fails with a ClassCastException.
   */
  @NonNull
  public final ShapeText stAdd;

  @NonNull
  public final ShapeText stOk;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvOrder;

  public AcMyTopicBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull ShapeText stAdd, @NonNull ShapeText stOk, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.stAdd = stAdd;
    this.stOk = stOk;
    this.toolbar = toolbar;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the root returned by the inflater is the one
    // passed to bind.
    View root = inflater.inflate(R.layout.ac_my_topic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyTopicBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a failed check jumps out with that id kept. With
    // st_ok and tv_order both missing, st_ok is named.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.st_add;
      ShapeText stAdd = ViewBindings.findChildViewById(rootView, id);
      if (stAdd == null) {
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

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      return new AcMyTopicBinding((ConstraintLayout) rootView, rvList, stAdd, stOk, toolbar,
          tvOrder);
    }
    // Turns the id into a resource name, for example one ending in id/st_add, so the exception
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
