/*
 * Gives typed access to the views of the ac_growth_guardian layout, so a screen reads final fields
 * instead of looking views up itself. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up thirty-seven child views by id, stops at the
 * first one that is absent, and otherwise hands them all, with the root, to the constructor. Each
 * field is final and set once, and getRoot returns the same ConstraintLayout that bind received.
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
import com.landalix.app.view.CusImageView;
import com.landalix.app.view.NoSwipeViewPager;
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.ShapeView;
import com.google.android.material.appbar.AppBarLayout;

public final class AcGrowthGuardianBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to ConstraintLayout, so a layout
   * whose root is any other type fails with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout consData;

  @NonNull
  public final ConstraintLayout consDay;

  @NonNull
  public final ConstraintLayout consInfo;

  @NonNull
  public final ConstraintLayout consReport;

  @NonNull
  public final ConstraintLayout consTeachStatus;

  @NonNull
  public final ImageView ivAiTeach;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final ImageView ivExpression;

  @NonNull
  public final ImageView ivHabit;

  @NonNull
  public final ImageView ivSex;

  /**
   * The view with id iv_status_bg must be a ShapeView or a subclass. bind assigns its lookup
   * result straight to this type, so any other view class there fails with a ClassCastException.
   */
  @NonNull
  public final ShapeView ivStatusBg;

  @NonNull
  public final CusImageView ivTouxiang;

  @NonNull
  public final ShapeText stBirthday;

  @NonNull
  public final ShapeText stSelectDate;

  @NonNull
  public final ShapeText stSex;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvAiTeachText;

  @NonNull
  public final TextView tvControlText;

  @NonNull
  public final TextView tvConversationContent;

  @NonNull
  public final TextView tvConversationTime;

  @NonNull
  public final TextView tvDayText;

  @NonNull
  public final TextView tvDayText2;

  @NonNull
  public final TextView tvGrowthText;

  @NonNull
  public final TextView tvGrowthText2;

  @NonNull
  public final TextView tvHabitText;

  @NonNull
  public final TextView tvLimitFree;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final NoSwipeViewPager vpFrag;

  public AcGrowthGuardianBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout consData, @NonNull ConstraintLayout consDay,
      @NonNull ConstraintLayout consInfo, @NonNull ConstraintLayout consReport,
      @NonNull ConstraintLayout consTeachStatus, @NonNull ImageView ivAiTeach,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBg, @NonNull ImageView ivBg2,
      @NonNull ImageView ivControl, @NonNull ImageView ivExpression, @NonNull ImageView ivHabit,
      @NonNull ImageView ivSex, @NonNull ShapeView ivStatusBg, @NonNull CusImageView ivTouxiang,
      @NonNull ShapeText stBirthday, @NonNull ShapeText stSelectDate, @NonNull ShapeText stSex,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvAiTeachText,
      @NonNull TextView tvControlText, @NonNull TextView tvConversationContent,
      @NonNull TextView tvConversationTime, @NonNull TextView tvDayText,
      @NonNull TextView tvDayText2, @NonNull TextView tvGrowthText, @NonNull TextView tvGrowthText2,
      @NonNull TextView tvHabitText, @NonNull TextView tvLimitFree, @NonNull TextView tvNick,
      @NonNull TextView tvNotification, @NonNull TextView tvRightText,
      @NonNull TextView tvStatusContent, @NonNull TextView tvStatusText, @NonNull TextView tvText,
      @NonNull NoSwipeViewPager vpFrag) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.consData = consData;
    this.consDay = consDay;
    this.consInfo = consInfo;
    this.consReport = consReport;
    this.consTeachStatus = consTeachStatus;
    this.ivAiTeach = ivAiTeach;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivControl = ivControl;
    this.ivExpression = ivExpression;
    this.ivHabit = ivHabit;
    this.ivSex = ivSex;
    this.ivStatusBg = ivStatusBg;
    this.ivTouxiang = ivTouxiang;
    this.stBirthday = stBirthday;
    this.stSelectDate = stSelectDate;
    this.stSex = stSex;
    this.toolbar = toolbar;
    this.tvAiTeachText = tvAiTeachText;
    this.tvControlText = tvControlText;
    this.tvConversationContent = tvConversationContent;
    this.tvConversationTime = tvConversationTime;
    this.tvDayText = tvDayText;
    this.tvDayText2 = tvDayText2;
    this.tvGrowthText = tvGrowthText;
    this.tvGrowthText2 = tvGrowthText2;
    this.tvHabitText = tvHabitText;
    this.tvLimitFree = tvLimitFree;
    this.tvNick = tvNick;
    this.tvNotification = tvNotification;
    this.tvRightText = tvRightText;
    this.tvStatusContent = tvStatusContent;
    this.tvStatusText = tvStatusText;
    this.tvText = tvText;
    this.vpFrag = vpFrag;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: parent is null and attachToParent is false, so the addView branch
   * never runs. The root's own layout_ attributes are then not turned into layout params by a
   * parent.
   */
  @NonNull
  public static AcGrowthGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView on it directly.
   */
  @NonNull
  public static AcGrowthGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument matters even when attaching. With true, inflate would return parent
    // instead of the inflated root, and bind would search the wrong tree. Passing parent still
    // lets the inflater build the root's layout params for that parent's type.
    View root = inflater.inflate(R.layout.ac_growth_guardian, parent, false);
    // The attach happens only after inflation, so the root is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child id under rootView, in the fixed order below, and builds the
   * binding only when all of them are found. Any absence ends in a NullPointerException instead of
   * a binding with null fields.
   */
  @NonNull
  public static AcGrowthGuardianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The label and the String declared after the block can both be called missingId, because Java
    // keeps labels in a separate namespace. Each step writes id before its lookup, so after a
    // break the variable holds exactly the id that failed.
    missingId: {
      // appbar is checked first, so it is the id reported when the tree has none of the required
      // views, for example when bind is handed the root of a different layout.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cons_data;
      ConstraintLayout consData = ViewBindings.findChildViewById(rootView, id);
      if (consData == null) {
        break missingId;
      }

      id = R.id.cons_day;
      ConstraintLayout consDay = ViewBindings.findChildViewById(rootView, id);
      if (consDay == null) {
        break missingId;
      }

      id = R.id.cons_info;
      ConstraintLayout consInfo = ViewBindings.findChildViewById(rootView, id);
      if (consInfo == null) {
        break missingId;
      }

      id = R.id.cons_report;
      ConstraintLayout consReport = ViewBindings.findChildViewById(rootView, id);
      if (consReport == null) {
        break missingId;
      }

      id = R.id.cons_teach_status;
      ConstraintLayout consTeachStatus = ViewBindings.findChildViewById(rootView, id);
      if (consTeachStatus == null) {
        break missingId;
      }

      id = R.id.iv_ai_teach;
      ImageView ivAiTeach = ViewBindings.findChildViewById(rootView, id);
      if (ivAiTeach == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_control;
      ImageView ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.iv_expression;
      ImageView ivExpression = ViewBindings.findChildViewById(rootView, id);
      if (ivExpression == null) {
        break missingId;
      }

      id = R.id.iv_habit;
      ImageView ivHabit = ViewBindings.findChildViewById(rootView, id);
      if (ivHabit == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_status_bg;
      ShapeView ivStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBg == null) {
        break missingId;
      }

      // As with iv_status_bg, the view with this id must be a CusImageView, or the assignment
      // fails with a ClassCastException.
      id = R.id.iv_touxiang;
      CusImageView ivTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (ivTouxiang == null) {
        break missingId;
      }

      id = R.id.st_birthday;
      ShapeText stBirthday = ViewBindings.findChildViewById(rootView, id);
      if (stBirthday == null) {
        break missingId;
      }

      id = R.id.st_select_date;
      ShapeText stSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (stSelectDate == null) {
        break missingId;
      }

      id = R.id.st_sex;
      ShapeText stSex = ViewBindings.findChildViewById(rootView, id);
      if (stSex == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ai_teach_text;
      TextView tvAiTeachText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTeachText == null) {
        break missingId;
      }

      id = R.id.tv_control_text;
      TextView tvControlText = ViewBindings.findChildViewById(rootView, id);
      if (tvControlText == null) {
        break missingId;
      }

      id = R.id.tv_conversation_content;
      TextView tvConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationContent == null) {
        break missingId;
      }

      id = R.id.tv_conversation_time;
      TextView tvConversationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationTime == null) {
        break missingId;
      }

      id = R.id.tv_day_text;
      TextView tvDayText = ViewBindings.findChildViewById(rootView, id);
      if (tvDayText == null) {
        break missingId;
      }

      id = R.id.tv_day_text2;
      TextView tvDayText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayText2 == null) {
        break missingId;
      }

      id = R.id.tv_growth_text;
      TextView tvGrowthText = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthText == null) {
        break missingId;
      }

      id = R.id.tv_growth_text2;
      TextView tvGrowthText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthText2 == null) {
        break missingId;
      }

      id = R.id.tv_habit_text;
      TextView tvHabitText = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitText == null) {
        break missingId;
      }

      id = R.id.tv_limit_free;
      TextView tvLimitFree = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitFree == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      TextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // vp_frag is checked last, so it is named in the error only when all thirty-six earlier
      // lookups succeeded.
      id = R.id.vp_frag;
      NoSwipeViewPager vpFrag = ViewBindings.findChildViewById(rootView, id);
      if (vpFrag == null) {
        break missingId;
      }

      // Reached only when no break ran, meaning every lookup returned a view. The cast still
      // requires the layout root itself to be a ConstraintLayout.
      return new AcGrowthGuardianBinding((ConstraintLayout) rootView, appbar, consData, consDay,
          consInfo, consReport, consTeachStatus, ivAiTeach, ivArrow, ivBg, ivBg2, ivControl,
          ivExpression, ivHabit, ivSex, ivStatusBg, ivTouxiang, stBirthday, stSelectDate, stSex,
          toolbar, tvAiTeachText, tvControlText, tvConversationContent, tvConversationTime,
          tvDayText, tvDayText2, tvGrowthText, tvGrowthText2, tvHabitText, tvLimitFree, tvNick,
          tvNotification, tvRightText, tvStatusContent, tvStatusText, tvText, vpFrag);
    }
    // Reached only through a break. Because the checks run in declaration order, a tree lacking
    // both cons_day and tv_nick leaves id at R.id.cons_day. getResourceName turns that id into the
    // full package:type/entry form, ending in id/cons_day.
    String missingId = rootView.getResources().getResourceName(id);
    // For that case the message reads "Missing required view with ID: " followed by the resource
    // name ending in id/cons_day. A maintainer can match it to the layout file directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
