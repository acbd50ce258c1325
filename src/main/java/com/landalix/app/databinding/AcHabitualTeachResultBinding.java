/*
 * Gives typed access to the three child views of the ac_habitual_teach_result layout. inflate
 * creates the tree and hands its root to bind. bind resolves rv_content, toolbar and
 * tv_result_rule in that order and builds the immutable binding only when all three exist.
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

public final class AcHabitualTeachResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvResultRule;

  public AcHabitualTeachResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvResultRule) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvResultRule = tvResultRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHabitualTeachResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHabitualTeachResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, reaches bind. A null parent is
    // allowed only without attaching.
    View root = inflater.inflate(R.layout.ac_habitual_teach_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHabitualTeachResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in order rv_content, toolbar, tv_result_rule. If both toolbar and tv_result_rule are
    // absent, the error names toolbar.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_result_rule;
      TextView tvResultRule = ViewBindings.findChildViewById(rootView, id);
      if (tvResultRule == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded. The root view must itself be a
      // ConstraintLayout for this cast.
      return new AcHabitualTeachResultBinding((ConstraintLayout) rootView, rvContent, toolbar,
          tvResultRule);
    }
    // id holds the first failed lookup, expanded to package:type/entry form for the
    // NullPointerException message, for example a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
