/*
 * Binds the dialog_not_genuine layout and exposes a ShapeView, an ImageView, two ShapeText views
 * and a title TextView under a ConstraintLayout root. inflate builds the tree with the parent used
 * only for layout params, attaches it on request, and passes the root to bind. bind resolves each
 * child in order and returns only a fully populated binding; any missing view produces a
 * NullPointerException carrying that view's resource name.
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
import com.landalix.app.view.ShapeView;

public final class DialogNotGenuineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * base is declared as the app's ShapeView; a view of another class under that id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView ivIcon;

  /**
   * negative and positive are both ShapeText, so swapping either for a plain TextView in the
   * layout breaks bind.
   */
  @NonNull
  public final ShapeText negative;

  @NonNull
  public final ShapeText positive;

  @NonNull
  public final TextView title;

  public DialogNotGenuineBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView ivIcon, @NonNull ShapeText negative, @NonNull ShapeText positive,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.base = base;
    this.ivIcon = ivIcon;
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
  public static DialogNotGenuineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotGenuineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the layout root, so bind never sees the parent
    // by mistake.
    View root = inflater.inflate(R.layout.dialog_not_genuine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotGenuineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base;
      // The first failing lookup breaks out with id set to that view, and no later lookup runs.
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // Reached only when base, iv_icon, negative, positive and title are all present.
      return new DialogNotGenuineBinding((ConstraintLayout) rootView, base, ivIcon, negative,
          positive, title);
    }
    // For example, with only title missing, the first four lookups succeed and the message names
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
