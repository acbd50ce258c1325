/*
 * Gives typed access to the views of the frag_growth_report layout, so callers can reach each
 * chart, list and text view through a field. inflate inflates that layout, optionally adds the
 * root to a parent, and then delegates to bind. bind walks a fixed list of ids under the root,
 * stops at the first id with no matching view and throws with that id's resource name. Only when
 * every lookup succeeds does it call the constructor, which copies each view into a final field.
 * getRoot hands back the root ConstraintLayout that the host shows.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.landalix.app.view.PieChartView;
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.SpeakingChartView;

public final class FragGrowthReportBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to ConstraintLayout, rather than a child looked up
   * by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as SpeakingChartView; if the layout puts another view class at chat_talk_frequency,
   * the generic lookup in bind fails with ClassCastException at the assignment rather than by
   * returning null.
   */
  @NonNull
  public final SpeakingChartView chatTalkFrequency;

  @NonNull
  public final ConstraintLayout consP;

  @NonNull
  public final ConstraintLayout consReport;

  @NonNull
  public final ComposeTextView ctTitle;

  /**
   * Typed as PieChartView, so the view at donut_chart must be that class or a subclass.
   */
  @NonNull
  public final PieChartView donutChart;

  /**
   * Declared as plain View, so any view class at line satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llNotData;

  /**
   * Six RecyclerViews follow, and each is required: bind fails if any one of rv_date, rv_emotion,
   * rv_interactive_game, rv_like_story, rv_topics or rv_week is missing.
   */
  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvEmotion;

  @NonNull
  public final RecyclerView rvInteractiveGame;

  @NonNull
  public final RecyclerView rvLikeStory;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final RecyclerView rvWeek;

  /**
   * Both scroll containers must be present, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final NestedScrollView scrollData;

  @NonNull
  public final NestedScrollView scrollNotData;

  @NonNull
  public final ShapeText stGoHistory;

  /**
   * tv1 to tv5 are TextViews while tv6 is a ShapeText; changing a view's class in the layout needs
   * the matching type change here and in bind.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final ShapeText tv6;

  @NonNull
  public final TextView tvAdviceContent;

  @NonNull
  public final TextView tvEmotionTips;

  @NonNull
  public final TextView tvHistoryReport;

  @NonNull
  public final TextView tvNotText;

  @NonNull
  public final TextView tvQualityTips;

  @NonNull
  public final TextView tvStoryTips;

  @NonNull
  public final TextView tvStudyDuration;

  @NonNull
  public final TextView tvTalkTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicsTips;

  /**
   * Assigns the views exactly as given, with no null or type checks; bind is the path that ensures
   * every argument exists and has the declared type.
   */
  public FragGrowthReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpeakingChartView chatTalkFrequency, @NonNull ConstraintLayout consP,
      @NonNull ConstraintLayout consReport, @NonNull ComposeTextView ctTitle,
      @NonNull PieChartView donutChart, @NonNull View line, @NonNull LinearLayout llNotData,
      @NonNull RecyclerView rvDate, @NonNull RecyclerView rvEmotion,
      @NonNull RecyclerView rvInteractiveGame, @NonNull RecyclerView rvLikeStory,
      @NonNull RecyclerView rvTopics, @NonNull RecyclerView rvWeek,
      @NonNull NestedScrollView scrollData, @NonNull NestedScrollView scrollNotData,
      @NonNull ShapeText stGoHistory, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull ShapeText tv6,
      @NonNull TextView tvAdviceContent, @NonNull TextView tvEmotionTips,
      @NonNull TextView tvHistoryReport, @NonNull TextView tvNotText,
      @NonNull TextView tvQualityTips, @NonNull TextView tvStoryTips,
      @NonNull TextView tvStudyDuration, @NonNull TextView tvTalkTime, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvTopicsTips) {
    this.rootView = rootView;
    this.chatTalkFrequency = chatTalkFrequency;
    this.consP = consP;
    this.consReport = consReport;
    this.ctTitle = ctTitle;
    this.donutChart = donutChart;
    this.line = line;
    this.llNotData = llNotData;
    this.rvDate = rvDate;
    this.rvEmotion = rvEmotion;
    this.rvInteractiveGame = rvInteractiveGame;
    this.rvLikeStory = rvLikeStory;
    this.rvTopics = rvTopics;
    this.rvWeek = rvWeek;
    this.scrollData = scrollData;
    this.scrollNotData = scrollNotData;
    this.stGoHistory = stGoHistory;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvAdviceContent = tvAdviceContent;
    this.tvEmotionTips = tvEmotionTips;
    this.tvHistoryReport = tvHistoryReport;
    this.tvNotText = tvNotText;
    this.tvQualityTips = tvQualityTips;
    this.tvStoryTips = tvStoryTips;
    this.tvStudyDuration = tvStudyDuration;
    this.tvTalkTime = tvTalkTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTopicsTips = tvTopicsTips;
  }

  /**
   * Returns the narrower ConstraintLayout type allowed by ViewBinding, so callers can use
   * constraint-specific calls without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attach, for callers that add the root themselves.
   */
  @NonNull
  public static FragGrowthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that fit that container, while attaching
   * stays off so the returned view is the layout root and not the parent.
   */
  @NonNull
  public static FragGrowthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_growth_report, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated root gets the same checks as one passed
    // to bind directly.
    return bind(root);
  }

  /**
   * Looks ids up in the order written, and that order decides which id the error reports; if tv_3
   * and tv_tips are both absent, the message names tv_3 because it comes first.
   */
  @NonNull
  public static FragGrowthReportBinding bind(@NonNull View rootView) {
    // On the first missing view, break out to the error below with its id.
    int id;
    // The labeled block gives every failed lookup a single exit point, so the error is built in
    // one place below.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.chat_talk_frequency;
      SpeakingChartView chatTalkFrequency = ViewBindings.findChildViewById(rootView, id);
      if (chatTalkFrequency == null) {
        break missingId;
      }

      id = R.id.cons_p;
      ConstraintLayout consP = ViewBindings.findChildViewById(rootView, id);
      if (consP == null) {
        break missingId;
      }

      id = R.id.cons_report;
      ConstraintLayout consReport = ViewBindings.findChildViewById(rootView, id);
      if (consReport == null) {
        break missingId;
      }

      id = R.id.ct_title;
      ComposeTextView ctTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.donut_chart;
      PieChartView donutChart = ViewBindings.findChildViewById(rootView, id);
      if (donutChart == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_not_data;
      LinearLayout llNotData = ViewBindings.findChildViewById(rootView, id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_emotion;
      RecyclerView rvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotion == null) {
        break missingId;
      }

      id = R.id.rv_interactive_game;
      RecyclerView rvInteractiveGame = ViewBindings.findChildViewById(rootView, id);
      if (rvInteractiveGame == null) {
        break missingId;
      }

      id = R.id.rv_like_story;
      RecyclerView rvLikeStory = ViewBindings.findChildViewById(rootView, id);
      if (rvLikeStory == null) {
        break missingId;
      }

      id = R.id.rv_topics;
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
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

      id = R.id.st_go_history;
      ShapeText stGoHistory = ViewBindings.findChildViewById(rootView, id);
      if (stGoHistory == null) {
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

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // Looked up as ShapeText; a TextView of another class at tv_6 makes this assignment throw
      // ClassCastException.
      id = R.id.tv_6;
      ShapeText tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_advice_content;
      TextView tvAdviceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceContent == null) {
        break missingId;
      }

      id = R.id.tv_emotion_tips;
      TextView tvEmotionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionTips == null) {
        break missingId;
      }

      id = R.id.tv_history_report;
      TextView tvHistoryReport = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryReport == null) {
        break missingId;
      }

      id = R.id.tv_not_text;
      TextView tvNotText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotText == null) {
        break missingId;
      }

      id = R.id.tv_quality_tips;
      TextView tvQualityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityTips == null) {
        break missingId;
      }

      id = R.id.tv_story_tips;
      TextView tvStoryTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTips == null) {
        break missingId;
      }

      id = R.id.tv_study_duration;
      TextView tvStudyDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDuration == null) {
        break missingId;
      }

      id = R.id.tv_talk_time;
      TextView tvTalkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topics_tips;
      TextView tvTopicsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicsTips == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded; the cast of rootView still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragGrowthReportBinding((ConstraintLayout) rootView, chatTalkFrequency, consP,
          consReport, ctTitle, donutChart, line, llNotData, rvDate, rvEmotion, rvInteractiveGame,
          rvLikeStory, rvTopics, rvWeek, scrollData, scrollNotData, stGoHistory, tv1, tv2, tv3, tv4,
          tv5, tv6, tvAdviceContent, tvEmotionTips, tvHistoryReport, tvNotText, tvQualityTips,
          tvStoryTips, tvStudyDuration, tvTalkTime, tvTips, tvTitle, tvTopicsTips);
    }
    // The resource name includes package and type, e.g. "Missing required view with ID:
    // com.landalix.app:id/rv_week", so the message names the exact view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch when the binding is created, instead of later when a
    // field would be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
