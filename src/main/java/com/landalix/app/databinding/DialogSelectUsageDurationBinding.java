/*
 * Binds the dialog_select_usage_duration layout to typed fields: a close ImageView, a ShapeView, a
 * RecyclerView, two WheelPicker fields and four TextViews, two of which are tvHourText and
 * tvMineText. Inflation through either inflate overload ends in bind, and only bind checks the
 * layout. It looks up the nine child ids in a fixed order and only then calls the constructor, so
 * a returned instance never holds a missing view. If any id is absent, bind throws
 * NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.ShapeView;
import com.aigestudio.wheelpicker.WheelPicker;

public final class DialogSelectUsageDurationBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the rootView passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeView lineBg;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final WheelPicker startHour;

  @NonNull
  public final WheelPicker startMine;

  @NonNull
  public final TextView tvHourText;

  @NonNull
  public final TextView tvMineText;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  public DialogSelectUsageDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ShapeView lineBg, @NonNull RecyclerView rvWeek,
      @NonNull WheelPicker startHour, @NonNull WheelPicker startMine,
      @NonNull TextView tvHourText, @NonNull TextView tvMineText, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.lineBg = lineBg;
    this.rvWeek = rvWeek;
    this.startHour = startHour;
    this.startMine = startMine;
    this.tvHourText = tvHourText;
    this.tvMineText = tvMineText;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUsageDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is left detached, and the caller places getRoot()
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUsageDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs;
    // when parent is given it only provides layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_select_usage_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectUsageDurationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each step records the id before searching; e.g. if only tv_hour_text is missing, the first
      // five lookups pass, id is R.id.tv_hour_text at the break, and tv_mine_text, tv_save and
      // tv_title are never looked up.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line_bg;
      ShapeView lineBg = ViewBindings.findChildViewById(rootView, id);
      if (lineBg == null) {
        break missingId;
      }

      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.start_hour;
      WheelPicker startHour = ViewBindings.findChildViewById(rootView, id);
      if (startHour == null) {
        break missingId;
      }

      id = R.id.start_mine;
      WheelPicker startMine = ViewBindings.findChildViewById(rootView, id);
      if (startMine == null) {
        break missingId;
      }

      id = R.id.tv_hour_text;
      TextView tvHourText = ViewBindings.findChildViewById(rootView, id);
      if (tvHourText == null) {
        break missingId;
      }

      id = R.id.tv_mine_text;
      TextView tvMineText = ViewBindings.findChildViewById(rootView, id);
      if (tvMineText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine views were found; the cast of rootView fails with ClassCastException if the
      // layout's root is another view type.
      return new DialogSelectUsageDurationBinding((ConstraintLayout) rootView, close, lineBg,
          rvWeek, startHour, startMine, tvHourText, tvMineText, tvSave, tvTitle);
    }
    // Only a break reaches here; the resource name of the last id tried becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
