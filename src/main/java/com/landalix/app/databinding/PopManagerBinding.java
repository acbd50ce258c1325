/*
 * Inflates or wraps pop_manager and exposes its ConstraintLayout root plus five children: a Space
 * named base, two plain Views head and bottom, and the TextViews tvAdd and tvManage. bind looks
 * them up in the order base, bottom, head, tv_add, tv_manage and builds the binding only after all
 * five are found; otherwise it throws naming the first one absent.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;

public final class PopManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space base;

  /**
   * Typed as plain View, so only View members are available on bottom and head, and the lookup
   * accepts any view type under these ids.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final View head;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvManage;

  public PopManagerBinding(@NonNull ConstraintLayout rootView, @NonNull Space base,
      @NonNull View bottom, @NonNull View head, @NonNull TextView tvAdd,
      @NonNull TextView tvManage) {
    this.rootView = rootView;
    this.base = base;
    this.bottom = bottom;
    this.head = head;
    this.tvAdd = tvAdd;
    this.tvManage = tvManage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopManagerBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.base;
      // This Space is the androidx.legacy widget; a framework Space carrying this id would fail
      // the cast to this type.
      Space base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      // Reached only after five successful lookups; if, say, tv_add were missing, id would equal
      // R.id.tv_add at the break and the message would name tv_add.
      return new PopManagerBinding((ConstraintLayout) rootView, base, bottom, head, tvAdd,
          tvManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
