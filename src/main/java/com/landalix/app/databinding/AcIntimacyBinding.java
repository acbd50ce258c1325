/*
 * Wraps the ac_intimacy layout in an object whose final fields point at its root ConstraintLayout
 * and seven child views: two RecyclerViews, a TimeAxisPicker, an AutoToolbar and three TextViews.
 * Both inflate overloads end in bind, which looks up every child by ID and either builds the
 * instance or throws, naming the first ID it could not find. Because the references are final, a
 * binding stays tied to the one view tree it was built from.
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
import com.landalix.app.view.TimeAxisPicker;

public final class AcIntimacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvIntimacyInfo;

  @NonNull
  public final TimeAxisPicker timeAxis;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTitle;

  public AcIntimacyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvDate,
      @NonNull RecyclerView rvIntimacyInfo, @NonNull TimeAxisPicker timeAxis,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvDate = rvDate;
    this.rvIntimacyInfo = rvIntimacyInfo;
    this.timeAxis = timeAxis;
    this.toolbar = toolbar;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not turned into LayoutParams and
    // the root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the layout's own root rather than the
    // parent. If attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ac_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcIntimacyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, and that order decides which ID is reported. If rv_date and
    // tv_title are both absent, the message names only rv_date.
    missingId: {
      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_intimacy_info;
      RecyclerView rvIntimacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvIntimacyInfo == null) {
        break missingId;
      }

      id = R.id.time_axis;
      TimeAxisPicker timeAxis = ViewBindings.findChildViewById(rootView, id);
      if (timeAxis == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AcIntimacyBinding((ConstraintLayout) rootView, rvDate, rvIntimacyInfo, timeAxis,
          toolbar, tvText1, tvText2, tvTitle);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/rv_date for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
