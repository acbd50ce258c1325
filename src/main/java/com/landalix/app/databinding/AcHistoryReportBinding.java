/*
 * Binds the R.layout.ac_history_report layout, exposing its RecyclerView and toolbar as fields
 * next to the ConstraintLayout root. inflate creates the view tree and passes its root to bind,
 * which looks up both children by id and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcHistoryReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final AutoToolbar toolbar;

  public AcHistoryReportBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvData,
      @NonNull AutoToolbar toolbar) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHistoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHistoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view; attaching, when asked
    // for, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_history_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHistoryReportBinding bind(@NonNull View rootView) {
    int id;
    // rv_data is checked before toolbar, so if both are missing the error names rv_data.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with both views found; rootView must be a ConstraintLayout for the cast to
      // succeed.
      return new AcHistoryReportBinding((ConstraintLayout) rootView, rvData, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
