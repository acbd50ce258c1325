/*
 * Gives typed access to the ten required children of the fr_doll layout. These are five
 * LottieAnimationView instances, two RecyclerViews, a toolbar and two plain Views. The inflate
 * overloads create the layout and delegate to bind. bind checks the children one at a time in
 * field order. It returns a binding only if all ten exist and otherwise throws with the first
 * missing id's name.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.airbnb.lottie.LottieAnimationView;

public final class FrDollBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aeEyes;

  @NonNull
  public final LottieAnimationView aeHand;

  @NonNull
  public final LottieAnimationView aeHead;

  @NonNull
  public final LottieAnimationView aeJiao;

  @NonNull
  public final LottieAnimationView aeSay;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTextChat;

  @NonNull
  public final AutoToolbar toolbar;

  /**
   * Plain View type, so any view class carrying the v_doll_touch id satisfies the lookup; the same
   * holds for vFull below.
   */
  @NonNull
  public final View vDollTouch;

  @NonNull
  public final View vFull;

  public FrDollBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView aeEyes,
      @NonNull LottieAnimationView aeHand, @NonNull LottieAnimationView aeHead,
      @NonNull LottieAnimationView aeJiao, @NonNull LottieAnimationView aeSay,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTextChat, @NonNull AutoToolbar toolbar,
      @NonNull View vDollTouch, @NonNull View vFull) {
    this.rootView = rootView;
    this.aeEyes = aeEyes;
    this.aeHand = aeHand;
    this.aeHead = aeHead;
    this.aeJiao = aeJiao;
    this.aeSay = aeSay;
    this.rvList = rvList;
    this.rvTextChat = rvTextChat;
    this.toolbar = toolbar;
    this.vDollTouch = vDollTouch;
    this.vFull = vFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDollBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind gets the layout
    // root either way. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fr_doll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDollBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first failed lookup breaks out with id still set to that view's id. For example, if
    // ae_hand is absent, aeEyes was found, the message names ae_hand, and the eight later ids are
    // never checked.
    missingId: {
      id = R.id.ae_eyes;
      // The generic return is cast to the local's type at this assignment, so a non-Lottie view
      // under ae_eyes throws ClassCastException here.
      LottieAnimationView aeEyes = ViewBindings.findChildViewById(rootView, id);
      if (aeEyes == null) {
        break missingId;
      }

      id = R.id.ae_hand;
      LottieAnimationView aeHand = ViewBindings.findChildViewById(rootView, id);
      if (aeHand == null) {
        break missingId;
      }

      id = R.id.ae_head;
      LottieAnimationView aeHead = ViewBindings.findChildViewById(rootView, id);
      if (aeHead == null) {
        break missingId;
      }

      id = R.id.ae_jiao;
      LottieAnimationView aeJiao = ViewBindings.findChildViewById(rootView, id);
      if (aeJiao == null) {
        break missingId;
      }

      id = R.id.ae_say;
      LottieAnimationView aeSay = ViewBindings.findChildViewById(rootView, id);
      if (aeSay == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_text_chat;
      RecyclerView rvTextChat = ViewBindings.findChildViewById(rootView, id);
      if (rvTextChat == null) {
        break missingId;
      }

      // R.id.toolbar is the same id FrDeviceBinding looks up. The search covers only views below
      // this rootView, so the two layouts do not see each other's toolbar.
      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_doll_touch;
      View vDollTouch = ViewBindings.findChildViewById(rootView, id);
      if (vDollTouch == null) {
        break missingId;
      }

      id = R.id.v_full;
      View vFull = ViewBindings.findChildViewById(rootView, id);
      if (vFull == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five share LottieAnimationView,
      // two share RecyclerView and two share View, so a swapped pair would still compile but bind
      // the wrong views.
      return new FrDollBinding((ConstraintLayout) rootView, aeEyes, aeHand, aeHead, aeJiao, aeSay,
          rvList, rvTextChat, toolbar, vDollTouch, vFull);
    }
    // Reached only through a break; id then names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
