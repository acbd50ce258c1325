/*
 * Binds the item_text_indicator layout and exposes its ConstraintLayout root and the TextView with
 * ID tv_content. Both inflate overloads inflate the layout and pass the view to bind. bind looks
 * up tv_content and either builds the binding or throws a NullPointerException that names the
 * missing ID. Views passed to bind directly must have a ConstraintLayout root, since bind casts
 * it.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;

public final class ItemTextIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  public ItemTextIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params that suit parent; the
    // explicit addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextIndicatorBinding bind(@NonNull View rootView) {
    // On a missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.tv_content;
      // Assigning to TextView means a view of another type carrying this ID would throw
      // ClassCastException here.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemTextIndicatorBinding((ConstraintLayout) rootView, tvContent);
    }
    // Reached only when tv_content was absent; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
