/*
 * Binds the ac_membership_center layout to twelve typed view fields plus its ConstraintLayout
 * root. The inflate overloads inflate the layout and delegate to bind; bind also works on a root
 * that is already inflated. bind searches for every required view in a fixed order and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException whose message
 * carries the resource name of the first missing id. The class attaches no listeners, adapters or
 * indicator wiring; it only holds the references, which stay fixed once the constructor has run.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.landalix.app.view.LoopViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class AcMembershipCenterBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot exposes it, and bind fills it by casting the view it
   * receives.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final ConstraintLayout consDoll;

  @NonNull
  public final ImageView ivCharacter;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIconStar;

  @NonNull
  public final RecyclerView rvVipRights;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Held separately from vpItemVip; nothing here links the indicator to the pager, so the caller
   * has to connect them.
   */
  @NonNull
  public final MagicIndicator vipIndicator;

  @NonNull
  public final LoopViewPager vpItemVip;

  /**
   * Takes views that bind has already checked for null, so callers using bind or inflate never see
   * a null field.
   */
  public AcMembershipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull Button btnSubscribe,
      @NonNull ConstraintLayout consDoll, @NonNull ImageView ivCharacter,
      @NonNull ImageView ivCheck, @NonNull ImageView ivIconStar, @NonNull RecyclerView rvVipRights,
      @NonNull AutoToolbar toolbar, @NonNull TextView tvTitle, @NonNull TextView tvXieyi,
      @NonNull MagicIndicator vipIndicator, @NonNull LoopViewPager vpItemVip) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnSubscribe = btnSubscribe;
    this.consDoll = consDoll;
    this.ivCharacter = ivCharacter;
    this.ivCheck = ivCheck;
    this.ivIconStar = ivIconStar;
    this.rvVipRights = rvVipRights;
    this.toolbar = toolbar;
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

  @NonNull
  public static AcMembershipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMembershipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the return value is the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.ac_membership_center, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMembershipCenterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that failed. The checks follow a fixed order, so with btn_subscribe and
    // vp_item_vip both missing, the message names btn_subscribe.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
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

      id = R.id.rv_vip_rights;
      RecyclerView rvVipRights = ViewBindings.findChildViewById(rootView, id);
      if (rvVipRights == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new AcMembershipCenterBinding((ConstraintLayout) rootView, bottomContainer,
          btnSubscribe, consDoll, ivCharacter, ivCheck, ivIconStar, rvVipRights, toolbar, tvTitle,
          tvXieyi, vipIndicator, vpItemVip);
    }
    // Converts the failing numeric id to a readable name, such as one ending in id/tv_title, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
