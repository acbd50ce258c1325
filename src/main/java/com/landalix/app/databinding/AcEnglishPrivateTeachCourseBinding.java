/*
 * Binds the ac_english_private_teach_course layout to typed fields, including a progress bar, a
 * course list and several text labels. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the twelve required children by ID and passes them with the root to the
 * constructor. getRoot returns that root for the caller to show. If the layout lacks any of those
 * children, bind throws with the name of the first one not found, so no binding with null fields
 * is ever returned.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcEnglishPrivateTeachCourseBinding implements ViewBinding {
  /**
   * Layout root. It must be a ConstraintLayout, because bind casts to that type when constructing
   * the binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constHowClass;

  @NonNull
  public final ImageView ivMore;

  /**
   * Progress bar found under pb_value. This class only stores the reference and does not set or
   * read its progress.
   */
  @NonNull
  public final ProgressBar pbValue;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final TextView tvClassHour;

  @NonNull
  public final TextView tvCourseContent;

  @NonNull
  public final TextView tvProgressPercentage;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvStudyDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the supplied views in final fields as they are. Callers going through bind are
   * guaranteed non-null arguments, since bind checks each before this runs.
   */
  public AcEnglishPrivateTeachCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constHowClass, @NonNull ImageView ivMore,
      @NonNull ProgressBar pbValue, @NonNull RecyclerView rvCourseList,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvAgeRange, @NonNull TextView tvClassHour,
      @NonNull TextView tvCourseContent, @NonNull TextView tvProgressPercentage,
      @NonNull TextView tvProgressText, @NonNull TextView tvStudyDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constHowClass = constHowClass;
    this.ivMore = ivMore;
    this.pbValue = pbValue;
    this.rvCourseList = rvCourseList;
    this.toolbar = toolbar;
    this.tvAgeRange = tvAgeRange;
    this.tvClassHour = tvClassHour;
    this.tvCourseContent = tvCourseContent;
    this.tvProgressPercentage = tvProgressPercentage;
    this.tvProgressText = tvProgressText;
    this.tvStudyDuration = tvStudyDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcEnglishPrivateTeachCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcEnglishPrivateTeachCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater create layout params matching that container.
    // Attaching is always false here so that inflate returns the root itself, and adding is
    // handled below.
    View root = inflater.inflate(R.layout.ac_english_private_teach_course, parent, false);
    // When attachToParent is true, parent must not be null; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the freshly inflated root to bind, so this path and a direct bind call resolve the
    // children the same way.
    return bind(root);
  }

  @NonNull
  public static AcEnglishPrivateTeachCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // id is reassigned just before each lookup, so a break leaves it pointing at the view that was
    // not found. For example, a layout without tv_class_hour exits with id equal to
    // R.id.tv_class_hour, and the checks after it are skipped.
    missingId: {
      id = R.id.const_how_class;
      ConstraintLayout constHowClass = ViewBindings.findChildViewById(rootView, id);
      if (constHowClass == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.pb_value;
      ProgressBar pbValue = ViewBindings.findChildViewById(rootView, id);
      if (pbValue == null) {
        break missingId;
      }

      id = R.id.rv_course_list;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_study_duration;
      TextView tvStudyDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all twelve lookups return a view. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new AcEnglishPrivateTeachCourseBinding((ConstraintLayout) rootView, constHowClass,
          ivMore, pbValue, rvCourseList, toolbar, tvAgeRange, tvClassHour, tvCourseContent,
          tvProgressPercentage, tvProgressText, tvStudyDuration, tvTitle);
    }
    // Converts the failing numeric ID into its resource name so the message points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning, so a mismatch between the layout and this class surfaces as
    // soon as binding is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
