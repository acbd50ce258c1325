/*
 * Binds the item_chat_right_new layout, a ConstraintLayout root with one required tv_msg child
 * typed as ShapeText. inflate builds the tree and passes its root to bind, which resolves tv_msg
 * or throws with its resource name.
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

public final class ItemChatRightNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeText tvMsg;

  /**
   * Stores both references as given; bind is the path that checks tv_msg exists before calling
   * this constructor.
   */
  public ItemChatRightNewBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_right_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightNewBinding bind(@NonNull View rootView) {
    // The view found under tv_msg must be a ShapeText; a different class there fails the
    // assignment with a ClassCastException rather than the NullPointerException below.
    int id = R.id.tv_msg;
    ShapeText tvMsg = ViewBindings.findChildViewById(rootView, id);
    if (tvMsg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemChatRightNewBinding((ConstraintLayout) rootView, tvMsg);
  }
}
