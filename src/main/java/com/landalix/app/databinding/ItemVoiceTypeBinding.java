/*
 * Binds the seven children of the item_voice_type layout, from a Lottie animation view to two text
 * views, to final fields. inflate creates the view tree and always finishes through bind. bind
 * resolves each child by id in declaration order and builds the binding once all seven are found.
 * On the first missing id it throws, so an instance from inflate or bind has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.CusImageView;
import com.landalix.app.view.ShapeText;
import com.airbnb.lottie.LottieAnimationView;

public final class ItemVoiceTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aeBf;

  @NonNull
  public final View base;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ImageView ivBf;

  @NonNull
  public final ShapeText stCurrent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  public ItemVoiceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aeBf, @NonNull View base, @NonNull CusImageView civImg,
      @NonNull ImageView ivBf, @NonNull ShapeText stCurrent, @NonNull TextView tvName,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.aeBf = aeBf;
    this.base = base;
    this.civImg = civImg;
    this.ivBf = ivBf;
    this.stCurrent = stCurrent;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, with
    // parent used only for layout params. Attaching is a separate addView step, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_voice_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the failing view. The
      // order ae_bf, base, civ_img, iv_bf, st_current, tv_name, tv_tips decides which id is
      // reported when several are absent.
      id = R.id.ae_bf;
      LottieAnimationView aeBf = ViewBindings.findChildViewById(rootView, id);
      if (aeBf == null) {
        break missingId;
      }

      // base is looked up as a plain View, so any view type with this id satisfies the check.
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.civ_img;
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.iv_bf;
      ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
      if (ivBf == null) {
        break missingId;
      }

      id = R.id.st_current;
      ShapeText stCurrent = ViewBindings.findChildViewById(rootView, id);
      if (stCurrent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new ItemVoiceTypeBinding((ConstraintLayout) rootView, aeBf, base, civImg, ivBf,
          stCurrent, tvName, tvTips);
    }
    // The numeric id becomes a resource name like "...:id/st_current", which appears in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
