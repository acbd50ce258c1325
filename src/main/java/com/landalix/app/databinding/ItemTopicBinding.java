/*
 * Binds the item_topic layout and exposes its ConstraintLayout root and the ShapeText with ID
 * st_msg. Both inflate overloads inflate the layout and pass it to bind. bind resolves st_msg and
 * either returns the binding or throws a NullPointerException naming the absent ID. The root must
 * be a ConstraintLayout for bind's cast to succeed.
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

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeText stMsg;

  public ItemTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText stMsg) {
    this.rootView = rootView;
    this.stMsg = stMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // On a missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.st_msg;
      ShapeText stMsg = ViewBindings.findChildViewById(rootView, id);
      if (stMsg == null) {
        break missingId;
      }

      return new ItemTopicBinding((ConstraintLayout) rootView, stMsg);
    }
    // Only a missing st_msg leads here, so id is that view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
