/*
 * Holds typed references to the views of the item_public_course layout, so callers reach its six
 * child views without their own ID lookups. Both inflate overloads inflate the layout and pass the
 * result to bind; a view that is already inflated can go straight to bind. bind looks up the
 * children in a fixed order and only builds the object once every one is found; otherwise it
 * throws and names the first absent ID. The root given to bind must be a ConstraintLayout, because
 * bind casts it.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeView;

public final class ItemPublicCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView svBg;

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

  /**
   * Stores the views as given without checking them; bind is the route that confirms each one
   * exists before calling this.
   */
  public ItemPublicCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView svBg,
      @NonNull TextView tvAgeRange, @NonNull TextView tvClassHour,
      @NonNull TextView tvCourseContent, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.svBg = svBg;
    this.tvAgeRange = tvAgeRange;
    this.tvClassHour = tvClassHour;
    this.tvCourseContent = tvCourseContent;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not resolved against any container, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent while the add is done separately below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_public_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicCourseBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.sv_bg;
      ShapeView svBg = ViewBindings.findChildViewById(rootView, id);
      if (svBg == null) {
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

      return new ItemPublicCourseBinding((ConstraintLayout) rootView, svBg, tvAgeRange,
          tvClassHour, tvCourseContent, tvCourseDuration, tvCourseName);
    }
    // id still holds the ID whose lookup failed when the block exits. For example, if
    // tv_class_hour is absent, the message names it and the last three lookups are skipped.
    // getResourceName turns the integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
