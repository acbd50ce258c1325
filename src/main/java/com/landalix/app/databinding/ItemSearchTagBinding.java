/*
 * Binds the item_search_tag layout and exposes its ConstraintLayout root and the ShapeText with ID
 * st_tag. Both inflate overloads inflate the layout and hand the result to bind. bind looks up
 * st_tag under the root and throws a NullPointerException that names the ID if it is not there.
 * The view passed to bind must be a ConstraintLayout, because bind casts it before building the
 * object.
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

public final class ItemSearchTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeText stTag;

  public ItemSearchTagBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText stTag) {
    this.rootView = rootView;
    this.stTag = stTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params that suit parent. Attaching
    // afterwards needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagBinding bind(@NonNull View rootView) {
    // On a missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.st_tag;
      ShapeText stTag = ViewBindings.findChildViewById(rootView, id);
      if (stTag == null) {
        break missingId;
      }

      return new ItemSearchTagBinding((ConstraintLayout) rootView, stTag);
    }
    // Reached only when st_tag was not found; the message carries the resource name rather than
    // the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
