/*
 * Binds the ac_set_persona layout to typed fields. inflate builds the tree from
 * R.layout.ac_set_persona and passes its root to bind. bind finds nine required children and wraps
 * them, together with the root, in one immutable instance. Callers reach the views through the
 * public final fields and put getRoot on screen. A missing child stops binding with a
 * NullPointerException that names its id.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcSetPersonaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTitle;

  public AcSetPersonaBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivDefault, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvCustomer, @NonNull TextView tvDefault, @NonNull TextView tvSave,
      @NonNull TextView tvTextCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivCustomer = ivCustomer;
    this.ivDefault = ivDefault;
    this.toolbar = toolbar;
    this.tvCustomer = tvCustomer;
    this.tvDefault = tvDefault;
    this.tvSave = tvSave;
    this.tvTextCount = tvTextCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSetPersonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSetPersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not parent.
    // Attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.ac_set_persona, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSetPersonaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A break out of this block skips the return. Control then reaches the error code below with
    // id set to the lookup that returned null.
    missingId: {
      // The search covers descendants of rootView, not rootView itself. If, say, et_input and
      // tv_save were both missing, the error would name et_input, because it is checked first.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor's argument order must match the field order. Two TextViews swapped here
      // would compile but bind the wrong views, for example tvSave and tvTitle.
      return new AcSetPersonaBinding((ConstraintLayout) rootView, etInput, ivCustomer, ivDefault,
          toolbar, tvCustomer, tvDefault, tvSave, tvTextCount, tvTitle);
    }
    // Resolving the id turns the bare integer into a readable name ending in id/ and the entry,
    // for example id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
