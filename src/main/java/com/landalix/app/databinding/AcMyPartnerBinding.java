/*
 * Binds the ac_my_partner layout to typed fields for two images, a list, a space, a toolbar and a
 * name text view. Callers obtain it through inflate, which inflates the layout and passes the root
 * to bind, or by calling bind on an existing view. bind resolves each child by id and builds the
 * binding only when all six are present. Otherwise it throws with the resource name of the first
 * id that was not found.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcMyPartnerBinding implements ViewBinding {
  /**
   * Layout root, cast from the view given to bind; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvPartner;

  /**
   * The space view is required like the others, so bind fails if the layout lacks the id space.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvName;

  public AcMyPartnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivHead, @NonNull RecyclerView rvPartner, @NonNull Space space,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivHead = ivHead;
    this.rvPartner = rvPartner;
    this.space = space;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below only when requested, so bind
    // always receives the layout root itself.
    View root = inflater.inflate(R.layout.ac_my_partner, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyPartnerBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the value set just before the failed lookup. So if iv_head and
    // tv_name are both absent, iv_head is reported, because it comes first.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rv_partner;
      RecyclerView rvPartner = ViewBindings.findChildViewById(rootView, id);
      if (rvPartner == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new AcMyPartnerBinding((ConstraintLayout) rootView, ivAdd, ivHead, rvPartner, space,
          toolbar, tvName);
    }
    // The resource name makes the message readable, for example ending in id/rv_partner rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
