/*
 * Binds the empty_device layout, two TextViews and an ImageView inside a ConstraintLayout, to
 * fields a caller can use directly. Inflating goes through bind, which finds the three children in
 * the order empty_all, empty_desc, empty_photo. It builds the binding only when all three exist
 * and otherwise throws with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;

public final class EmptyDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyAll;

  @NonNull
  public final TextView emptyDesc;

  @NonNull
  public final ImageView emptyPhoto;

  public EmptyDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyAll,
      @NonNull TextView emptyDesc, @NonNull ImageView emptyPhoto) {
    this.rootView = rootView;
    this.emptyAll = emptyAll;
    this.emptyDesc = emptyDesc;
    this.emptyPhoto = emptyPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so layout parameters declared on the root are not resolved
   * against any container.
   */
  @NonNull
  public static EmptyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so its own root comes back. It is then added to
    // parent by hand when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.empty_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The search does not check rootView itself and finds nothing if rootView is not a ViewGroup,
    // so passing a bare view fails at empty_all.
    missingId: {
      id = R.id.empty_all;
      TextView emptyAll = ViewBindings.findChildViewById(rootView, id);
      if (emptyAll == null) {
        break missingId;
      }

      id = R.id.empty_desc;
      TextView emptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyDesc == null) {
        break missingId;
      }

      id = R.id.empty_photo;
      ImageView emptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (emptyPhoto == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if the layout's top view is some other
      // type.
      return new EmptyDeviceBinding((ConstraintLayout) rootView, emptyAll, emptyDesc, emptyPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
