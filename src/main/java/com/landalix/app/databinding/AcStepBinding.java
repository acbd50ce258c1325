/*
 * Holds typed references to the views of the ac_step layout so screen code can reach them without
 * its own lookups. The inflate methods build the view tree from R.layout.ac_step and pass its root
 * to bind. bind finds each required child ID in a fixed order and either builds the holder or
 * throws, naming the first ID it could not find. Once built, an instance only carries final
 * references; it keeps no other state and does no work. getRoot returns the top ConstraintLayout,
 * which is the view a caller attaches to the screen.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.code.VerificationCodeView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Implements ViewBinding, so getRoot is the one member the interface requires. Instances are
 * normally obtained through inflate or bind rather than the constructor, because only bind checks
 * that every referenced view exists.
 */
public final class AcStepBinding implements ViewBinding {
  /**
   * The layout's top view, returned unchanged by getRoot. bind fills it by casting the view it was
   * given, so a root that is not a ConstraintLayout fails there with a ClassCastException.
   */
  public final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so the matching element in the layout must be that class or a
   * subclass, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView aeSearch;

  /**
   * Each cons field is a ConstraintLayout container inside the root, found by its own ID in bind.
   * None of them is the root itself.
   */
  @NonNull
  public final ConstraintLayout consActive;

  @NonNull
  public final ConstraintLayout consConnectNet;

  @NonNull
  public final ConstraintLayout consConnectResult;

  @NonNull
  public final ConstraintLayout consEnv;

  @NonNull
  public final ConstraintLayout consFriend;

  @NonNull
  public final ConstraintLayout consFriendResult;

  @NonNull
  public final ConstraintLayout consFriendSearch;

  @NonNull
  public final ConstraintLayout consSearchConnect;

  @NonNull
  public final ConstraintLayout consStepTitle;

  /**
   * Uses the project's VerificationCodeView type. The layout element with ID et_active_code must
   * be that class for bind to succeed.
   */
  @NonNull
  public final VerificationCodeView etActiveCode;

  @NonNull
  public final ImageView ivActiveImage;

  @NonNull
  public final ImageView ivConnectWait;

  @NonNull
  public final ImageView ivFail;

  /**
   * ll1 to ll4 map to the IDs ll_1 to ll_4. The underscore is dropped when the ID becomes a field
   * name.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  /**
   * A RecyclerView shows no rows until the caller gives it an adapter and a layout manager. This
   * holder sets neither, for either list.
   */
  @NonNull
  public final RecyclerView rvEnv;

  @NonNull
  public final RecyclerView rvWifiData;

  /**
   * stGuide and stManual use the project's ShapeText type, so the layout must declare that exact
   * view class for these IDs.
   */
  @NonNull
  public final ShapeText stGuide;

  @NonNull
  public final ShapeText stManual;

  /**
   * An AutoToolbar, found by the plain ID toolbar. The name of this field matches the ID with no
   * conversion.
   */
  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvActiveLine;

  @NonNull
  public final TextView tvActiveName;

  @NonNull
  public final TextView tvActiveTips;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvConnectLine;

  /**
   * tvConnectText1 to tvConnectText6 come from tv_connect_text_1 to tv_connect_text_6. The digit
   * suffix keeps its position, so index n here is ID n in the layout.
   */
  @NonNull
  public final TextView tvConnectText1;

  @NonNull
  public final TextView tvConnectText2;

  @NonNull
  public final TextView tvConnectText3;

  @NonNull
  public final TextView tvConnectText4;

  @NonNull
  public final TextView tvConnectText5;

  @NonNull
  public final TextView tvConnectText6;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnv;

  @NonNull
  public final TextView tvEnvLine;

  @NonNull
  public final TextView tvEnvText1;

  @NonNull
  public final TextView tvEnvText2;

  @NonNull
  public final TextView tvFriendNumber;

  @NonNull
  public final TextView tvFriendText1;

  @NonNull
  public final TextView tvFriendText2;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvResultText1;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchLine;

  @NonNull
  public final TextView tvSearchTips;

