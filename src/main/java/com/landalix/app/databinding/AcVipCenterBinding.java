/*
 * Keeps typed references to the views of the ac_vip_center layout. Either inflate overload
 * inflates the layout without attaching it, attaches it by hand if asked, and passes the root to
 * bind. bind searches the root's children for eighteen ids, one after another, and stops at the
 * first one that is absent. On success it passes the views to the constructor in a fixed order,
 * which fills the final fields. On failure it throws a NullPointerException whose message holds
 * the resource name of the missing id.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.LoopViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class AcVipCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view bind was given, after the cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final ConstraintLayout consDoll;

  @NonNull
  public final ConstraintLayout consShow;

  @NonNull
  public final ConstraintLayout consVipData;

  @NonNull
  public final ImageView ivCharacter;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIconStar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvVipRights;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Found independently of vpItemVip; nothing here links the indicator to the pager, so any
   * coupling has to be set up by the caller.
   */
  @NonNull
  public final MagicIndicator vipIndicator;

  @NonNull
  public final LoopViewPager vpItemVip;

  /**
   * The parameters repeat types: four ConstraintLayouts besides the root, four ImageViews, three
   * TextViews and two Buttons. Swapping two arguments of the same type still compiles but puts
   * views into the wrong fields, so the order here and the order in bind must match.
   */
  public AcVipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull Button btnOk,
      @NonNull Button btnSubscribe, @NonNull ConstraintLayout consDoll,
      @NonNull ConstraintLayout consShow, @NonNull ConstraintLayout consVipData,
      @NonNull ImageView ivCharacter, @NonNull ImageView ivCheck, @NonNull ImageView ivIconStar,
      @NonNull ImageView ivImage, @NonNull RecyclerView rvVipRights, @NonNull ScrollView scroll,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvXieyi, @NonNull MagicIndicator vipIndicator,
      @NonNull LoopViewPager vpItemVip) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnOk = btnOk;
    this.btnSubscribe = btnSubscribe;
    this.consDoll = consDoll;
    this.consShow = consShow;
    this.consVipData = consVipData;
    this.ivCharacter = ivCharacter;
    this.ivCheck = ivCheck;
    this.ivIconStar = ivIconStar;
    this.ivImage = ivImage;
    this.rvVipRights = rvVipRights;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvXieyi = tvXieyi;
    this.vipIndicator = vipIndicator;
    this.vpItemVip = vpItemVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view with no parent, so layout attributes on the root element are not applied as
   * LayoutParams until the view is added to a container.
   */
  @NonNull
  public static AcVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root itself and not
    // the parent. That is the view bind expects.
    View root = inflater.inflate(R.layout.ac_vip_center, parent, false);
    // This step needs a non-null parent; with attachToParent true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVipCenterBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still names the view that was being
    // searched for.
    int id;
    // A break from this labeled block jumps straight to the error path, so no binding is ever
    // built with a null field. If btn_ok is absent, the search stops there and btn_subscribe is
    // never checked.
    missingId: {
      id = R.id.bottom_container;
      // The generic lookup casts its result to the declared type. A view with this id but of
      // another class fails with ClassCastException, not with the missing-view message.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cons_doll;
      ConstraintLayout consDoll = ViewBindings.findChildViewById(rootView, id);
      if (consDoll == null) {
        break missingId;
      }

      id = R.id.cons_show;
      ConstraintLayout consShow = ViewBindings.findChildViewById(rootView, id);
      if (consShow == null) {
        break missingId;
      }

      id = R.id.cons_vip_data;
      ConstraintLayout consVipData = ViewBindings.findChildViewById(rootView, id);
      if (consVipData == null) {
        break missingId;
      }

      id = R.id.iv_character;
      ImageView ivCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ivCharacter == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon_star;
      ImageView ivIconStar = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rv_vip_rights;
      RecyclerView rvVipRights = ViewBindings.findChildViewById(rootView, id);
      if (rvVipRights == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.vip_indicator;
      MagicIndicator vipIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vipIndicator == null) {
        break missingId;
      }

      id = R.id.vp_item_vip;
      LoopViewPager vpItemVip = ViewBindings.findChildViewById(rootView, id);
      if (vpItemVip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all eighteen lookups succeed.
      return new AcVipCenterBinding((ConstraintLayout) rootView, bottomContainer, btnOk,
          btnSubscribe, consDoll, consShow, consVipData, ivCharacter, ivCheck, ivIconStar, ivImage,
          rvVipRights, scroll, toolbar, tvTips, tvTitle, tvXieyi, vipIndicator, vpItemVip);
    }
    // Turns the id that failed into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
