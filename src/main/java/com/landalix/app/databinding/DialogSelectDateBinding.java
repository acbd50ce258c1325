/*
 * Binds the views of the dialog_select_date layout to final fields: nine children, including four
 * WheelPicker fields named in start and end pairs, a RecyclerView and a ShapeView, all under a
 * ConstraintLayout root. inflate turns the layout resource into a view tree and passes the root to
 * bind. bind resolves the children one by one in field order and constructs the binding only if
 * none is missing.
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

public final class DialogSelectDateBinding implements ViewBinding {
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

  public DialogSelectDateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull WheelPicker endHour, @NonNull WheelPicker endMine, @NonNull ShapeView lineBg,
      @NonNull RecyclerView rvWeek, @NonNull WheelPicker startHour,
      @NonNull WheelPicker startMine, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    // Fields are assigned straight from the arguments and nothing here validates them, so direct
    // callers must pass the matching views.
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
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived layout parameters until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups check nine IDs in order, and each sets id first. For example, with close,
    // end_hour and end_mine found but line_bg absent, the break leaves id equal to R.id.line_bg
    // and the remaining five lookups never run.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.end_hour;
      // If the view with ID end_hour is not a WheelPicker, this assignment fails with
      // ClassCastException, because findChildViewById returns it under the declared type.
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

      return new DialogSelectDateBinding((ConstraintLayout) rootView, close, endHour, endMine,
          lineBg, rvWeek, startHour, startMine, tvSave, tvTitle);
    }
    // Only reached through a break. The message text comes from the resource name of whichever ID
    // id last held.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
