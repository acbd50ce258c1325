/*
 * Binds the item_teach_package layout, giving typed access to two ImageViews, a TextView and a
 * ComposeTextView under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * then call bind, which also serves views that are already inflated. bind finds the four children
 * in a fixed order and constructs the binding only if all are present. If one is missing, it stops
 * and throws a NullPointerException naming that ID. The root must be a ConstraintLayout because
 * bind casts it.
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
import com.landalix.app.view.ComposeTextView;

public final class ItemTeachPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final ComposeTextView tvPrice;

  public ItemTeachPackageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView ivChoice, @NonNull TextView tvPackageName,
      @NonNull ComposeTextView tvPrice) {
    this.rootView = rootView;
    this.base = base;
    this.ivChoice = ivChoice;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the addView below requires it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_teach_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachPackageBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.base;
      // The lookup result is assigned to ImageView, so a view of another type carrying this ID
      // would fail that assignment with ClassCastException instead of reaching the null check.
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_choice;
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ComposeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemTeachPackageBinding((ConstraintLayout) rootView, base, ivChoice, tvPackageName,
          tvPrice);
    }
    // id names the first lookup that returned null; later children are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
