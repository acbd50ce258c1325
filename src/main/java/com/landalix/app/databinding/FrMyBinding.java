/*
 * Exposes the views of the fr_my layout as typed final fields, so callers need no id lookups of
 * their own. Callers normally start with one of the inflate overloads, which inflate
 * R.layout.fr_my and pass the resulting root to bind. bind can also be called directly on a view
 * tree that is already inflated. It resolves thirty-five child views by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it passes every
 * view, with the root cast to ConstraintLayout, into the constructor.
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
import com.landalix.app.view.ShapeText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor, so an instance describes one inflated
 * tree; inflating the layout again needs a new binding.
 */
public final class FrMyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowStory;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ConstraintLayout consAccompanyDay;

  @NonNull
  public final ConstraintLayout consExchangeOrder;

  @NonNull
  public final ConstraintLayout consMyPartner;

  @NonNull
  public final ConstraintLayout consPartner;

  @NonNull
  public final ConstraintLayout consVip;

  @NonNull
  public final ImageView exchangrOrderArrow;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivJt;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ShapeText more;

  @NonNull
  public final ImageView orderArrow;

  @NonNull
  public final RecyclerView rvMyPartner;

  @NonNull
  public final TextView stExchangeOrder;

  @NonNull
  public final ShapeText stGoBind;

  @NonNull
  public final ShapeText stHelp;

  @NonNull
  public final ShapeText stOrder;

  @NonNull
  public final ShapeText stSettings;

  @NonNull
  public final ShapeText stStory;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvAccompanyDay;

  @NonNull
  public final TextView tvMyPartner;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPartnerText1;

  @NonNull
  public final TextView tvPartnerText2;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvVip1;

  @NonNull
  public final TextView tvVip2;

  /**
   * Stores each argument unchanged in the field of the same name; bind, the only caller shown,
   * passes only views it has already checked for null, which keeps the NonNull promises true.
   */
  public FrMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowStory,
      @NonNull ImageView base, @NonNull ConstraintLayout consAccompanyDay,
      @NonNull ConstraintLayout consExchangeOrder, @NonNull ConstraintLayout consMyPartner,
      @NonNull ConstraintLayout consPartner, @NonNull ConstraintLayout consVip,
      @NonNull ImageView exchangrOrderArrow, @NonNull ImageView iv2,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivEdit,
      @NonNull ImageView ivJt, @NonNull ImageView ivSvip, @NonNull ImageView ivVipBg,
      @NonNull ShapeText more, @NonNull ImageView orderArrow,
      @NonNull RecyclerView rvMyPartner, @NonNull TextView stExchangeOrder,
      @NonNull ShapeText stGoBind, @NonNull ShapeText stHelp, @NonNull ShapeText stOrder,
      @NonNull ShapeText stSettings, @NonNull ShapeText stStory, @NonNull ImageView top,
      @NonNull TextView tvAccompanyDay, @NonNull TextView tvMyPartner, @NonNull TextView tvNick,
      @NonNull TextView tvPartnerText1, @NonNull TextView tvPartnerText2,
      @NonNull TextView tvPhone, @NonNull TextView tvText1, @NonNull TextView tvText3,
      @NonNull TextView tvVip1, @NonNull TextView tvVip2) {
    this.rootView = rootView;
    this.arrowStory = arrowStory;
    this.base = base;
    this.consAccompanyDay = consAccompanyDay;
    this.consExchangeOrder = consExchangeOrder;
    this.consMyPartner = consMyPartner;
    this.consPartner = consPartner;
    this.consVip = consVip;
    this.exchangrOrderArrow = exchangrOrderArrow;
    this.iv2 = iv2;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivEdit = ivEdit;
    this.ivJt = ivJt;
    this.ivSvip = ivSvip;
    this.ivVipBg = ivVipBg;
    this.more = more;
    this.orderArrow = orderArrow;
    this.rvMyPartner = rvMyPartner;
    this.stExchangeOrder = stExchangeOrder;
    this.stGoBind = stGoBind;
    this.stHelp = stHelp;
    this.stOrder = stOrder;
    this.stSettings = stSettings;
    this.stStory = stStory;
    this.top = top;
    this.tvAccompanyDay = tvAccompanyDay;
    this.tvMyPartner = tvMyPartner;
    this.tvNick = tvNick;
    this.tvPartnerText1 = tvPartnerText1;
    this.tvPartnerText2 = tvPartnerText2;
    this.tvPhone = tvPhone;
    this.tvText1 = tvText1;
    this.tvText3 = tvText3;
    this.tvVip1 = tvVip1;
    this.tvVip2 = tvVip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach; the parent still
    // lets LayoutInflater build layout params for the root. The real attachment happens in the
    // next step, so the returned view is the layout root and not the parent, which bind could not
    // use.
    View root = inflater.inflate(R.layout.fr_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run right after inflation, so a layout lacking any required id fails here rather
    // than at the first use of a field.
    return bind(root);
  }

  @NonNull
  public static FrMyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labelled block gives one exit for every missing view: each failed lookup breaks out with
    // id still holding the id just tried. That skips the return, and execution falls through to
    // the exception below.
    missingId: {
      id = R.id.arrow_story;
      // findChildViewById returns null when no view with this id is found; its generic return type
      // is inferred from the variable, so a view of an incompatible class raises
      // ClassCastException at this assignment instead.
      ImageView arrowStory = ViewBindings.findChildViewById(rootView, id);
      if (arrowStory == null) {
        break missingId;
      }

      // The order only affects error reporting: if both arrow_story and base are missing,
      // arrow_story, checked first, is the one named in the exception.
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.cons_accompany_day;
      ConstraintLayout consAccompanyDay = ViewBindings.findChildViewById(rootView, id);
      if (consAccompanyDay == null) {
        break missingId;
      }

      id = R.id.cons_exchange_order;
      ConstraintLayout consExchangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (consExchangeOrder == null) {
        break missingId;
      }

      id = R.id.cons_my_partner;
      ConstraintLayout consMyPartner = ViewBindings.findChildViewById(rootView, id);
      if (consMyPartner == null) {
        break missingId;
      }

      id = R.id.cons_partner;
      ConstraintLayout consPartner = ViewBindings.findChildViewById(rootView, id);
      if (consPartner == null) {
        break missingId;
      }

      id = R.id.cons_vip;
      ConstraintLayout consVip = ViewBindings.findChildViewById(rootView, id);
      if (consVip == null) {
        break missingId;
      }

      id = R.id.exchangr_order_arrow;
      ImageView exchangrOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (exchangrOrderArrow == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_jt;
      ImageView ivJt = ViewBindings.findChildViewById(rootView, id);
      if (ivJt == null) {
        break missingId;
      }

      id = R.id.iv_svip;
      ImageView ivSvip = ViewBindings.findChildViewById(rootView, id);
      if (ivSvip == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.more;
      ShapeText more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.order_arrow;
      ImageView orderArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderArrow == null) {
        break missingId;
      }

      // A null here ends binding before the remaining ids are tried; no binding object exists yet,
      // since the constructor runs only after every lookup succeeds.
      id = R.id.rv_my_partner;
      RecyclerView rvMyPartner = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPartner == null) {
        break missingId;
      }

      id = R.id.st_exchange_order;
      TextView stExchangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (stExchangeOrder == null) {
        break missingId;
      }

      id = R.id.st_go_bind;
      ShapeText stGoBind = ViewBindings.findChildViewById(rootView, id);
      if (stGoBind == null) {
        break missingId;
      }

      id = R.id.st_help;
      ShapeText stHelp = ViewBindings.findChildViewById(rootView, id);
      if (stHelp == null) {
        break missingId;
      }

      id = R.id.st_order;
      ShapeText stOrder = ViewBindings.findChildViewById(rootView, id);
      if (stOrder == null) {
        break missingId;
      }

      id = R.id.st_settings;
      ShapeText stSettings = ViewBindings.findChildViewById(rootView, id);
      if (stSettings == null) {
        break missingId;
      }

      id = R.id.st_story;
      ShapeText stStory = ViewBindings.findChildViewById(rootView, id);
      if (stStory == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_accompany_day;
      TextView tvAccompanyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAccompanyDay == null) {
        break missingId;
      }

      id = R.id.tv_my_partner;
      TextView tvMyPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPartner == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_partner_text1;
      TextView tvPartnerText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerText1 == null) {
        break missingId;
      }

      id = R.id.tv_partner_text2;
      TextView tvPartnerText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerText2 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_vip_1;
      TextView tvVip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip1 == null) {
        break missingId;
      }

      // Last required lookup; passing this check means all thirty-five views were found.
      id = R.id.tv_vip_2;
      TextView tvVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip2 == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a ConstraintLayout; any other class throws
      // ClassCastException here, after all child lookups have succeeded.
      return new FrMyBinding((ConstraintLayout) rootView, arrowStory, base, consAccompanyDay,
          consExchangeOrder, consMyPartner, consPartner, consVip, exchangrOrderArrow, iv2, ivAvatar,
          ivBg, ivEdit, ivJt, ivSvip, ivVipBg, more, orderArrow, rvMyPartner, stExchangeOrder,
          stGoBind, stHelp, stOrder, stSettings, stStory, top, tvAccompanyDay, tvMyPartner, tvNick,
          tvPartnerText1, tvPartnerText2, tvPhone, tvText1, tvText3, tvVip1, tvVip2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example
    // com.landalix.app:id/iv_edit when the iv_edit lookup failed, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets every factory here be annotated NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
