/*
 * Holds typed references to the views of the ac_english_private_teach layout, so callers do not
 * have to look up IDs repeatedly. A screen calls one of the inflate methods, which inflates the
 * layout and passes the root to bind. bind resolves all nineteen child views by ID, then passes
 * them with the root to the constructor, whose final fields stay fixed for the binding's life.
 * getRoot returns that root for the caller to display. When any expected child is absent, bind
 * throws an exception naming the first missing ID instead of returning a binding with null fields.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.ShapeView;

public final class AcEnglishPrivateTeachBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consVipCard;

  @NonNull
  public final ConstraintLayout constHowClass;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivTryUseIcon;

  @NonNull
  public final ImageView ivVipCardBg;

  @NonNull
  public final RecyclerView rvMyCourseList;

  @NonNull
  public final RecyclerView rvPubicCourseList;

  @NonNull
  public final ShapeView svMyCourse;

  @NonNull
  public final ShapeView svTryUseBg;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final ShapeText tvActivateNow;

  @NonNull
  public final TextView tvAiTeachText;

  @NonNull
  public final TextView tvAiTeachTips;

  @NonNull
  public final TextView tvGoUse;

  @NonNull
  public final TextView tvMyCourseList;

  @NonNull
  public final TextView tvMyCourseText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublicCourseText;

  @NonNull
  public final TextView tvValidityPeriod;

  /**
   * Stores the given views without checking them. bind only reaches this constructor after every
   * lookup has returned a non-null view.
   */
  public AcEnglishPrivateTeachBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consVipCard, @NonNull ConstraintLayout constHowClass,
      @NonNull EditText edit, @NonNull ImageView ivTryUseIcon, @NonNull ImageView ivVipCardBg,
      @NonNull RecyclerView rvMyCourseList, @NonNull RecyclerView rvPubicCourseList,
      @NonNull ShapeView svMyCourse, @NonNull ShapeView svTryUseBg, @NonNull AutoToolbar toolbar,
      @NonNull ShapeText tvActivateNow, @NonNull TextView tvAiTeachText,
      @NonNull TextView tvAiTeachTips, @NonNull TextView tvGoUse, @NonNull TextView tvMyCourseList,
      @NonNull TextView tvMyCourseText, @NonNull TextView tvName,
      @NonNull TextView tvPublicCourseText, @NonNull TextView tvValidityPeriod) {
    this.rootView = rootView;
    this.consVipCard = consVipCard;
    this.constHowClass = constHowClass;
    this.edit = edit;
    this.ivTryUseIcon = ivTryUseIcon;
    this.ivVipCardBg = ivVipCardBg;
    this.rvMyCourseList = rvMyCourseList;
    this.rvPubicCourseList = rvPubicCourseList;
    this.svMyCourse = svMyCourse;
    this.svTryUseBg = svTryUseBg;
    this.toolbar = toolbar;
    this.tvActivateNow = tvActivateNow;
    this.tvAiTeachText = tvAiTeachText;
    this.tvAiTeachTips = tvAiTeachTips;
    this.tvGoUse = tvGoUse;
    this.tvMyCourseList = tvMyCourseList;
    this.tvMyCourseText = tvMyCourseText;
    this.tvName = tvName;
    this.tvPublicCourseText = tvPublicCourseText;
    this.tvValidityPeriod = tvValidityPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and has no layout params from a
   * container until the caller attaches it.
   */
  @NonNull
  public static AcEnglishPrivateTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcEnglishPrivateTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by addView below, so inflate returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.ac_english_private_teach, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcEnglishPrivateTeachBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Each step assigns id before its lookup, so breaking out of this labelled block leaves id
    // holding exactly the ID that failed. For example, if the toolbar is absent, id equals
    // R.id.toolbar and the later lookups never run.
    missingId: {
      id = R.id.cons_vip_card;
      ConstraintLayout consVipCard = ViewBindings.findChildViewById(rootView, id);
      if (consVipCard == null) {
        break missingId;
      }

      id = R.id.const_how_class;
      ConstraintLayout constHowClass = ViewBindings.findChildViewById(rootView, id);
      if (constHowClass == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_try_use_icon;
      ImageView ivTryUseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTryUseIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_card_bg;
      ImageView ivVipCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCardBg == null) {
        break missingId;
      }

      id = R.id.rv_my_course_list;
      RecyclerView rvMyCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCourseList == null) {
        break missingId;
      }

      id = R.id.rv_pubic_course_list;
      RecyclerView rvPubicCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvPubicCourseList == null) {
        break missingId;
      }

      id = R.id.sv_my_course;
      ShapeView svMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (svMyCourse == null) {
        break missingId;
      }

      id = R.id.sv_try_use_bg;
      ShapeView svTryUseBg = ViewBindings.findChildViewById(rootView, id);
      if (svTryUseBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_activate_now;
      ShapeText tvActivateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateNow == null) {
        break missingId;
      }

      id = R.id.tv_ai_teach_text;
      TextView tvAiTeachText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTeachText == null) {
        break missingId;
      }

      id = R.id.tv_ai_teach_tips;
      TextView tvAiTeachTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTeachTips == null) {
        break missingId;
      }

      id = R.id.tv_go_use;
      TextView tvGoUse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoUse == null) {
        break missingId;
      }

      id = R.id.tv_my_course_list;
      TextView tvMyCourseList = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCourseList == null) {
        break missingId;
      }

      id = R.id.tv_my_course_text;
      TextView tvMyCourseText = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCourseText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_public_course_text;
      TextView tvPublicCourseText = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicCourseText == null) {
        break missingId;
      }

      id = R.id.tv_validity_period;
      TextView tvValidityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityPeriod == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AcEnglishPrivateTeachBinding((ConstraintLayout) rootView, consVipCard,
          constHowClass, edit, ivTryUseIcon, ivVipCardBg, rvMyCourseList, rvPubicCourseList,
          svMyCourse, svTryUseBg, toolbar, tvActivateNow, tvAiTeachText, tvAiTeachTips, tvGoUse,
          tvMyCourseList, tvMyCourseText, tvName, tvPublicCourseText, tvValidityPeriod);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately, so a caller never gets a partly filled binding when the layout lacks a
    // view this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
