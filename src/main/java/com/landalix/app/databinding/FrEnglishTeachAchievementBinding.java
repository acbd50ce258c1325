/*
 * Gives typed access to the nine required children of the fr_english_teach_achievement layout.
 * These are a nested ConstraintLayout, an ImageView, a ScrollView, six TextViews and a
 * ComposeTextView. The inflate overloads build the layout and pass its root to bind. bind finds
 * each child by id in field order and constructs the binding only when none is missing. Otherwise
 * it throws NullPointerException naming the first absent id.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ComposeTextView;

public final class FrEnglishTeachAchievementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root, found by its own cons_empty id; it is a separate
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout consEmpty;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEmptyText;

  /**
   * Declared as ComposeTextView, so bind requires that class under tv_score, not just any
   * TextView.
   */
  @NonNull
  public final ComposeTextView tvScore;

  @NonNull
  public final TextView tvText;

  public FrEnglishTeachAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consEmpty, @NonNull ImageView ivIcon,
      @NonNull ScrollView scrollContent, @NonNull TextView tv1, @NonNull TextView tvDate,
      @NonNull TextView tvDuration, @NonNull TextView tvEmptyText, @NonNull ComposeTextView tvScore,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.consEmpty = consEmpty;
    this.ivIcon = ivIcon;
    this.scrollContent = scrollContent;
    this.tv1 = tv1;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvEmptyText = tvEmptyText;
    this.tvScore = tvScore;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrEnglishTeachAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrEnglishTeachAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached by the inflater. addView below
    // attaches it only on request, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.fr_english_teach_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrEnglishTeachAchievementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so after a break id identifies the failed view.
    // If tv_date is missing, cons_empty through tv_1 were found and tv_duration onward were
    // skipped.
    missingId: {
      id = R.id.cons_empty;
      // findChildViewById searches the views under rootView, so a nested child deep in the
      // hierarchy is found as well as a direct one.
      ConstraintLayout consEmpty = ViewBindings.findChildViewById(rootView, id);
      if (consEmpty == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      ComposeTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Argument order must match the constructor. Six parameters are TextViews, so a swap among
      // them compiles yet binds the wrong text fields.
      return new FrEnglishTeachAchievementBinding((ConstraintLayout) rootView, consEmpty, ivIcon,
          scrollContent, tv1, tvDate, tvDuration, tvEmptyText, tvScore, tvText);
    }
    // The numeric id becomes a resource name for the message, for example
    // com.landalix.app:id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
