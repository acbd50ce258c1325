/*
 * Gives typed access to the six child views of the R.layout.ac_help_feedback layout, held under a
 * ConstraintLayout root. Both inflate methods inflate the layout and hand its root to bind, which
 * resolves each child by id and builds the object only when all six are present. A missing child
 * makes bind throw a NullPointerException that names its resource, so bind never returns a partly
 * filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcHelpFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout greetingLayout;

  @NonNull
  public final RecyclerView rvHelpList;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvHelpQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views unchecked; bind is what guarantees none of them is null before calling this.
   */
  public AcHelpFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout greetingLayout, @NonNull RecyclerView rvHelpList,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvGreeting,
      @NonNull TextView tvHelpQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.greetingLayout = greetingLayout;
    this.rvHelpList = rvHelpList;
    this.toolbar = toolbar;
    this.tvGreeting = tvGreeting;
    this.tvHelpQuestion = tvHelpQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until a caller
    // adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's root rather than the
    // parent, which bind needs to search.
    View root = inflater.inflate(R.layout.ac_help_feedback, parent, false);
    // With attachToParent true the root is added to parent here, so parent must be non-null in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHelpFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and the first null breaks out of this block with id still set
    // to that child; for example, if rv_help_list is missing, greeting_layout is found first and
    // the error reports R.id.rv_help_list.
    missingId: {
      id = R.id.greeting_layout;
      LinearLayout greetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (greetingLayout == null) {
        break missingId;
      }

      id = R.id.rv_help_list;
      RecyclerView rvHelpList = ViewBindings.findChildViewById(rootView, id);
      if (rvHelpList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_help_question;
      TextView tvHelpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a root of any other class throws
      // ClassCastException here.
      return new AcHelpFeedbackBinding((ConstraintLayout) rootView, greetingLayout, rvHelpList,
          toolbar, tvGreeting, tvHelpQuestion, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
