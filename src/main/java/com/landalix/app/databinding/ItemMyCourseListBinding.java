/*
 * Binds the views of the item_my_course_list layout to typed fields. It looks up the same nine
 * ids, with the same view types, as the binding for item_my_course, but it inflates a different
 * layout resource. inflate creates the tree and hands it to bind. bind fills a local for each id
 * in order, and either returns a new instance holding all of them or throws for the first absent
 * one. The instance owns no state beyond the final view references taken from that one tree.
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
import com.landalix.app.view.ShapeView;

public final class ItemMyCourseListBinding implements ViewBinding {
  /**
   * Cast from the root passed to bind. A layout whose top view is not a ConstraintLayout fails
   * with ClassCastException instead of producing a binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ProgressBar pbValue;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final TextView tvClassHour;

  @NonNull
  public final TextView tvCourseContent;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvProgressPercentage;

  @NonNull
  public final TextView tvProgressText;

  /**
   * Plain assignment with no lookups or checks. Callers going around bind must pass views from the
   * same tree themselves.
   */
  public ItemMyCourseListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ProgressBar pbValue, @NonNull TextView tvAgeRange, @NonNull TextView tvClassHour,
      @NonNull TextView tvCourseContent, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseName, @NonNull TextView tvProgressPercentage,
      @NonNull TextView tvProgressText) {
    this.rootView = rootView;
    this.base = base;
    this.pbValue = pbValue;
    this.tvAgeRange = tvAgeRange;
    this.tvClassHour = tvClassHour;
    this.tvCourseContent = tvCourseContent;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseName = tvCourseName;
    this.tvProgressPercentage = tvProgressPercentage;
    this.tvProgressText = tvProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching. The returned root is detached and has
    // no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here, because attachToRoot is false. The explicit
    // addView below is what attaches the root, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if only
    // tv_age_range is missing, id holds R.id.tv_age_range when control leaves the block, and
    // tv_class_hour onward are never searched.
    missingId: {
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.pb_value;
      ProgressBar pbValue = ViewBindings.findChildViewById(rootView, id);
      if (pbValue == null) {
        break missingId;
      }

      id = R.id.tv_age_range;
      TextView tvAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRange == null) {
        break missingId;
      }

      id = R.id.tv_class_hour;
      TextView tvClassHour = ViewBindings.findChildViewById(rootView, id);
      if (tvClassHour == null) {
        break missingId;
      }

      id = R.id.tv_course_content;
      TextView tvCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseContent == null) {
        break missingId;
      }

      id = R.id.tv_course_duration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_progress_percentage;
      TextView tvProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercentage == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      return new ItemMyCourseListBinding((ConstraintLayout) rootView, base, pbValue, tvAgeRange,
          tvClassHour, tvCourseContent, tvCourseDuration, tvCourseName, tvProgressPercentage,
          tvProgressText);
    }
    // Reached only through a break, so id always holds the lookup that returned null. Its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
