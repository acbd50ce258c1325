/*
 * Holds the server-prompt dialog's root, its close image and its two ShapeText buttons. inflate
 * builds the view tree and hands it to bind, which resolves close, negative and positive in that
 * order. If one is absent, bind throws and names the first missing id. Otherwise it returns a
 * binding whose final fields stay fixed for the life of the binding.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

/**
 * Binding for dialog_svip_server_prompt. negative and positive are both ShapeText.
 */
public final class DialogSvipServerPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  public DialogSvipServerPromptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ShapeText negative, @NonNull ShapeText positive) {
    this.rootView = rootView;
    this.close = close;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvipServerPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvipServerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the layout's own top view, which bind expects. addView below
    // does the attaching, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_svip_server_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvipServerPromptBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, whose id is left in "id".
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      return new DialogSvipServerPromptBinding((ConstraintLayout) rootView, close, negative,
          positive);
    }
    // Example: a layout with close but no negative leaves id at R.id.negative. The message then
    // ends with id/negative, and positive is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
