/*
 * Binds the views of the ac_english_private_teach_study layout to final fields, one per id, using
 * the same flow as the other bindings here: an inflate overload inflates
 * R.layout.ac_english_private_teach_study and passes the root to bind, or a caller passes an
 * existing root to bind directly. bind looks up twenty-four ids in the same order as the
 * constructor's parameters, and it calls the constructor only after every lookup has returned a
 * view. A missing id turns into a NullPointerException whose message carries that id's resource
 * name, and no partly filled object is ever returned. getRoot hands back the ConstraintLayout root
 * that bind was given.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.ShapeView;

/**
 * Instances come from bind or the inflate overloads; every field is final and set once, so a
 * different view tree needs a new binding.
 */
public final class AcEnglishPrivateTeachStudyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consContent;

  @NonNull
  public final ConstraintLayout consGenerating;

  @NonNull
  public final ConstraintLayout consLoadding;

  @NonNull
  public final ConstraintLayout consOpenVip;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llHowStudy;

  /**
   * Typed as ShapeView, so the view declared for sv_indictor_bg in the layout must be that class
   * or a subclass of it.
   */
  @NonNull
  public final ShapeView svIndictorBg;

  @NonNull
  public final AutoToolbar toolbar;

  /**
   * Typed as ShapeText rather than TextView, so the layout must declare tv_activate_now with that
   * class.
   */
  @NonNull
  public final ShapeText tvActivateNow;

  @NonNull
  public final TextView tvHowStudy;

  @NonNull
  public final TextView tvStudyName;

  @NonNull
  public final TextView tvStudyRule;

  @NonNull
  public final TextView tvTeachAchievement;

  @NonNull
  public final TextView tvTeachContent;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the twenty-five references as given and checks none of them; the null checks live in
   * bind.
   */
  public AcEnglishPrivateTeachStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consContent, @NonNull ConstraintLayout consGenerating,
      @NonNull ConstraintLayout consLoadding, @NonNull ConstraintLayout consOpenVip,
      @NonNull FrameLayout flContent, @NonNull ImageView ivArrow, @NonNull ImageView ivBg,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMore, @NonNull LinearLayout llHowStudy,
      @NonNull ShapeView svIndictorBg, @NonNull AutoToolbar toolbar,
      @NonNull ShapeText tvActivateNow, @NonNull TextView tvHowStudy, @NonNull TextView tvStudyName,
      @NonNull TextView tvStudyRule, @NonNull TextView tvTeachAchievement,
      @NonNull TextView tvTeachContent, @NonNull TextView tvText, @NonNull TextView tvText2,
      @NonNull TextView tvTips, @NonNull TextView tvTips1, @NonNull TextView tvTips2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consContent = consContent;
    this.consGenerating = consGenerating;
    this.consLoadding = consLoadding;
    this.consOpenVip = consOpenVip;
    this.flContent = flContent;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.llHowStudy = llHowStudy;
    this.svIndictorBg = svIndictorBg;
    this.toolbar = toolbar;
    this.tvActivateNow = tvActivateNow;
    this.tvHowStudy = tvHowStudy;
    this.tvStudyName = tvStudyName;
    this.tvStudyRule = tvStudyRule;
    this.tvTeachAchievement = tvTeachAchievement;
    this.tvTeachContent = tvTeachContent;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcEnglishPrivateTeachStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no parent LayoutParams and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcEnglishPrivateTeachStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it; attaching is
    // left to the explicit addView so the return value is the inflated root, not parent.
    View root = inflater.inflate(R.layout.ac_english_private_teach_study, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here, since it is dereferenced with
      // no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcEnglishPrivateTeachStudyBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still names the view whose lookup
    // failed.
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first null, so when several views are absent
      // only the earliest in this order is reported.
      id = R.id.cons_content;
      ConstraintLayout consContent = ViewBindings.findChildViewById(rootView, id);
      if (consContent == null) {
        break missingId;
      }

      id = R.id.cons_generating;
      ConstraintLayout consGenerating = ViewBindings.findChildViewById(rootView, id);
      if (consGenerating == null) {
        break missingId;
      }

      id = R.id.cons_loadding;
      ConstraintLayout consLoadding = ViewBindings.findChildViewById(rootView, id);
      if (consLoadding == null) {
        break missingId;
      }

      id = R.id.cons_open_vip;
      ConstraintLayout consOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (consOpenVip == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_how_study;
      LinearLayout llHowStudy = ViewBindings.findChildViewById(rootView, id);
      if (llHowStudy == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is assigned with no type check, so if the
      // layout gave sv_indictor_bg another class the mismatch surfaces as a ClassCastException at
      // this assignment, not as the missing-view message.
      id = R.id.sv_indictor_bg;
      ShapeView svIndictorBg = ViewBindings.findChildViewById(rootView, id);
      if (svIndictorBg == null) {
        break missingId;
      }

      // R.id.toolbar is also used by the other bindings here; the lookup starts from rootView, so
      // it finds the toolbar of this layout.
      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Like sv_indictor_bg, this view must be declared as a ShapeText in the layout, or the
      // assignment throws ClassCastException.
      id = R.id.tv_activate_now;
      ShapeText tvActivateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateNow == null) {
        break missingId;
      }

      id = R.id.tv_how_study;
      TextView tvHowStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvHowStudy == null) {
        break missingId;
      }

      id = R.id.tv_study_name;
      TextView tvStudyName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyName == null) {
        break missingId;
      }

      id = R.id.tv_study_rule;
      TextView tvStudyRule = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRule == null) {
        break missingId;
      }

      id = R.id.tv_teach_achievement;
      TextView tvTeachAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachAchievement == null) {
        break missingId;
      }

      id = R.id.tv_teach_content;
      TextView tvTeachContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachContent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // tv_text and tv_text2 are separate ids, each checked on its own; finding one says nothing
      // about the other.
      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // tv_title is the last check, so a missing tv_title is reported only when every earlier view
      // was found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The arguments follow the
      // constructor's order; swapping two views of the same type, such as tvTips1 and tvTips2,
      // would still compile but bind the wrong views.
      return new AcEnglishPrivateTeachStudyBinding((ConstraintLayout) rootView, consContent,
          consGenerating, consLoadding, consOpenVip, flContent, ivArrow, ivBg, ivIcon, ivMore,
          llHowStudy, svIndictorBg, toolbar, tvActivateNow, tvHowStudy, tvStudyName, tvStudyRule,
          tvTeachAchievement, tvTeachContent, tvText, tvText2, tvTips, tvTips1, tvTips2, tvTitle);
    }
    // Reached only through a break. The integer id becomes a package:type/entry resource name; for
    // example, a layout without cons_generating yields a message ending in id/cons_generating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
