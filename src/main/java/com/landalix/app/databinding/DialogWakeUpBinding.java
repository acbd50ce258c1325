/*
 * Inflates the dialog_wake_up layout, or binds a tree already built from it, and holds its root
 * ConstraintLayout plus seven children, among them a LottieAnimationView from the Lottie library.
 * Every inflate path ends in bind, which looks up the children in a fixed order and builds the
 * binding only when all are present. A missing child ends the process with a NullPointerException
 * that names it, so a binding never holds a partial set of views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.airbnb.lottie.LottieAnimationView;

public final class DialogWakeUpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * aeIcon is typed as LottieAnimationView, so dialog_wake_up must declare that class for
     * ae_icon, or the typed lookup in bind fails.
     */
    @NonNull
    public final LottieAnimationView aeIcon;

    @NonNull
    public final ConstraintLayout base;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout llSuggestion;

    @NonNull
    public final LinearLayout llSuggestionFail;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTips;

    /**
     * The references are stored as given. Only bind guarantees they are non-null and come from the
     * same inflated tree.
     */
    public DialogWakeUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView aeIcon, @NonNull ConstraintLayout base,
            @NonNull ImageView close, @NonNull LinearLayout llSuggestion,
            @NonNull LinearLayout llSuggestionFail, @NonNull TextView tvContent,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.aeIcon = aeIcon;
        this.base = base;
        this.close = close;
        this.llSuggestion = llSuggestion;
        this.llSuggestionFail = llSuggestionFail;
        this.tvContent = tvContent;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWakeUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment: the caller receives a detached
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWakeUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root. A non-null parent still supplies
        // layout parameters, and the manual addView below needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_wake_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogWakeUpBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each null check jump straight to the error path. Because id is
        // set before each lookup, a break after ll_suggestion_fail is missing reports that ID, and
        // tv_content and tv_tips are skipped.
        missingId: {
            id = R.id.ae_icon;
            LottieAnimationView aeIcon = ViewBindings.findChildViewById(rootView, id);
            if (aeIcon == null) {
                break missingId;
            }

            id = R.id.base;
            ConstraintLayout base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.ll_suggestion;
            LinearLayout llSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (llSuggestion == null) {
                break missingId;
            }

            id = R.id.ll_suggestion_fail;
            LinearLayout llSuggestionFail = ViewBindings.findChildViewById(rootView, id);
            if (llSuggestionFail == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Requires the inflated root to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new DialogWakeUpBinding((ConstraintLayout) rootView, aeIcon, base, close,
                    llSuggestion, llSuggestionFail, tvContent, tvTips);
        }
        // Converts the failing numeric ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
