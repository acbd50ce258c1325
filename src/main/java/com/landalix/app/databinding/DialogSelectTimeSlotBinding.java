/*
 * Holds typed references to the views of the dialog_select_time_slot layout: a close ImageView,
 * four WheelPicker fields, a ShapeView, a RecyclerView and two TextViews. Both inflate overloads
 * end in bind, which can also be called on a root inflated elsewhere. bind resolves each of the
 * nine child ids before the constructor runs, so an instance exists only when every field refers
 * to a found view; otherwise bind throws.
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
import com.landalix.app.view.ShapeView;
import com.aigestudio.wheelpicker.WheelPicker;

public final class DialogSelectTimeSlotBinding implements ViewBinding {
  /**
   * The layout's top view, the same object given to bind and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final WheelPicker endHour;

  @NonNull
  public final WheelPicker endMine;

  @NonNull
  public final ShapeView lineBg;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final WheelPicker startHour;

  @NonNull
  public final WheelPicker startMine;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references without checking them; bind is the path that verifies each view exists
   * first.
   */
  public DialogSelectTimeSlotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull WheelPicker endHour, @NonNull WheelPicker endMine, @NonNull ShapeView lineBg,
      @NonNull RecyclerView rvWeek, @NonNull WheelPicker startHour, @NonNull WheelPicker startMine,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.endHour = endHour;
    this.endMine = endMine;
    this.lineBg = lineBg;
    this.rvWeek = rvWeek;
    this.startHour = startHour;
    this.startMine = startMine;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // parent; parent still supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.dialog_select_time_slot, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeSlotBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the missing view; e.g. with
      // close and end_hour found but end_mine absent, id stays R.id.end_mine and the remaining six
      // lookups are skipped.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.end_hour;
      WheelPicker endHour = ViewBindings.findChildViewById(rootView, id);
      if (endHour == null) {
        break missingId;
      }

      id = R.id.end_mine;
      WheelPicker endMine = ViewBindings.findChildViewById(rootView, id);
      if (endMine == null) {
        break missingId;
      }

      id = R.id.line_bg;
      ShapeView lineBg = ViewBindings.findChildViewById(rootView, id);
      if (lineBg == null) {
        break missingId;
      }

      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.start_hour;
      WheelPicker startHour = ViewBindings.findChildViewById(rootView, id);
      if (startHour == null) {
        break missingId;
      }

      id = R.id.start_mine;
      WheelPicker startMine = ViewBindings.findChildViewById(rootView, id);
      if (startMine == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new DialogSelectTimeSlotBinding((ConstraintLayout) rootView, close, endHour, endMine,
          lineBg, rvWeek, startHour, startMine, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
