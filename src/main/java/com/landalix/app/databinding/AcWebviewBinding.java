/*
 * Binds the ac_webview layout to four typed child views and its ConstraintLayout root. inflate
 * produces the root and passes it to bind. bind resolves each id in order and either constructs
 * the binding or throws with the resource name of the first id it did not find.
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
import com.landalix.app.view.AutoToolbar;
import com.tencent.smtt.sdk.WebView;

public final class AcWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AutoToolbar rlHead;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is the WebView class imported from the SDK package, not android.webkit.WebView, so code
   * using this field works with that class's API.
   */
  @NonNull
  public final WebView webView;

  /**
   * Stores the references unchecked; bind passes only non-null, correctly typed views.
   */
  public AcWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull AutoToolbar rlHead, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlHead = rlHead;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is returned and then attached by hand if
    // needed. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ac_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each missing id breaks out here, and id still holds that id for the error message below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_head;
      AutoToolbar rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root happens only once all four lookups have succeeded. A root of another type
      // throws ClassCastException.
      return new AcWebviewBinding((ConstraintLayout) rootView, ivBack, rlHead, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
