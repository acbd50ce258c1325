/*
 * Exposes the two children of the item_voice_chat layout, a ShapeView dot and a message text view,
 * as fields. inflate creates the tree and hands the root to bind. bind resolves sv_dot and then
 * tv_msg, and builds the binding only when both exist; otherwise it throws naming the missing one.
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
import com.landalix.app.view.ShapeView;

public final class ItemVoiceChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView svDot;

  @NonNull
  public final TextView tvMsg;

  public ItemVoiceChatBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView svDot,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.svDot = svDot;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; parent only shapes layout
    // params here. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_voice_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves the failing id in place; sv_dot is
      // reported ahead of tv_msg when both are missing.
      id = R.id.sv_dot;
      ShapeView svDot = ViewBindings.findChildViewById(rootView, id);
      if (svDot == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ItemVoiceChatBinding((ConstraintLayout) rootView, svDot, tvMsg);
    }
    // getResourceName gives a form like "...:id/tv_msg" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
