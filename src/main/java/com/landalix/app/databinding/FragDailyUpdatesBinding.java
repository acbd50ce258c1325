/*
 * Gives typed access to the views of the frag_daily_updates layout, so callers can use fields
 * instead of repeated id lookups. An instance comes from inflate, which inflates that layout and
 * passes its root to bind, or from bind called directly on a root inflated elsewhere. bind looks
 * up each required child by id in a fixed order and throws on the first one that is absent, so a
 * returned binding never holds a null field. getRoot returns the root ConstraintLayout for the
 * host to display.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ComposeTextView;
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.TimeBarChartView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragDailyUpdatesBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; it is not a child found by
   * id like the other fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consAccompany;

  @NonNull
  public final ConstraintLayout consInterestTopic;

  @NonNull
  public final ComposeTextView ctAccompanyDuration;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llNotData;

  /**
   * Both RecyclerViews must exist under the root; bind fails if either id is missing, even though
   * they are separate lists.
   */
  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final RecyclerView rvInterestsTopic;

  /**
   * Both scroll containers are looked up and both must be present for bind to succeed.
   */
  @NonNull
  public final NestedScrollView scrollData;

  @NonNull
  public final NestedScrollView scrollNotData;

  @NonNull
  public final ShapeText stUseTips;

  /**
   * Declared as the library's TagFlowLayout, so the layout must use that exact class or a subclass
   * at tag_flow.
   */
  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAccompanyDurationText;

  @NonNull
  public final TextView tvBbIntercation;

  @NonNull
  public final TextView tvNotText;

  /**
   * Typed as ShapeText rather than TextView; findChildViewById is generic, so if the layout's view
   * at tv_topic is some other class, the assignment in bind throws ClassCastException instead of
   * returning null.
   */
  @NonNull
  public final ShapeText tvTopic;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvUseTimeSlot;

  /**
   * Like every field here it is final and set once, in the constructor.
   */
  @NonNull
  public final TimeBarChartView usageDuration;

  /**
   * Stores the views as given without checking them; only bind guarantees that each argument is
   * non-null and comes from this layout.
   */
  public FragDailyUpdatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consAccompany, @NonNull ConstraintLayout consInterestTopic,
      @NonNull ComposeTextView ctAccompanyDuration, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llNotData, @NonNull RecyclerView rvInterests,
      @NonNull RecyclerView rvInterestsTopic, @NonNull NestedScrollView scrollData,
      @NonNull NestedScrollView scrollNotData, @NonNull ShapeText stUseTips,
      @NonNull TagFlowLayout tagFlow, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAccompanyDurationText, @NonNull TextView tvBbIntercation,
      @NonNull TextView tvNotText, @NonNull ShapeText tvTopic, @NonNull TextView tvTopicContent,
      @NonNull TextView tvUseTimeSlot, @NonNull TimeBarChartView usageDuration) {
    this.rootView = rootView;
    this.consAccompany = consAccompany;
    this.consInterestTopic = consInterestTopic;
    this.ctAccompanyDuration = ctAccompanyDuration;
    this.ivArrow = ivArrow;
    this.llNotData = llNotData;
    this.rvInterests = rvInterests;
    this.rvInterestsTopic = rvInterestsTopic;
    this.scrollData = scrollData;
    this.scrollNotData = scrollNotData;
    this.stUseTips = stUseTips;
    this.tagFlow = tagFlow;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAccompanyDurationText = tvAccompanyDurationText;
    this.tvBbIntercation = tvBbIntercation;
    this.tvNotText = tvNotText;
    this.tvTopic = tvTopic;
    this.tvTopicContent = tvTopicContent;
    this.tvUseTimeSlot = tvUseTimeSlot;
    this.usageDuration = usageDuration;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not derived from any container.
   */
  @NonNull
  public static FragDailyUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching forced off and adds the root itself, so the binding always wraps the
   * layout root; LayoutInflater would return the parent instead if asked to attach.
   */
  @NonNull
  public static FragDailyUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_daily_updates, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens in bind however the root was produced.
    return bind(root);
  }

  /**
   * Checks ids in the order written, so when several are missing the error names the earliest;
   * with both tv_1 and tv_2 absent, the message names tv_1.
   */
  @NonNull
  public static FragDailyUpdatesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out to the error below with its id.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed.
    missingId: {
      id = R.id.cons_accompany;
      ConstraintLayout consAccompany = ViewBindings.findChildViewById(rootView, id);
      if (consAccompany == null) {
        break missingId;
      }

      id = R.id.cons_interest_topic;
      ConstraintLayout consInterestTopic = ViewBindings.findChildViewById(rootView, id);
      if (consInterestTopic == null) {
        break missingId;
      }

      id = R.id.ct_accompany_duration;
      ComposeTextView ctAccompanyDuration = ViewBindings.findChildViewById(rootView, id);
      if (ctAccompanyDuration == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_not_data;
      LinearLayout llNotData = ViewBindings.findChildViewById(rootView, id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.rv_interests;
      RecyclerView rvInterests = ViewBindings.findChildViewById(rootView, id);
      if (rvInterests == null) {
        break missingId;
      }

      id = R.id.rv_interests_topic;
      RecyclerView rvInterestsTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvInterestsTopic == null) {
        break missingId;
      }

      id = R.id.scroll_data;
      NestedScrollView scrollData = ViewBindings.findChildViewById(rootView, id);
      if (scrollData == null) {
        break missingId;
      }

      id = R.id.scroll_not_data;
      NestedScrollView scrollNotData = ViewBindings.findChildViewById(rootView, id);
      if (scrollNotData == null) {
        break missingId;
      }

      id = R.id.st_use_tips;
      ShapeText stUseTips = ViewBindings.findChildViewById(rootView, id);
      if (stUseTips == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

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

      id = R.id.tv_accompany_duration_text;
      TextView tvAccompanyDurationText = ViewBindings.findChildViewById(rootView, id);
      if (tvAccompanyDurationText == null) {
        break missingId;
      }

      id = R.id.tv_bb_intercation;
      TextView tvBbIntercation = ViewBindings.findChildViewById(rootView, id);
      if (tvBbIntercation == null) {
        break missingId;
      }

      id = R.id.tv_not_text;
      TextView tvNotText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotText == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      ShapeText tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      TextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_use_time_slot;
      TextView tvUseTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTimeSlot == null) {
        break missingId;
      }

      id = R.id.usage_duration;
      TimeBarChartView usageDuration = ViewBindings.findChildViewById(rootView, id);
      if (usageDuration == null) {
        break missingId;
      }

      // The root cast means bind throws ClassCastException for a root that is not a
      // ConstraintLayout, even when every child is present.
      return new FragDailyUpdatesBinding((ConstraintLayout) rootView, consAccompany,
          consInterestTopic, ctAccompanyDuration, ivArrow, llNotData, rvInterests, rvInterestsTopic,
          scrollData, scrollNotData, stUseTips, tagFlow, tv1, tv2, tvAccompanyDurationText,
          tvBbIntercation, tvNotText, tvTopic, tvTopicContent, tvUseTimeSlot, usageDuration);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.landalix.app:id/tv_topic".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time, so no caller ever receives a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
