/*
 * Binds the four views of the ac_faq layout to final fields. inflate builds the layout from
 * R.layout.ac_faq and passes its root to bind; bind looks up each id in turn and either returns a
 * filled binding or throws a NullPointerException naming the first id it could not find. getRoot
 * returns the ConstraintLayout root that bind received.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceSeries;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  public AcFaqBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvDeviceSeries,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvDeviceSeries = rvDeviceSeries;
    this.toolbar = toolbar;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root; parent, when given, only
    // supplies LayoutParams, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.ac_faq, parent, false);
    // Asking for attachment with a null parent fails at addView, so a caller passing true must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFaqBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order; with rv_device_series and tv_title both missing, the break
    // happens at rv_device_series and only that id is reported.
    missingId: {
      id = R.id.rv_device_series;
      RecyclerView rvDeviceSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceSeries == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new AcFaqBinding((ConstraintLayout) rootView, rvDeviceSeries, toolbar, tvText,
          tvTitle);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
