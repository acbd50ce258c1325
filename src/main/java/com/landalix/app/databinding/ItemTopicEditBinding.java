/*
 * Wraps the item_topic_edit layout so callers get its views as final fields instead of repeated
 * lookups. Both inflate overloads build the view tree and then pass it to bind. bind looks up the
 * five required children under the root, then hands them and the root to the constructor. If any
 * child is missing, bind throws instead of returning, so a binding from inflate or bind never
 * holds a null field.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeView;

public final class ItemTopicEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEdit;

  /**
   * Only stores the references it is given; bind is the path that checks each view exists before
   * calling this.
   */
  public ItemTopicEditBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView ivOrder, @NonNull Space space, @NonNull TextView tvContent,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.base = base;
    this.ivOrder = ivOrder;
    this.space = space;
    this.tvContent = tvContent;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root, which bind
    // needs, rather than parent; parent still supplies layout params. Attaching happens below only
    // on request, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_topic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // Checks run in a fixed order, so if base and tv_edit are both absent, base is the one
      // reported.
      id = R.id.base;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type makes bind
      // throw ClassCastException here.
      return new ItemTopicEditBinding((ConstraintLayout) rootView, base, ivOrder, space, tvContent,
          tvEdit);
    }
    // getResourceName turns the numeric id into a readable name such as "...:id/tv_edit" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
