/*
 * Wraps the foot_view layout, whose only bound child is the text view tv_foot_text, together with
 * its ConstraintLayout root. inflate hands the new tree to bind, which throws with the resource
 * name if that text view is absent.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;

public final class FootViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFootText;

  public FootViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFootText) {
    this.rootView = rootView;
    this.tvFootText = tvFootText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. It is attached to by hand
   * afterwards, so bind receives the inflated root rather than parent; attaching with a null
   * parent fails at addView.
   */
  @NonNull
  public static FootViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // With a single lookup, the failure message can only name tv_foot_text.
    missingId: {
      id = R.id.tv_foot_text;
      TextView tvFootText = ViewBindings.findChildViewById(rootView, id);
      if (tvFootText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws even though the text view
      // was found.
      return new FootViewBinding((ConstraintLayout) rootView, tvFootText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
