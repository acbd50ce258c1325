/*
 * Gives typed access to the views of the ac_english_private_teach_chat layout. Either inflate
 * method inflates that layout and passes its root to bind. bind finds the nine required children
 * by ID and builds the binding through the constructor. getRoot then supplies the root for
 * display. A layout missing any of those children makes bind throw with the missing ID's name
 * instead of returning a binding.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.landalix.app.view.ShapeView;

public final class AcEnglishPrivateTeachChatBinding implements ViewBinding {
  /**
   * Root view, which bind requires to be a ConstraintLayout because it casts to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consSend;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeView svEditBg;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvNetError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views as given. bind only calls this after confirming none of them is null.
   */
  public AcEnglishPrivateTeachChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consSend, @NonNull EditText edit, @NonNull ImageView ivSend,
      @NonNull RecyclerView rvChatList, @NonNull Space space, @NonNull ShapeView svEditBg,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvNetError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consSend = consSend;
    this.edit = edit;
    this.ivSend = ivSend;
    this.rvChatList = rvChatList;
    this.space = space;
    this.svEditBg = svEditBg;
    this.toolbar = toolbar;
    this.tvNetError = tvNetError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcEnglishPrivateTeachChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcEnglishPrivateTeachChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only so layout params can be created for the root. Attaching is left to
    // addView, so the returned view is the layout's root.
    View root = inflater.inflate(R.layout.ac_english_private_teach_chat, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcEnglishPrivateTeachChatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // id is updated before every lookup, so a break here carries the failing ID to the throw
    // below. If tv_net_error is missing, for instance, id is R.id.tv_net_error when the block
    // exits.
    missingId: {
      id = R.id.cons_send;
      ConstraintLayout consSend = ViewBindings.findChildViewById(rootView, id);
      if (consSend == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sv_edit_bg;
      ShapeView svEditBg = ViewBindings.findChildViewById(rootView, id);
      if (svEditBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_net_error;
      TextView tvNetError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all nine lookups succeed. The cast fails with ClassCastException if the
      // root is another view type.
      return new AcEnglishPrivateTeachChatBinding((ConstraintLayout) rootView, consSend, edit,
          ivSend, rvChatList, space, svEditBg, toolbar, tvNetError, tvTitle);
    }
    // Resolves the numeric ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
