/*
 * Inflates or wraps propmt_nfc_no_enable and holds its ConstraintLayout root, an ImageView, the
 * TextViews title and message, and two ShapeText views named positive and negative. The fields
 * carry views only; no text or listeners are set here, so callers fill them after inflate or bind.
 * bind checks children in the order iv_image, message, negative, positive, title and throws naming
 * the first one missing.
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
import com.landalix.app.view.ShapeText;

public final class PropmtNfcNoEnableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView message;

  /**
   * The lookups for negative and positive cast to ShapeText, so those ids must refer to ShapeText
   * views, or subclasses of it, in the layout.
   */
  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView title;

  public PropmtNfcNoEnableBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView message, @NonNull ShapeText negative, @NonNull ShapeText positive,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropmtNfcNoEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropmtNfcNoEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs in order
    // to cast it to ConstraintLayout; inflating attached would return the parent instead.
    View root = inflater.inflate(R.layout.propmt_nfc_no_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropmtNfcNoEnableBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five lookups passed, so each constructor argument is non-null; title, checked last, is
      // only reported missing when the first four were found.
      return new PropmtNfcNoEnableBinding((ConstraintLayout) rootView, ivImage, message, negative,
          positive, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
