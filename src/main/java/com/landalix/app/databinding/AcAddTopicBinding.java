/*
 * Gives typed access to the views of the ac_add_topic layout: an EditText, a count label, a
 * ShapeText, a toolbar and a title. inflate builds the tree from R.layout.ac_add_topic and
 * delegates to bind. bind requires all five children and fails with NullPointerException naming
 * the first one it cannot find.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeText;

public final class AcAddTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Text input view; this class attaches no listener to it or to tvCount and only exposes the
   * references.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ShapeText stOk;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  public AcAddTopicBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull ShapeText stOk, @NonNull AutoToolbar toolbar, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.stOk = stOk;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAddTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root proper LayoutParams while
    // keeping it detached until the check below.
    View root = inflater.inflate(R.layout.ac_add_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAddTopicBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its id.
    int id;
    // Lookups run in declaration order; that order only matters for which id is reported when more
    // than one child is absent.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.st_ok;
      ShapeText stOk = ViewBindings.findChildViewById(rootView, id);
      if (stOk == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AcAddTopicBinding((ConstraintLayout) rootView, etContent, stOk, toolbar, tvCount,
          tvTitle);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
