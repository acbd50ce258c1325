/*
 * Holds direct references to the views of the ac_synchronous_memory layout, so callers do not have
 * to look views up by id again. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up eleven child views by id in a fixed order and creates the instance only when every
 * lookup succeeds; otherwise it throws with the name of the first id it did not find. The root
 * must be a ConstraintLayout, because bind casts it. Every field is final and is assigned once in
 * the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeText;

public final class AcSynchronousMemoryBinding implements ViewBinding {
  /**
   * The object returned by getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consList;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final RecyclerView rvSynchronousDevice;

  @NonNull
  public final TextView tips;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references without checking them. bind calls this only after each lookup returned
   * non-null, so any other caller must give the same guarantee to keep the NonNull annotations
   * true.
   */
  public AcSynchronousMemoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consList, @NonNull ImageView ivImage,
      @NonNull ShapeText negative, @NonNull ShapeText positive,
      @NonNull RecyclerView rvSynchronousDevice, @NonNull TextView tips,
      @NonNull AutoToolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consList = consList;
    this.ivImage = ivImage;
    this.negative = negative;
    this.positive = positive;
    this.rvSynchronousDevice = rvSynchronousDevice;
    this.tips = tips;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout attributes from XML into
   * LayoutParams, so the root has none until it is added somewhere.
   */
  @NonNull
  public static AcSynchronousMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSynchronousMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and the view is attached by hand below, so the parent
    // only supplies layout parameters. bind then works on the same root in both cases.
    View root = inflater.inflate(R.layout.ac_synchronous_memory, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSynchronousMemoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it holds the first id that was not
    // found, and the error path turns that id into a resource name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the later lookups and the
    // return. For example, if tips and tv3 are both absent, the checks stop at tips and only tips
    // appears in the message.
    missingId: {
      id = R.id.cons_list;
      ConstraintLayout consList = ViewBindings.findChildViewById(rootView, id);
      if (consList == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.negative;
      ShapeText negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.rv_synchronous_device;
      RecyclerView rvSynchronousDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvSynchronousDevice == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException, not the missing-view error.
      return new AcSynchronousMemoryBinding((ConstraintLayout) rootView, consList, ivImage,
          negative, positive, rvSynchronousDevice, tips, toolbar, tv1, tv2, tv3, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
