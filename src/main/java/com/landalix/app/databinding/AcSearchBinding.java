/*
 * Binds the ac_search layout to typed fields so callers reach its views without looking them up by
 * id. Both inflate overloads build the tree from R.layout.ac_search and pass its root to bind, and
 * bind can also be called directly on a tree that is already inflated. bind looks up each required
 * child in a fixed order and then builds one instance whose final fields all point into that same
 * tree. If any child is absent, bind throws a NullPointerException naming that id.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class AcSearchBinding implements ViewBinding {
  /**
   * Top of the tree. bind takes it from its argument by cast, not by id lookup, and every other
   * field is one of its descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clSearchContent;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scContent;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchNull;

  /**
   * Stores the given views without null or type checks. Only bind verifies that each child exists,
   * so code calling this constructor directly must supply a complete set itself.
   */
  public AcSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout clHistory, @NonNull ConstraintLayout clSearchContent,
      @NonNull EditText etSearch, @NonNull ImageView ivClearContent, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvList, @NonNull NestedScrollView scContent,
      @NonNull TagFlowLayout tagFlow, @NonNull AutoToolbar toolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvSearchNull) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clHistory = clHistory;
    this.clSearchContent = clSearchContent;
    this.etSearch = etSearch;
    this.ivClearContent = ivClearContent;
    this.ivDelete = ivDelete;
    this.rvList = rvList;
    this.scContent = scContent;
    this.tagFlow = tagFlow;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvSearchNull = tvSearchNull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no container, the root gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static AcSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching. With true, LayoutInflater returns the parent
    // rather than the inflated root, and bind would search the wrong view. Passing parent still
    // lets the inflater build layout parameters suited to that container.
    View root = inflater.inflate(R.layout.ac_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Every path through this block either returns a binding or breaks out. A break leaves id
    // holding the child that was not found.
    missingId: {
      // Because lookups run in this order, the error names the earliest missing child. For
      // example, if both et_search and rv_list are absent, the message reports et_search.
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_history;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.cl_search_content;
      ConstraintLayout clSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (clSearchContent == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_content;
      ImageView ivClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sc_content;
      NestedScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_null;
      TextView tvSearchNull = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNull == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all twelve
      // children were found.
      return new AcSearchBinding((ConstraintLayout) rootView, cl1, clHistory, clSearchContent,
          etSearch, ivClearContent, ivDelete, rvList, scContent, tagFlow, toolbar, tvCancel,
          tvSearchNull);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in id/ plus
    // the entry, for example id/cl_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
