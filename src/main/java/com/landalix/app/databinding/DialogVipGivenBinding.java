/*
 * Binds the VIP gift dialog layout to its root, four ShapeText fields and two text views. inflate
 * creates the view tree and calls bind, which looks up the six children in field order: day
 * through second, then tips and title. The first id that does not resolve stops the lookups and is
 * reported by name in a NullPointerException. A binding therefore exists only with all of its
 * fields non-null.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

/**
 * Binding for dialog_vip_given: the gift title and tips above a countdown of days, hours,
 * minutes and seconds, each in its own ShapeText.
 */
public final class DialogVipGivenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeText stDay;

  @NonNull
  public final ShapeText stHour;

  @NonNull
  public final ShapeText stMin;

  @NonNull
  public final ShapeText stSecond;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references unchecked; bind is what guarantees they are non-null and come from one
   * layout.
   */
  public DialogVipGivenBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText stDay,
      @NonNull ShapeText stHour, @NonNull ShapeText stMin, @NonNull ShapeText stSecond,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.stDay = stDay;
    this.stHour = stHour;
    this.stMin = stMin;
    this.stSecond = stSecond;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipGivenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipGivenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns the layout's own root. When attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_given, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipGivenBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, whose id is left in "id".
    int id;
    missingId: {
      id = R.id.st_day;
      ShapeText stDay = ViewBindings.findChildViewById(rootView, id);
      if (stDay == null) {
        break missingId;
      }

      id = R.id.st_hour;
      ShapeText stHour = ViewBindings.findChildViewById(rootView, id);
      if (stHour == null) {
        break missingId;
      }

      id = R.id.st_min;
      ShapeText stMin = ViewBindings.findChildViewById(rootView, id);
      if (stMin == null) {
        break missingId;
      }

      id = R.id.st_second;
      ShapeText stSecond = ViewBindings.findChildViewById(rootView, id);
      if (stSecond == null) {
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

      // Reached only after all six lookups have succeeded. The cast throws ClassCastException if
      // the root is another view type.
      return new DialogVipGivenBinding((ConstraintLayout) rootView, stDay, stHour, stMin, stSecond,
          tvTips, tvTitle);
    }
    // Example: if st_min is absent, id holds R.id.st_min. st_second and the two text views are
    // then skipped, and the message ends with id/st_min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
