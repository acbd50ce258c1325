/*
 * Binds the item_chat_left_new layout, a ConstraintLayout root with one required tv_msg child
 * typed as ShapeText. inflate builds the tree and hands its root to bind, which resolves tv_msg or
 * throws.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

public final class ItemChatLeftNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same id that item_chat_left binds as a plain TextView, but here the view must be a
   * ShapeText or the cast of the lookup result fails.
   */
  @NonNull
  public final ShapeText tvMsg;

  public ItemChatLeftNewBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_left_new, parent, false);
    // Attaching happens only here, after inflation; with attachToParent set to true, parent must
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftNewBinding bind(@NonNull View rootView) {
    int id = R.id.tv_msg;
    ShapeText tvMsg = ViewBindings.findChildViewById(rootView, id);
    if (tvMsg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message uses getResourceName, so it shows tv_msg's full resource name rather than its
      // numeric id.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemChatLeftNewBinding((ConstraintLayout) rootView, tvMsg);
  }
}
