/*
 * Holds the views of the item_vip_item layout: bg plus three text views for description, price and
 * subscription. inflate builds the tree and always ends in bind. bind resolves each child by id
 * and passes the set to the constructor, or throws naming the first id it could not find. A
 * binding obtained this way has all four children and its root present.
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

public final class ItemVipItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubscription;

  public ItemVipItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull TextView tvDescription, @NonNull TextView tvPrice,
      @NonNull TextView tvSubscription) {
    this.rootView = rootView;
    this.bg = bg;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvSubscription = tvSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view keeps no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view the layout root even when a parent is given; addView
    // below does the attaching instead. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run bg, tv_description, tv_price, tv_subscription. Because id is updated before
      // each lookup, the error reports the first of these that is absent, not all of them.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a ConstraintLayout,
      // or the cast throws.
      return new ItemVipItemBinding((ConstraintLayout) rootView, bg, tvDescription, tvPrice,
          tvSubscription);
    }
    // Only reached through a break, so id names the missing view, e.g. "...:id/tv_price" when that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
