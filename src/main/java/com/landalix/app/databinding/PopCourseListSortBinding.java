/*
 * Inflates or wraps pop_course_list_sort, holding the ConstraintLayout root, the ImageView ivBase
 * and the RecyclerView rvList. Callers get the binding from either inflate overload or from bind
 * on a view already inflated, and all three paths end in bind, which checks each required child
 * before construction.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;

public final class PopCourseListSortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBase;

  @NonNull
  public final RecyclerView rvList;

  public PopCourseListSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBase,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivBase = ivBase;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCourseListSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with no parent, the root gets no parent layout params from
    // inflation and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCourseListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_course_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCourseListSortBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_base;
      ImageView ivBase = ViewBindings.findChildViewById(rootView, id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The RecyclerView is only located here; no adapter or layout manager is set on rvList in
      // this class.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Construction is reached only when both lookups succeeded, so every field holds a non-null
      // view; a root that is not a ConstraintLayout fails the cast.
      return new PopCourseListSortBinding((ConstraintLayout) rootView, ivBase, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
