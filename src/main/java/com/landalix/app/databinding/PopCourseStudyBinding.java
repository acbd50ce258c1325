/*
 * Inflates or wraps pop_course_study and keeps its ConstraintLayout root, the ImageView base and
 * the TextView tvTitle. Both inflate overloads pass through bind, which returns a binding only
 * when every listed child is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;

public final class PopCourseStudyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final TextView tvTitle;

  public PopCourseStudyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCourseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCourseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; the inflated tree is attached
    // below, before bind runs, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.pop_course_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCourseStudyBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // If base is missing, the block exits before tv_title is searched, so only the first missing
      // id is ever reported.
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopCourseStudyBinding((ConstraintLayout) rootView, base, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no try block and a layout
    // that lacks a required view stops at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
