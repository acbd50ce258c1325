/*
 * Gives typed access to the four required children of the fr_english_teach_content layout: a
 * ScrollView and three TextViews. inflate creates the layout and calls bind on its root. bind
 * looks up each child by id, returning the binding when all four exist. Otherwise it throws with
 * the name of the first missing one.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;

public final class FrEnglishTeachContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvInteraction;

  @NonNull
  public final TextView tvTitle;

  public FrEnglishTeachContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scroll, @NonNull TextView tvDuration, @NonNull TextView tvInteraction,
      @NonNull TextView tvTitle) {
    // Kept as given; getRoot returns this ConstraintLayout for callers that add or remove the
    // whole layout.
    this.rootView = rootView;
    this.scroll = scroll;
    this.tvDuration = tvDuration;
    this.tvInteraction = tvInteraction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrEnglishTeachContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrEnglishTeachContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that bind always receives the inflated root. Attaching to parent,
    // when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_english_teach_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrEnglishTeachContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Checks run scroll, tv_duration, tv_interaction, tv_title. A break at any step leaves id on
    // that view and jumps straight to the throw.
    missingId: {
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_interaction;
      TextView tvInteraction = ViewBindings.findChildViewById(rootView, id);
      if (tvInteraction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order must match the constructor's or
      // fields would point at the wrong views. A non-ConstraintLayout root throws
      // ClassCastException at the cast.
      return new FrEnglishTeachContentBinding((ConstraintLayout) rootView, scroll, tvDuration,
          tvInteraction, tvTitle);
    }
    // Only a break reaches this line, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
