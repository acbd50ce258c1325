/*
 * Binds the ac_report_details layout: a ConstraintLayout root holding a FrameLayout, an
 * AutoToolbar and a TextView. The inflate methods create the root and pass it to bind, which finds
 * all three children by id and only then builds the instance. If any child is missing, bind throws
 * a NullPointerException naming the first missing id.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcReportDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns without null checks; bind is the path that makes sure none of the three views is null.
   */
  public AcReportDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull AutoToolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build the root's layout params; the root is attached
   * afterwards only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static AcReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fl_content, then toolbar, then tv_title. id is set before each lookup, so if toolbar is
   * missing the break keeps R.id.toolbar and the message names it.
   */
  @NonNull
  public static AcReportDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new AcReportDetailsBinding((ConstraintLayout) rootView, flContent, toolbar, tvTitle);
    }
    // Runs only after a break and turns the failing id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
