/*
 * Inflates or wraps v_battery and holds its ConstraintLayout root, the ImageView base, a
 * ProgressBar and a StrokeTextView stvNumber. The binding only hands these views over; progress
 * values and text are set by whoever holds it. bind resolves base, progress_bar and stv_number in
 * turn and throws naming the first one missing.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.StrokeTextView;

public final class VBatteryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The layout's stv_number must be a StrokeTextView for the cast in the lookup to succeed.
   */
  @NonNull
  public final StrokeTextView stvNumber;

  public VBatteryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ProgressBar progressBar, @NonNull StrokeTextView stvNumber) {
    this.rootView = rootView;
    this.base = base;
    this.progressBar = progressBar;
    this.stvNumber = stvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBatteryBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The ProgressBar is only located; its max and current progress stay as the layout defines
      // them until a holder of the binding changes them.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stv_number;
      StrokeTextView stvNumber = ViewBindings.findChildViewById(rootView, id);
      if (stvNumber == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; a root other than ConstraintLayout throws
      // ClassCastException at this cast.
      return new VBatteryBinding((ConstraintLayout) rootView, base, progressBar, stvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
