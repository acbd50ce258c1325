/*
 * Wraps the dialog_kefu layout so callers reach its six child views through typed final fields
 * instead of repeated lookups. A caller either calls inflate, which builds the view tree and
 * passes its root to bind, or calls bind directly on a tree it already has. bind checks every
 * required child and either returns a fully populated binding or throws. The constructor assigns
 * each field once, so a binding stays tied to the one tree it was built from.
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

public final class DialogKefuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView messageCall;

  @NonNull
  public final TextView messageInfo;

  @NonNull
  public final TextView title;

  public DialogKefuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout cons, @NonNull ImageView ivIcon, @NonNull TextView messageCall,
      @NonNull TextView messageInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.cons = cons;
    this.ivIcon = ivIcon;
    this.messageCall = messageCall;
    this.messageInfo = messageInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static DialogKefuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root, which the caller must add to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. parent only
    // supplies layout params for the root. Attaching is done by addView below, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog_kefu, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKefuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      // Lookups run in a fixed order and stop at the first missing view, so only the earliest
      // absent id is reported even if several are absent.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.message_call;
      TextView messageCall = ViewBindings.findChildViewById(rootView, id);
      if (messageCall == null) {
        break missingId;
      }

      id = R.id.message_info;
      TextView messageInfo = ViewBindings.findChildViewById(rootView, id);
      if (messageInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed, and the cast requires the layout's
      // root to be a ConstraintLayout.
      return new DialogKefuBinding((ConstraintLayout) rootView, close, cons, ivIcon, messageCall,
          messageInfo, title);
    }
    // id still holds the lookup that failed. For example, if iv_icon is absent, close and cons are
    // found first, id becomes R.id.iv_icon, and the message ends with a name of the form
    // "<package>:id/iv_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
