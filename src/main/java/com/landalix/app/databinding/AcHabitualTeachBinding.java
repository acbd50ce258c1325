/*
 * Gives typed access to the eight views of the ac_habitual_teach layout. inflate builds the tree
 * and passes its root to bind, which finds each child by id in a fixed order and builds the
 * immutable binding only if none is missing. Otherwise bind throws, naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcHabitualTeachBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvAddTeachContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvTeachResult;

  /**
   * Stores the references as given and does no checks of its own; bind is what ensures none is
   * null.
   */
  public AcHabitualTeachBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull RecyclerView rvContent, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvAddTeachContent, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvSee, @NonNull TextView tvTeachResult) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvAddTeachContent = tvAddTeachContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvSee = tvSee;
    this.tvTeachResult = tvTeachResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHabitualTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHabitualTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root rather than parent.
    // Attaching is done once, below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ac_habitual_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHabitualTeachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are absent the first in this sequence
    // decides the error. If both iv_bg and tv_see are gone, the message names iv_bg.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_teach_content;
      TextView tvAddTeachContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeachContent == null) {
        break missingId;
      }

      // The ids here are tv_content_1 and tv_content_2, with an underscore before the digit, while
      // the fields are tvContent1 and tvContent2. A layout edit must keep those exact ids.
      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_teach_result;
      TextView tvTeachResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachResult == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The layout's root must be a ConstraintLayout, or
      // this cast throws a ClassCastException.
      return new AcHabitualTeachBinding((ConstraintLayout) rootView, ivBg, rvContent, toolbar,
          tvAddTeachContent, tvContent1, tvContent2, tvSee, tvTeachResult);
    }
    // id still holds the failed lookup. getResourceName expands it into package:type/entry form,
    // for example a name ending in id/tv_see, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
