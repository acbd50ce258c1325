/*
 * Gives typed access to the views of the ac_doll_chat layout. A caller either calls inflate, which
 * builds the tree with a LayoutInflater and passes it to bind, or calls bind on a tree it already
 * has. bind looks up twenty-three child views by id in a fixed order and hands them, with the
 * root, to the constructor. If any lookup returns null, bind stops at that view and throws an
 * exception naming it, so bind and inflate never return a binding with a missing view. Every field
 * is final and set once in the constructor, and getRoot returns the root typed as a
 * ConstraintLayout.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.DollLottieView;
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.ShapeView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds one final reference per required view. The constructor itself checks nothing, so code that
 * calls it directly skips the null checks that bind performs.
 */
public final class AcDollChatBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. Every other field is a view that bind
   * found under this root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field holds the view bind found under the matching id: aeListening comes from
   * R.id.ae_listening, and tvValue comes from R.id.tv_value.
   */
  @NonNull
  public final LottieAnimationView aeListening;

  @NonNull
  public final ShapeView block;

  @NonNull
  public final ConstraintLayout consListening;

  @NonNull
  public final ConstraintLayout consMessage;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final DollLottieView lottieBaobao;

  @NonNull
  public final ProgressBar pbIntimacy;

  @NonNull
  public final ShapeView stAccompanyBg;

  @NonNull
  public final ShapeView stIntimacyBg;

  @NonNull
  public final ShapeText stRemainTime;

  @NonNull
  public final TextView tvAccompanyDay;

  @NonNull
  public final TextView tvAccompanyText;

  @NonNull
  public final TextView tvAiTips;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvChatTips;

  @NonNull
  public final TextView tvIntimacyValue;

  @NonNull
  public final TextView tvListening;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvYesterdayIntimacyValue;

  /**
   * Stores each argument as given. The parameters follow the same order as the lookups in bind, so
   * adding a view means extending the fields, this parameter list and the argument list at the end
   * of bind together.
   */
  public AcDollChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aeListening, @NonNull ShapeView block,
      @NonNull ConstraintLayout consListening, @NonNull ConstraintLayout consMessage,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivHeart,
      @NonNull ImageView ivText, @NonNull ImageView ivVoice, @NonNull DollLottieView lottieBaobao,
      @NonNull ProgressBar pbIntimacy, @NonNull ShapeView stAccompanyBg,
      @NonNull ShapeView stIntimacyBg, @NonNull ShapeText stRemainTime,
      @NonNull TextView tvAccompanyDay, @NonNull TextView tvAccompanyText,
      @NonNull TextView tvAiTips, @NonNull TextView tvChatMessage, @NonNull TextView tvChatTips,
      @NonNull TextView tvIntimacyValue, @NonNull TextView tvListening, @NonNull TextView tvValue,
      @NonNull TextView tvYesterdayIntimacyValue) {
    this.rootView = rootView;
    this.aeListening = aeListening;
    this.block = block;
    this.consListening = consListening;
    this.consMessage = consMessage;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivHeart = ivHeart;
    this.ivText = ivText;
    this.ivVoice = ivVoice;
    this.lottieBaobao = lottieBaobao;
    this.pbIntimacy = pbIntimacy;
    this.stAccompanyBg = stAccompanyBg;
    this.stIntimacyBg = stIntimacyBg;
    this.stRemainTime = stRemainTime;
    this.tvAccompanyDay = tvAccompanyDay;
    this.tvAccompanyText = tvAccompanyText;
    this.tvAiTips = tvAiTips;
    this.tvChatMessage = tvChatMessage;
    this.tvChatTips = tvChatTips;
    this.tvIntimacyValue = tvIntimacyValue;
    this.tvListening = tvListening;
    this.tvValue = tvValue;
    this.tvYesterdayIntimacyValue = tvYesterdayIntimacyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * parent container.
   */
  @NonNull
  public static AcDollChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent by hand if asked, and then binds it. Because
   * attaching is a separate addView call, a non-null parent is required whenever attachToParent is
   * true.
   */
  @NonNull
  public static AcDollChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. parent, when
    // non-null, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.ac_doll_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required view is missing the exception is thrown with
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each view with ViewBindings.findChildViewById, which searches rootView's children
   * rather than rootView itself. Each result is assigned to a typed local, so a view found under
   * the right id but of the wrong class fails with a ClassCastException. Example: if the layout
   * lacks tv_chat_tips, the first eighteen lookups succeed, the nineteenth returns null, and the
   * break leaves id at R.id.tv_chat_tips.
   */
  @NonNull
  public static AcDollChatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Every failed lookup breaks to the single throw after this block. The block ends in a return,
    // so the throw runs only when a view is missing.
    missingId: {
      id = R.id.ae_listening;
      LottieAnimationView aeListening = ViewBindings.findChildViewById(rootView, id);
      if (aeListening == null) {
        break missingId;
      }

      id = R.id.block;
      ShapeView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.cons_listening;
      ConstraintLayout consListening = ViewBindings.findChildViewById(rootView, id);
      if (consListening == null) {
        break missingId;
      }

      id = R.id.cons_message;
      ConstraintLayout consMessage = ViewBindings.findChildViewById(rootView, id);
      if (consMessage == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.lottie_baobao;
      DollLottieView lottieBaobao = ViewBindings.findChildViewById(rootView, id);
      if (lottieBaobao == null) {
        break missingId;
      }

      id = R.id.pb_intimacy;
      ProgressBar pbIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (pbIntimacy == null) {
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

      id = R.id.st_remain_time;
      ShapeText stRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (stRemainTime == null) {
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

      id = R.id.tv_chat_message;
      TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id.tv_chat_tips;
      TextView tvChatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTips == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_value;
      TextView tvIntimacyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyValue == null) {
        break missingId;
      }

      id = R.id.tv_listening;
      TextView tvListening = ViewBindings.findChildViewById(rootView, id);
      if (tvListening == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_intimacy_value;
      TextView tvYesterdayIntimacyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIntimacyValue == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new AcDollChatBinding((ConstraintLayout) rootView, aeListening, block, consListening,
          consMessage, ivBg, ivClose, ivHeart, ivText, ivVoice, lottieBaobao, pbIntimacy,
          stAccompanyBg, stIntimacyBg, stRemainTime, tvAccompanyDay, tvAccompanyText, tvAiTips,
          tvChatMessage, tvChatTips, tvIntimacyValue, tvListening, tvValue,
          tvYesterdayIntimacyValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates through bind and both inflate overloads
    // without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
