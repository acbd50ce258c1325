/*
 * Holds typed references to the firmware-update dialog's root and its four child views. A caller
 * inflates the layout through one of the inflate overloads, and both of them end in bind. bind
 * looks up each child by id and either builds the binding or throws, naming the first id it cannot
 * find. Once built, the fields never change, so callers read the views straight from them instead
 * of calling findViewById again.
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

/**
 * Binding for dialog_firmware_update: the new firmware version and its description, a button
 * that opens the hardware screen, and close.
 */
public final class DialogFirmwareUpdateBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvVersion;

  public DialogFirmwareUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ShapeText positive, @NonNull TextView tvDesc, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.close = close;
    this.positive = positive;
    this.tvDesc = tvDesc;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated standalone, so no container supplies layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the layout's own
    // top view. Inflating with attach true would return the parent instead, and bind would then
    // search the wrong view. attachToParent true needs a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.dialog_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirmwareUpdateBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, whose id is left in "id".
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new DialogFirmwareUpdateBinding((ConstraintLayout) rootView, close, positive, tvDesc,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
