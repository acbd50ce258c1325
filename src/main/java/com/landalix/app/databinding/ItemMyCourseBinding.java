/*
 * Binds the views of the item_my_course layout to typed fields, so callers reach them without
 * repeated id lookups. Callers either use an inflate overload, which always ends in bind, or pass
 * an already inflated root straight to bind. bind looks up nine child views by id in a fixed order
 * and builds the instance only when every one is found. Otherwise it throws, naming the first id
 * it could not find. All fields are final and set once in the constructor, so a binding keeps
 * describing the one view tree it was built from.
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

public final class ItemMyCourseBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given root to ConstraintLayout, so a root of any other type
   * fails there with ClassCastException.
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
   * Stores the views as given and checks nothing. bind is the path that confirms each view exists
   * before it calls this.
   */
  public ItemMyCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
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
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent, while the step below does the adding. When attachToParent is true, parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.item_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup searches the views under rootView, not rootView itself. For example, if
    // tv_class_hour and tv_progress_text are both absent, the block is left with id equal to
    // R.id.tv_class_hour, and only that name reaches the message.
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

      return new ItemMyCourseBinding((ConstraintLayout) rootView, base, pbValue, tvAgeRange,
          tvClassHour, tvCourseContent, tvCourseDuration, tvCourseName, tvProgressPercentage,
          tvProgressText);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
