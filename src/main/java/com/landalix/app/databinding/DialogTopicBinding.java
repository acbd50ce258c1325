/*
 * Keeps typed references to the topic dialog's root, its MagicIndicator and its ViewPager.
 * Inflation ends in bind, which requires both children, checking indicator before vp. If one is
 * missing, bind throws a NullPointerException naming the first one it cannot find.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landalix.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for dialog_topic: the tag indicator above a pager of topic pages.
 */
public final class DialogTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager vp;

  public DialogTopicBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, typed narrower than View.
    return rootView;
  }

  @NonNull
  public static DialogTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so root is the layout's own
    // view. The parent only supplies layout params, and it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, whose id is left in "id".
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Both lookups have succeeded here. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogTopicBinding((ConstraintLayout) rootView, indicator, vp);
    }
    // If the indicator is missing, vp is never looked up and the message names indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