  @NonNull
  public final TextView tvTip;

  /**
   * Like the RecyclerViews, this ViewPager2 needs an adapter from the caller before it shows any
   * pages.
   */
  @NonNull
  public final ViewPager2 vpDoll;

  public AcStepBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView aeSearch,
      @NonNull ConstraintLayout consActive, @NonNull ConstraintLayout consConnectNet,
      @NonNull ConstraintLayout consConnectResult, @NonNull ConstraintLayout consEnv,
      @NonNull ConstraintLayout consFriend, @NonNull ConstraintLayout consFriendResult,
      @NonNull ConstraintLayout consFriendSearch, @NonNull ConstraintLayout consSearchConnect,
      @NonNull ConstraintLayout consStepTitle, @NonNull VerificationCodeView etActiveCode,
      @NonNull ImageView ivActiveImage, @NonNull ImageView ivConnectWait, @NonNull ImageView ivFail,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull RecyclerView rvEnv, @NonNull RecyclerView rvWifiData,
      @NonNull ShapeText stGuide, @NonNull ShapeText stManual, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvActive, @NonNull TextView tvActiveLine, @NonNull TextView tvActiveName,
      @NonNull TextView tvActiveTips, @NonNull TextView tvConnect, @NonNull TextView tvConnectLine,
      @NonNull TextView tvConnectText1, @NonNull TextView tvConnectText2,
      @NonNull TextView tvConnectText3, @NonNull TextView tvConnectText4,
      @NonNull TextView tvConnectText5, @NonNull TextView tvConnectText6,
      @NonNull TextView tvDesc, @NonNull TextView tvEnv, @NonNull TextView tvEnvLine,
      @NonNull TextView tvEnvText1, @NonNull TextView tvEnvText2, @NonNull TextView tvFriendNumber,
      @NonNull TextView tvFriendText1, @NonNull TextView tvFriendText2,
      @NonNull TextView tvNextStep, @NonNull TextView tvResultText1, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchLine, @NonNull TextView tvSearchTips, @NonNull TextView tvTip,
      @NonNull ViewPager2 vpDoll) {
    // Plain field assignments. Their order has no effect because no assignment reads another
    // field.
    this.rootView = rootView;
    this.aeSearch = aeSearch;
    this.consActive = consActive;
    this.consConnectNet = consConnectNet;
    this.consConnectResult = consConnectResult;
    this.consEnv = consEnv;
    this.consFriend = consFriend;
    this.consFriendResult = consFriendResult;
    this.consFriendSearch = consFriendSearch;
    this.consSearchConnect = consSearchConnect;
    this.consStepTitle = consStepTitle;
    this.etActiveCode = etActiveCode;
    this.ivActiveImage = ivActiveImage;
    this.ivConnectWait = ivConnectWait;
    this.ivFail = ivFail;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.rvEnv = rvEnv;
    this.rvWifiData = rvWifiData;
    this.stGuide = stGuide;
    this.stManual = stManual;
    this.toolbar = toolbar;
    this.tvActive = tvActive;
    this.tvActiveLine = tvActiveLine;
    this.tvActiveName = tvActiveName;
    this.tvActiveTips = tvActiveTips;
    this.tvConnect = tvConnect;
    this.tvConnectLine = tvConnectLine;
    this.tvConnectText1 = tvConnectText1;
    this.tvConnectText2 = tvConnectText2;
    this.tvConnectText3 = tvConnectText3;
    this.tvConnectText4 = tvConnectText4;
    this.tvConnectText5 = tvConnectText5;
    this.tvConnectText6 = tvConnectText6;
    this.tvDesc = tvDesc;
    this.tvEnv = tvEnv;
    this.tvEnvLine = tvEnvLine;
    this.tvEnvText1 = tvEnvText1;
    this.tvEnvText2 = tvEnvText2;
    this.tvFriendNumber = tvFriendNumber;
    this.tvFriendText1 = tvFriendText1;
    this.tvFriendText2 = tvFriendText2;
    this.tvNextStep = tvNextStep;
    this.tvResultText1 = tvResultText1;
    this.tvSearch = tvSearch;
    this.tvSearchLine = tvSearchLine;
    this.tvSearchTips = tvSearchTips;
    this.tvTip = tvTip;
    this.vpDoll = vpDoll;
  }

  /**
   * Returns the same stored instance on every call; nothing is created or looked up here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, the root element's layout_
   * attributes have no parent from which to build LayoutParams, so the caller must supply them
   * when adding the root somewhere.
   */
  @NonNull
  public static AcStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller give a parent for LayoutParams and choose whether the new root is added to it.
   * If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static AcStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is wanted, so that parent is used
    // only to build LayoutParams. The add is then done separately on the next lines.
    View root = inflater.inflate(R.layout.ac_step, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. A null parent with attachToParent true throws a
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // The lookups run after any attach, so if a required view is missing, the root has already
    // been added to parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from a layout with these IDs. It can also be called directly
   * on a root that was inflated elsewhere. A view with the right ID but the wrong class ends in a
   * ClassCastException, not the missing-view message, because the cast happens where the result is
   * assigned.
   */
  @NonNull
  public static AcStepBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its ID.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw below. The id
    // variable still holds the ID that was just tried, and that ID is reported.
    missingId: {
      // The order of lookups decides which ID is reported when several are missing. For example,
      // if both tv_tip and vp_doll are absent, the message names tv_tip, because it is checked
      // first.
      id = R.id.ae_search;
      // Each lookup searches the children of rootView for the ID and returns null when none has
      // it. That null sends control to the labelled break.
      LottieAnimationView aeSearch = ViewBindings.findChildViewById(rootView, id);
      if (aeSearch == null) {
        break missingId;
      }

      id = R.id.cons_active;
      ConstraintLayout consActive = ViewBindings.findChildViewById(rootView, id);
      if (consActive == null) {
        break missingId;
      }

      id = R.id.cons_connect_net;
      ConstraintLayout consConnectNet = ViewBindings.findChildViewById(rootView, id);
      if (consConnectNet == null) {
        break missingId;
      }

      id = R.id.cons_connect_result;
      ConstraintLayout consConnectResult = ViewBindings.findChildViewById(rootView, id);
      if (consConnectResult == null) {
        break missingId;
      }

      id = R.id.cons_env;
      ConstraintLayout consEnv = ViewBindings.findChildViewById(rootView, id);
      if (consEnv == null) {
        break missingId;
      }

      id = R.id.cons_friend;
      ConstraintLayout consFriend = ViewBindings.findChildViewById(rootView, id);
      if (consFriend == null) {
        break missingId;
      }

      id = R.id.cons_friend_result;
      ConstraintLayout consFriendResult = ViewBindings.findChildViewById(rootView, id);
      if (consFriendResult == null) {
        break missingId;
      }

      id = R.id.cons_friend_search;
      ConstraintLayout consFriendSearch = ViewBindings.findChildViewById(rootView, id);
      if (consFriendSearch == null) {
        break missingId;
      }

      id = R.id.cons_search_connect;
      ConstraintLayout consSearchConnect = ViewBindings.findChildViewById(rootView, id);
      if (consSearchConnect == null) {
        break missingId;
      }

      id = R.id.cons_step_title;
      ConstraintLayout consStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (consStepTitle == null) {
        break missingId;
      }

      id = R.id.et_active_code;
      VerificationCodeView etActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (etActiveCode == null) {
        break missingId;
      }

      id = R.id.iv_active_image;
      ImageView ivActiveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveImage == null) {
        break missingId;
      }

      id = R.id.iv_connect_wait;
      ImageView ivConnectWait = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectWait == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      // The same pattern covers the four LinearLayouts. Each check runs only after every earlier
      // one has passed.
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      // Both lists are found by ID only. Their content is left entirely to the caller.
      id = R.id.rv_env;
      RecyclerView rvEnv = ViewBindings.findChildViewById(rootView, id);
      if (rvEnv == null) {
        break missingId;
      }

      id = R.id.rv_wifi_data;
      RecyclerView rvWifiData = ViewBindings.findChildViewById(rootView, id);
      if (rvWifiData == null) {
        break missingId;
      }

      id = R.id.st_guide;
      ShapeText stGuide = ViewBindings.findChildViewById(rootView, id);
      if (stGuide == null) {
        break missingId;
      }

      id = R.id.st_manual;
      ShapeText stManual = ViewBindings.findChildViewById(rootView, id);
      if (stManual == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_active_line;
      TextView tvActiveLine = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLine == null) {
        break missingId;
      }

      id = R.id.tv_active_name;
      TextView tvActiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveName == null) {
        break missingId;
      }

      id = R.id.tv_active_tips;
      TextView tvActiveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTips == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_connect_line;
      TextView tvConnectLine = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectLine == null) {
        break missingId;
      }

      // Six consecutive text views, each with its own ID. A layout that drops any one of them
      // stops bind at that point.
      id = R.id.tv_connect_text_1;
      TextView tvConnectText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectText1 == null) {
        break missingId;
      }

      id = R.id.tv_connect_text_2;
      TextView tvConnectText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectText2 == null) {
        break missingId;
      }

      id = R.id.tv_connect_text_3;
      TextView tvConnectText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectText3 == null) {
        break missingId;
      }

      id = R.id.tv_connect_text_4;
      TextView tvConnectText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectText4 == null) {
        break missingId;
      }

      id = R.id.tv_connect_text_5;
      TextView tvConnectText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectText5 == null) {
        break missingId;
      }

      id = R.id.tv_connect_text_6;
      TextView tvConnectText6 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectText6 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_env;
      TextView tvEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvEnv == null) {
        break missingId;
      }

      id = R.id.tv_env_line;
      TextView tvEnvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvLine == null) {
        break missingId;
      }

      id = R.id.tv_env_text_1;
      TextView tvEnvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvText1 == null) {
        break missingId;
      }

      id = R.id.tv_env_text_2;
      TextView tvEnvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvText2 == null) {
        break missingId;
      }

      id = R.id.tv_friend_number;
      TextView tvFriendNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNumber == null) {
        break missingId;
      }

      id = R.id.tv_friend_text_1;
      TextView tvFriendText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendText1 == null) {
        break missingId;
      }

      id = R.id.tv_friend_text_2;
      TextView tvFriendText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendText2 == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_result_text_1;
      TextView tvResultText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultText1 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_line;
      TextView tvSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLine == null) {
        break missingId;
      }

      id = R.id.tv_search_tips;
      TextView tvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all the required views were
      // found.
      id = R.id.vp_doll;
      ViewPager2 vpDoll = ViewBindings.findChildViewById(rootView, id);
      if (vpDoll == null) {
        break missingId;
      }

      // Every local here is known to be non-null. The cast of rootView is the only step that can
      // still fail, and it fails when the root is not a ConstraintLayout.
      return new AcStepBinding((ConstraintLayout) rootView, aeSearch, consActive, consConnectNet,
          consConnectResult, consEnv, consFriend, consFriendResult, consFriendSearch,
          consSearchConnect, consStepTitle, etActiveCode, ivActiveImage, ivConnectWait, ivFail, ll1,
          ll2, ll3, ll4, rvEnv, rvWifiData, stGuide, stManual, toolbar, tvActive, tvActiveLine,
          tvActiveName, tvActiveTips, tvConnect, tvConnectLine, tvConnectText1, tvConnectText2,
          tvConnectText3, tvConnectText4, tvConnectText5, tvConnectText6, tvDesc, tvEnv, tvEnvLine,
          tvEnvText1, tvEnvText2, tvFriendNumber, tvFriendText1, tvFriendText2, tvNextStep,
          tvResultText1, tvSearch, tvSearchLine, tvSearchTips, tvTip, vpDoll);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a layout without
    // tv_tip fails with "Missing required view with ID: com.landalix.app:id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked NullPointerException carrying the resource name. No partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
