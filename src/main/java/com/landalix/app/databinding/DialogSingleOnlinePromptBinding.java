/*
 * Gives typed access to the views of the dialog_single_online_prompt layout: three
 * ConstraintLayout sections, two ImageViews, five ShapeText and six TextView fields, and a Space.
 * Inflation goes through inflate into bind, and bind may also wrap a root inflated by other code.
 * bind looks up all seventeen child ids in a fixed order before the constructor runs, so every
 * field of a returned instance refers to a view in the same tree. The first absent id stops the
 * lookups and becomes the message of a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;

public final class DialogSingleOnlinePromptBinding implements ViewBinding {
  /**
   * The top of the tree, distinct from the three ConstraintLayout fields below, which are
   * descendants found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id under rootView like every other field; findChildViewById searches the whole
   * subtree of each of the root's children, so views inside this or the other sections are
   * reachable too.
   */
  @NonNull
  public final ConstraintLayout consDetailes;

  @NonNull
  public final ConstraintLayout consInfo;

  @NonNull
  public final ConstraintLayout consSingleOnline;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShiftDetails;

  /**
   * positive and positive2 are separate ids, and both are required; removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final ShapeText positive;

  @NonNull
  public final ShapeText positive2;

  /**
   * A Space is required like any visible view; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeText tvNotChat;

  @NonNull
  public final TextView tvNotChatA;

  @NonNull
  public final ShapeText tvRestTip;

  @NonNull
  public final ShapeText tvSwitch;

  @NonNull
  public final TextView tvSwitchA;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes all seventeen views by position; several share a type, so swapping two TextView or
   * ShapeText arguments compiles but binds the wrong views.
   */
  public DialogSingleOnlinePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consDetailes, @NonNull ConstraintLayout consInfo,
      @NonNull ConstraintLayout consSingleOnline, @NonNull ImageView ivIcon,
      @NonNull ImageView ivShiftDetails, @NonNull ShapeText positive,
      @NonNull ShapeText positive2, @NonNull Space space, @NonNull TextView tvId,
      @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull ShapeText tvNotChat,
      @NonNull TextView tvNotChatA, @NonNull ShapeText tvRestTip, @NonNull ShapeText tvSwitch,
      @NonNull TextView tvSwitchA, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consDetailes = consDetailes;
    this.consInfo = consInfo;
    this.consSingleOnline = consSingleOnline;
    this.ivIcon = ivIcon;
    this.ivShiftDetails = ivShiftDetails;
    this.positive = positive;
    this.positive2 = positive2;
    this.space = space;
    this.tvId = tvId;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvNotChat = tvNotChat;
    this.tvNotChatA = tvNotChatA;
    this.tvRestTip = tvRestTip;
    this.tvSwitch = tvSwitch;
    this.tvSwitchA = tvSwitchA;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleOnlinePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to its window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleOnlinePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; attaching after inflating
    // lets bind receive that root even when parent is set.
    View root = inflater.inflate(R.layout.dialog_single_online_prompt, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleOnlinePromptBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Seventeen lookups follow in this order, each setting id first; e.g. if tv_switch is
      // missing, fourteen lookups succeed, id is R.id.tv_switch at the break, and tv_switch_a and
      // tv_title are skipped.
      id = R.id.cons_detailes;
      ConstraintLayout consDetailes = ViewBindings.findChildViewById(rootView, id);
      if (consDetailes == null) {
        break missingId;
      }

      id = R.id.cons_info;
      ConstraintLayout consInfo = ViewBindings.findChildViewById(rootView, id);
      if (consInfo == null) {
        break missingId;
      }

      id = R.id.cons_single_online;
      ConstraintLayout consSingleOnline = ViewBindings.findChildViewById(rootView, id);
      if (consSingleOnline == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_shift_details;
      ImageView ivShiftDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivShiftDetails == null) {
        break missingId;
      }

      id = R.id.positive;
      ShapeText positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.positive2;
      ShapeText positive2 = ViewBindings.findChildViewById(rootView, id);
      if (positive2 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_chat;
      ShapeText tvNotChat = ViewBindings.findChildViewById(rootView, id);
      if (tvNotChat == null) {
        break missingId;
      }

      id = R.id.tv_not_chat_a;
      TextView tvNotChatA = ViewBindings.findChildViewById(rootView, id);
      if (tvNotChatA == null) {
        break missingId;
      }

      id = R.id.tv_rest_tip;
      ShapeText tvRestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTip == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      ShapeText tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_a;
      TextView tvSwitchA = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchA == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all seventeen views are found; rootView must itself be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new DialogSingleOnlinePromptBinding((ConstraintLayout) rootView, consDetailes,
          consInfo, consSingleOnline, ivIcon, ivShiftDetails, positive, positive2, space, tvId,
          tvMsg, tvName, tvNotChat, tvNotChatA, tvRestTip, tvSwitch, tvSwitchA, tvTitle);
    }
    // getResourceName expands the last tried id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
