/*
 * Gives typed access to the views of the home_tab layout. inflate creates the layout and passes
 * its root to bind, which finds each required child by id. bind then either returns one instance
 * holding the root and those children, or throws with the first id it could not find. The fields
 * are final and set once, so a binding always refers to the views of a single inflation.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeView;
import com.airbnb.lottie.LottieAnimationView;

public final class HomeTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView icon;

  @NonNull
  public final ShapeView stDot;

  public HomeTabBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView icon,
      @NonNull ShapeView stDot) {
    this.rootView = rootView;
    this.icon = icon;
    this.stDot = stDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent, while any attaching happens in the step below.
    View root = inflater.inflate(R.layout.home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.st_dot;
      ShapeView stDot = ViewBindings.findChildViewById(rootView, id);
      if (stDot == null) {
        break missingId;
      }

      return new HomeTabBinding((ConstraintLayout) rootView, icon, stDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only st_dot is absent, id still holds R.id.st_dot, so the message ends with that view's
    // resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
