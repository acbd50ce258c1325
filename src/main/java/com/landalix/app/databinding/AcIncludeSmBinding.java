/*
 * Exposes the thirteen child views of the R.layout.ac_include_sm layout, five ImageViews, five
 * ShapeText views and three TextViews, as final fields beside its ConstraintLayout root. The
 * inflate methods build the view tree and pass its root to bind, and bind can also be used on an
 * already inflated root of this layout. bind resolves every child by id in declaration order and
 * returns a binding only when all are present, otherwise throwing a NullPointerException that
 * names the first missing id.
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
import com.landalix.app.view.ShapeText;

public final class AcIncludeSmBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind fills it by casting the view it
   * receives.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivKg;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivPw;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivYg;

  @NonNull
  public final ShapeText stFive;

  @NonNull
  public final ShapeText stFour;

  @NonNull
  public final ShapeText stOne;

  @NonNull
  public final ShapeText stThree;

  @NonNull
  public final ShapeText stTwo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvVoice;

  /**
   * Takes the views without checks; only bind ensures all thirteen are non-null before calling it.
   */
  public AcIncludeSmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivKg,
      @NonNull ImageView ivLight, @NonNull ImageView ivPw, @NonNull ImageView ivVoice,
      @NonNull ImageView ivYg, @NonNull ShapeText stFive, @NonNull ShapeText stFour,
      @NonNull ShapeText stOne, @NonNull ShapeText stThree, @NonNull ShapeText stTwo,
      @NonNull TextView tvDesc, @NonNull TextView tvLight, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivKg = ivKg;
    this.ivLight = ivLight;
    this.ivPw = ivPw;
    this.ivVoice = ivVoice;
    this.ivYg = ivYg;
    this.stFive = stFive;
    this.stFour = stFour;
    this.stOne = stOne;
    this.stThree = stThree;
    this.stTwo = stTwo;
    this.tvDesc = tvDesc;
    this.tvLight = tvLight;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcIncludeSmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout parameters and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcIncludeSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root instead of the parent, which is
    // the view bind must search and cast.
    View root = inflater.inflate(R.layout.ac_include_sm, parent, false);
    // A true flag adds the root to parent here, so parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcIncludeSmBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it identifies the view that was not
    // found.
    int id;
    // Each null result jumps past the return to the error lines below. With st_one missing, the
    // seven lookups before it succeed, id stays R.id.st_one, and the exception reports that
    // resource even if later views are missing too.
    missingId: {
      id = R.id.iv_kg;
      ImageView ivKg = ViewBindings.findChildViewById(rootView, id);
      if (ivKg == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_pw;
      ImageView ivPw = ViewBindings.findChildViewById(rootView, id);
      if (ivPw == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_yg;
      ImageView ivYg = ViewBindings.findChildViewById(rootView, id);
      if (ivYg == null) {
        break missingId;
      }

      id = R.id.st_five;
      ShapeText stFive = ViewBindings.findChildViewById(rootView, id);
      if (stFive == null) {
        break missingId;
      }

      id = R.id.st_four;
      ShapeText stFour = ViewBindings.findChildViewById(rootView, id);
      if (stFour == null) {
        break missingId;
      }

      id = R.id.st_one;
      ShapeText stOne = ViewBindings.findChildViewById(rootView, id);
      if (stOne == null) {
        break missingId;
      }

      id = R.id.st_three;
      ShapeText stThree = ViewBindings.findChildViewById(rootView, id);
      if (stThree == null) {
        break missingId;
      }

      id = R.id.st_two;
      ShapeText stTwo = ViewBindings.findChildViewById(rootView, id);
      if (stTwo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the given root to be a
      // ConstraintLayout.
      return new AcIncludeSmBinding((ConstraintLayout) rootView, ivKg, ivLight, ivPw, ivVoice, ivYg,
          stFive, stFour, stOne, stThree, stTwo, tvDesc, tvLight, tvVoice);
    }
    // Resolves the stored id to its resource name so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
