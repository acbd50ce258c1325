/*
 * Collects typed references to the views of the ac_addiction_control layout. These are three
 * nested ConstraintLayout containers, three image views, a ShapeView, a toolbar and eight text
 * views. inflate builds the tree from R.layout.ac_addiction_control, attaches it to a parent only
 * when asked and hands the root to bind. bind resolves sixteen children by id in a fixed sequence
 * and reaches the constructor only when none is null; otherwise it throws NullPointerException
 * naming the first missing id. The outer root is not looked up but cast from the view passed to
 * bind.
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
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeView;

public final class AcAddictionControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id under rootView. The assignment in bind implicitly casts the lookup result, so the
   * view with that id must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout consLullSleep;

  @NonNull
  public final ConstraintLayout consUsageDuration;

  @NonNull
  public final ConstraintLayout consUsageTimeSlot;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivLullSleep;

  @NonNull
  public final ImageView ivTimeSlot;

  @NonNull
  public final ShapeView stLullSleepRuleBg;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvLullSleepRuleContent;

  @NonNull
  public final TextView tvLullSleepRuleTitle;

  @NonNull
  public final TextView tvLullSleepTime;

  @NonNull
  public final TextView tvTimeSlot;

  @NonNull
  public final TextView tvUsageDuration;

  /**
   * Takes seventeen views in the same order as the fields. Several parameters share a type, so
   * swapping two of them compiles but binds the wrong view; calls must follow this order exactly.
   */
  public AcAddictionControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consLullSleep, @NonNull ConstraintLayout consUsageDuration,
      @NonNull ConstraintLayout consUsageTimeSlot, @NonNull ImageView ivDuration,
      @NonNull ImageView ivLullSleep, @NonNull ImageView ivTimeSlot,
      @NonNull ShapeView stLullSleepRuleBg, @NonNull AutoToolbar toolbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvLullSleepRuleContent,
      @NonNull TextView tvLullSleepRuleTitle, @NonNull TextView tvLullSleepTime,
      @NonNull TextView tvTimeSlot, @NonNull TextView tvUsageDuration) {
    this.rootView = rootView;
    this.consLullSleep = consLullSleep;
    this.consUsageDuration = consUsageDuration;
    this.consUsageTimeSlot = consUsageTimeSlot;
    this.ivDuration = ivDuration;
    this.ivLullSleep = ivLullSleep;
    this.ivTimeSlot = ivTimeSlot;
    this.stLullSleepRuleBg = stLullSleepRuleBg;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvLullSleepRuleContent = tvLullSleepRuleContent;
    this.tvLullSleepRuleTitle = tvLullSleepRuleTitle;
    this.tvLullSleepTime = tvLullSleepTime;
    this.tvTimeSlot = tvTimeSlot;
    this.tvUsageDuration = tvUsageDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAddictionControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tree detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAddictionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root, not the parent.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ac_addiction_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAddictionControlBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its id.
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id in it. A missing tv_2
    // is reported only if the first nine lookups succeed; if tv_1 is also absent, tv_1 is reported
    // instead.
    missingId: {
      id = R.id.cons_lull_sleep;
      ConstraintLayout consLullSleep = ViewBindings.findChildViewById(rootView, id);
      if (consLullSleep == null) {
        break missingId;
      }

      id = R.id.cons_usage_duration;
      ConstraintLayout consUsageDuration = ViewBindings.findChildViewById(rootView, id);
      if (consUsageDuration == null) {
        break missingId;
      }

      id = R.id.cons_usage_time_slot;
      ConstraintLayout consUsageTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (consUsageTimeSlot == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_lull_sleep;
      ImageView ivLullSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivLullSleep == null) {
        break missingId;
      }

      id = R.id.iv_time_slot;
      ImageView ivTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSlot == null) {
        break missingId;
      }

      id = R.id.st_lull_sleep_rule_bg;
      ShapeView stLullSleepRuleBg = ViewBindings.findChildViewById(rootView, id);
      if (stLullSleepRuleBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ids tv_1, tv_2 and tv_3 map to the fields tv1, tv2 and tv3, without the underscore.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_lull_sleep_rule_content;
      TextView tvLullSleepRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLullSleepRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_lull_sleep_rule_title;
      TextView tvLullSleepRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLullSleepRuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_lull_sleep_time;
      TextView tvLullSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLullSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_time_slot;
      TextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlot == null) {
        break missingId;
      }

      id = R.id.tv_usage_duration;
      TextView tvUsageDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageDuration == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all sixteen children were found.
      return new AcAddictionControlBinding((ConstraintLayout) rootView, consLullSleep,
          consUsageDuration, consUsageTimeSlot, ivDuration, ivLullSleep, ivTimeSlot,
          stLullSleepRuleBg, toolbar, tv1, tv2, tv3, tvLullSleepRuleContent, tvLullSleepRuleTitle,
          tvLullSleepTime, tvTimeSlot, tvUsageDuration);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
