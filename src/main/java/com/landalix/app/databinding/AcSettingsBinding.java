/*
 * Binds the ac_settings layout, a large screen of rows, divider views and text, to typed public
 * fields. inflate builds the tree from R.layout.ac_settings and passes the root to bind. bind can
 * also take an existing tree. bind fetches twenty-three required children one by one, stops at the
 * first one absent, and otherwise constructs the binding. After that, each field and getRoot refer
 * to views in that one tree, and nothing in the class changes them.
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
import com.landalix.app.view.ShapeText;

public final class AcSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJt;

  /**
   * The seven line fields are declared as plain View, so any view class under those ids binds.
   * Only the fields with specific types limit what bind accepts.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final ImageView personInfoArrow;

  /**
   * Typed as ShapeText, as is tvExit. If the view under st_version_new or tv_exit is a different
   * class, the typed assignment in bind throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ShapeText stVersionNew;

  @NonNull
  public final ImageView thirdArrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final ShapeText tvExit;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvZs;

  /**
   * Takes twenty-three child views plus the root, in the same order as the fields. Because many
   * parameters share the type View or TextView, a misordered call still compiles, so order must be
   * kept by hand. No nulls are checked here.
   */
  public AcSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivJt,
      @NonNull View line, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull ImageView personInfoArrow, @NonNull ShapeText stVersionNew,
      @NonNull ImageView thirdArrow, @NonNull TextView title, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvBeian, @NonNull ShapeText tvExit, @NonNull TextView tvLanguage,
      @NonNull TextView tvPersonInfo, @NonNull TextView tvPrivacy, @NonNull TextView tvThird,
      @NonNull TextView tvUser, @NonNull TextView tvVersion, @NonNull TextView tvVersionName,
      @NonNull TextView tvZs) {
    this.rootView = rootView;
    this.ivJt = ivJt;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.personInfoArrow = personInfoArrow;
    this.stVersionNew = stVersionNew;
    this.thirdArrow = thirdArrow;
    this.title = title;
    this.toolbar = toolbar;
    this.tvBeian = tvBeian;
    this.tvExit = tvExit;
    this.tvLanguage = tvLanguage;
    this.tvPersonInfo = tvPersonInfo;
    this.tvPrivacy = tvPrivacy;
    this.tvThird = tvThird;
    this.tvUser = tvUser;
    this.tvVersion = tvVersion;
    this.tvVersionName = tvVersionName;
    this.tvZs = tvZs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. attachToParent true would make the inflater return
    // parent, and bind would then look for these ids under the wrong root.
    View root = inflater.inflate(R.layout.ac_settings, parent, false);
    // Requires a non-null parent when attaching, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // On success this block returns. On failure, a break leaves id as the resource id whose lookup
    // returned null, which the code after the block reports.
    missingId: {
      // Lookups follow this fixed order, which decides the reported id when several are missing.
      // For example, if both line_4 and tv_zs are absent, line_4 is named.
      id = R.id.iv_jt;
      ImageView ivJt = ViewBindings.findChildViewById(rootView, id);
      if (ivJt == null) {
        break missingId;
      }

      // findChildViewById looks only among descendants of rootView. An id placed on the root
      // itself would not be found and would be reported as missing.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line_7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.person_info_arrow;
      ImageView personInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (personInfoArrow == null) {
        break missingId;
      }

      id = R.id.st_version_new;
      // The result is cast to ShapeText on assignment, so a wrongly typed view fails here before
      // the null check.
      ShapeText stVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (stVersionNew == null) {
        break missingId;
      }

      id = R.id.third_arrow;
      ImageView thirdArrow = ViewBindings.findChildViewById(rootView, id);
      if (thirdArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      ShapeText tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_person_info;
      TextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_zs;
      TextView tvZs = ViewBindings.findChildViewById(rootView, id);
      if (tvZs == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. The cast requires the layout root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new AcSettingsBinding((ConstraintLayout) rootView, ivJt, line, line2, line3, line4,
          line5, line6, line7, personInfoArrow, stVersionNew, thirdArrow, title, toolbar, tvBeian,
          tvExit, tvLanguage, tvPersonInfo, tvPrivacy, tvThird, tvUser, tvVersion, tvVersionName,
          tvZs);
    }
    // Produces a name ending in id/ and the entry, such as id/iv_jt, so the message shows which
    // layout child was absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
