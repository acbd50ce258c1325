/*
 * Gives typed access to the three required children of the ac_english_private_teach_course_list
 * layout: a course list, a toolbar and a sort label. The inflate methods inflate the layout and
 * pass its root to bind. bind resolves each child by ID, then constructs the binding. If any child
 * is missing, bind throws with that child's resource name.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;

public final class AcEnglishPrivateTeachCourseListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyCourseList;

  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final TextView tvSort;

  /**
   * Stores the views as given. bind ensures each is non-null before calling this.
   */
  public AcEnglishPrivateTeachCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyCourseList, @NonNull AutoToolbar toolbar,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.rvMyCourseList = rvMyCourseList;
    this.toolbar = toolbar;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcEnglishPrivateTeachCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcEnglishPrivateTeachCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here; attaching happens through addView when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_english_private_teach_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcEnglishPrivateTeachCourseListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Setting id before each lookup means a break exits with the failing ID. With tv_sort absent,
    // id is R.id.tv_sort.
    missingId: {
      id = R.id.rv_my_course_list;
      RecyclerView rvMyCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCourseList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new AcEnglishPrivateTeachCourseListBinding((ConstraintLayout) rootView, rvMyCourseList,
          toolbar, tvSort);
    }
    // Turns the missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
