/*
 * Gives typed access to the ac_emoticon_notification layout: five child views plus its
 * ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, and then calls
 * bind. bind resolves the views by id one after another and returns a binding only when all five
 * are present; otherwise it throws naming the first missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcEmoticonNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSensitiveNotif;

  /**
   * Bound as found; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvExpressionList;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvNotifTips;

  @NonNull
  public final TextView tvSensitiveNotif;

  public AcEmoticonNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSensitiveNotif, @NonNull RecyclerView rvExpressionList,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvNotifTips,
      @NonNull TextView tvSensitiveNotif) {
    this.rootView = rootView;
    this.ivSensitiveNotif = ivSensitiveNotif;
    this.rvExpressionList = rvExpressionList;
    this.toolbar = toolbar;
    this.tvNotifTips = tvNotifTips;
    this.tvSensitiveNotif = tvSensitiveNotif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcEmoticonNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params during inflation. A true attachToParent adds root with
   * addView, which needs parent to be non-null.
   */
  @NonNull
  public static AcEmoticonNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_emoticon_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static AcEmoticonNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // For example, if toolbar is missing, the first two lookups succeed and the third breaks out
    // with id equal to R.id.toolbar.
    missingId: {
      id = R.id.iv_sensitive_notif;
      ImageView ivSensitiveNotif = ViewBindings.findChildViewById(rootView, id);
      if (ivSensitiveNotif == null) {
        break missingId;
      }

      id = R.id.rv_expression_list;
      RecyclerView rvExpressionList = ViewBindings.findChildViewById(rootView, id);
      if (rvExpressionList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_notif_tips;
      TextView tvNotifTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifTips == null) {
        break missingId;
      }

      id = R.id.tv_sensitive_notif;
      TextView tvSensitiveNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitiveNotif == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails with a
      // ClassCastException.
      return new AcEmoticonNotificationBinding((ConstraintLayout) rootView, ivSensitiveNotif,
          rvExpressionList, toolbar, tvNotifTips, tvSensitiveNotif);
    }
    // getResourceName converts the id of the first missing view into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
