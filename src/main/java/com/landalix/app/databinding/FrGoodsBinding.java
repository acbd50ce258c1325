/*
 * Gives typed access to the fr_goods layout, whose only required child is a RecyclerView. inflate
 * builds the layout and calls bind. With a single lookup, bind throws at once if the child is
 * absent instead of using a labeled block.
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

public final class FrGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  public FrGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView instead of the inflater, and only works with a non-null
    // parent.
    View root = inflater.inflate(R.layout.fr_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrGoodsBinding bind(@NonNull View rootView) {
    int id = R.id.rv_data;
    RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
    // The message uses getResourceName, such as com.landalix.app:id/rv_data, so the failure
    // reports the id's name rather than its number.
    if (rvData == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // Casting assumes the layout root is a ConstraintLayout; any other root throws
    // ClassCastException.
    return new FrGoodsBinding((ConstraintLayout) rootView, rvData);
  }
}
