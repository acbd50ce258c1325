/*
 * Binds the views of the dialog_chat_text_list layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind finds
 * nineteen child views by id in a fixed order and builds the binding only when every one is
 * present. Otherwise it throws, naming the first id it could not find. Because every field is
 * final, a binding keeps pointing at the same view tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.ShapeView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds references into one inflated view tree. getRoot hands back the top of that tree for the
 * caller to show or attach.
 */
public final class DialogChatTextListBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever view it receives to ConstraintLayout, so the layout
   * root must be of that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each declared type must match the class used in the layout. The generic lookup in bind casts
   * on assignment, so a view with the right id but another class throws ClassCastException there,
   * not NullPointerException.
   */
  @NonNull
  public final LottieAnimationView aePress;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final ShapeView stAccompanyBg;

  @NonNull
  public final ShapeView stIntimacyBg;

  @NonNull
  public final ShapeText svChat;

  @NonNull
  public final ShapeView svPress;

  @NonNull
  public final TextView tvAccompanyDay;

  @NonNull
  public final TextView tvAccompanyText;

  @NonNull
  public final TextView tvAiTips;

  @NonNull
  public final TextView tvIntimacyValue;

  @NonNull
  public final TextView tvPressText;

  @NonNull
  public final TextView tvSay;

  @NonNull
  public final TextView tvYesterdayIntimacyValue;

  @NonNull
  public final View vEmptyChat;

  public DialogChatTextListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aePress, @NonNull ConstraintLayout clBottom,
      @NonNull EditText etChat, @NonNull ImageView ivHeart, @NonNull ImageView ivSend,
      @NonNull ImageView ivVoice, @NonNull RecyclerView rvMessage,
      @NonNull ShapeView stAccompanyBg, @NonNull ShapeView stIntimacyBg, @NonNull ShapeText svChat,
      @NonNull ShapeView svPress, @NonNull TextView tvAccompanyDay,
      @NonNull TextView tvAccompanyText, @NonNull TextView tvAiTips,
      @NonNull TextView tvIntimacyValue, @NonNull TextView tvPressText, @NonNull TextView tvSay,
      @NonNull TextView tvYesterdayIntimacyValue, @NonNull View vEmptyChat) {
    this.rootView = rootView;
    this.aePress = aePress;
    this.clBottom = clBottom;
    this.etChat = etChat;
    this.ivHeart = ivHeart;
    this.ivSend = ivSend;
    this.ivVoice = ivVoice;
    this.rvMessage = rvMessage;
    this.stAccompanyBg = stAccompanyBg;
    this.stIntimacyBg = stIntimacyBg;
    this.svChat = svChat;
    this.svPress = svPress;
    this.tvAccompanyDay = tvAccompanyDay;
    this.tvAccompanyText = tvAccompanyText;
    this.tvAiTips = tvAiTips;
    this.tvIntimacyValue = tvIntimacyValue;
    this.tvPressText = tvPressText;
    this.tvSay = tvSay;
    this.tvYesterdayIntimacyValue = tvYesterdayIntimacyValue;
    this.vEmptyChat = vEmptyChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatTextListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it,
    // while attaching is left to the next step. With attachToParent true, a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_chat_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root even after it is added, so lookups never search the parent's
    // other children.
    return bind(root);
  }

  @NonNull
  public static DialogChatTextListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id.
    int id;
    // Each view is fetched and checked in turn, and id always holds the id of the lookup just
    // made. Example: if ae_press and cl_bottom are found but et_chat is not, the block ends with
    // id equal to R.id.et_chat, and the sixteen later lookups never run.
    missingId: {
      id = R.id.ae_press;
      // The lookup searches the views below rootView, not rootView itself, and yields null when no
      // view there has this id.
      LottieAnimationView aePress = ViewBindings.findChildViewById(rootView, id);
      if (aePress == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.et_chat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.st_accompany_bg;
      ShapeView stAccompanyBg = ViewBindings.findChildViewById(rootView, id);
      if (stAccompanyBg == null) {
        break missingId;
      }

      id = R.id.st_intimacy_bg;
      ShapeView stIntimacyBg = ViewBindings.findChildViewById(rootView, id);
      if (stIntimacyBg == null) {
        break missingId;
      }

      id = R.id.sv_chat;
      ShapeText svChat = ViewBindings.findChildViewById(rootView, id);
      if (svChat == null) {
        break missingId;
      }

      id = R.id.sv_press;
      ShapeView svPress = ViewBindings.findChildViewById(rootView, id);
      if (svPress == null) {
        break missingId;
      }

      id = R.id.tv_accompany_day;
      TextView tvAccompanyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAccompanyDay == null) {
        break missingId;
      }

      id = R.id.tv_accompany_text;
      TextView tvAccompanyText = ViewBindings.findChildViewById(rootView, id);
      if (tvAccompanyText == null) {
        break missingId;
      }

      id = R.id.tv_ai_tips;
      TextView tvAiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTips == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_value;
      TextView tvIntimacyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyValue == null) {
        break missingId;
      }

      id = R.id.tv_press_text;
      TextView tvPressText = ViewBindings.findChildViewById(rootView, id);
      if (tvPressText == null) {
        break missingId;
      }

      id = R.id.tv_say;
      TextView tvSay = ViewBindings.findChildViewById(rootView, id);
      if (tvSay == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_intimacy_value;
      TextView tvYesterdayIntimacyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIntimacyValue == null) {
        break missingId;
      }

      id = R.id.v_empty_chat;
      View vEmptyChat = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyChat == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new DialogChatTextListBinding((ConstraintLayout) rootView, aePress, clBottom, etChat,
          ivHeart, ivSend, ivVoice, rvMessage, stAccompanyBg, stIntimacyBg, svChat, svPress,
          tvAccompanyDay, tvAccompanyText, tvAiTips, tvIntimacyValue, tvPressText, tvSay,
          tvYesterdayIntimacyValue, vEmptyChat);
    }
    // getResourceName returns the full package:type/entry name, so the message names the exact
    // missing id. It throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that wants to recover from a layout lacking a view must catch NullPointerException,
    // since no other signal is given.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
