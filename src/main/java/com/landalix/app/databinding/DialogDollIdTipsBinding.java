/*
 * Binds the eight child views of the dialog_doll_id_tips layout, among them an ImageView close and
 * a nested ConstraintLayout cons, to final fields. The inflate methods create the view tree and
 * hand it to bind. bind checks each id in a fixed order and either builds the binding or throws
 * NullPointerException naming the first absent id. Its lookups search the views below the root, so
 * cons and the views under it are all found from the one root.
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

public final class DialogDollIdTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * A second ConstraintLayout, found by id below the root and distinct from rootView, which is the
   * view passed to bind.
   */
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ShapeText stNumber;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvPw;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references without checks. bind calls it only once every lookup has returned a
   * view.
   */
  public DialogDollIdTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout cons, @NonNull ImageView ivImg, @NonNull ShapeText stNumber,
      @NonNull TextView tvLook, @NonNull TextView tvPw, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.cons = cons;
    this.ivImg = ivImg;
    this.stNumber = stNumber;
    this.tvLook = tvLook;
    this.tvPw = tvPw;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDollIdTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollIdTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is only added to it when attachToParent is
    // true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_doll_id_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDollIdTipsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id.
    int id;
    // Example: if close is found but cons is missing, the block ends with id equal to R.id.cons,
    // and the remaining six lookups never run.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cons;
      ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.st_number;
      ShapeText stNumber = ViewBindings.findChildViewById(rootView, id);
      if (stNumber == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_pw;
      TextView tvPw = ViewBindings.findChildViewById(rootView, id);
      if (tvPw == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the given root is the last check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new DialogDollIdTipsBinding((ConstraintLayout) rootView, close, cons, ivImg, stNumber,
          tvLook, tvPw, tvRight, tvTitle);
    }
    // A missing id yields NullPointerException whose message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
