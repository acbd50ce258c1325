/*
 * Binds the dialog_add_partner_type layout to its root ConstraintLayout and seven children: an
 * ImageView, a ShapeText, a ShapeView and four TextViews. Callers either inflate a new tree, which
 * is then passed to bind, or call bind on an existing one. bind fetches each child by id in a
 * fixed order and returns only once all seven are found. The resulting fields are final and set
 * once in the constructor.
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
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.ShapeView;

public final class DialogAddPartnerTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ShapeText stBluetooth;

    /**
     * Typed as TextView, so the lookup for st_scan accepts any TextView or subclass, whereas
     * stBluetooth must be a ShapeText.
     */
    @NonNull
    public final TextView stScan;

    @NonNull
    public final ShapeView svScanBg;

    @NonNull
    public final TextView tvScanTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Fields mirror the parameters one to one; bind supplies them in this order, and the four
     * TextView parameters are interchangeable at compile time.
     */
    public DialogAddPartnerTypeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView close,
            @NonNull ShapeText stBluetooth, @NonNull TextView stScan, @NonNull ShapeView svScanBg,
            @NonNull TextView tvScanTips, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
        this.rootLayout = rootLayout;
        this.close = close;
        this.stBluetooth = stBluetooth;
        this.stScan = stScan;
        this.svScanBg = svScanBg;
        this.tvScanTips = tvScanTips;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAddPartnerTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddPartnerTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout root itself, which bind
        // must cast to ConstraintLayout; attaching through inflate would return parent instead.
        View root = inflater.inflate(R.layout.dialog_add_partner_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddPartnerTypeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // A view of another type under st_bluetooth causes a ClassCastException at this
            // assignment rather than the missing-view exception below.
            id = R.id.st_bluetooth;
            ShapeText stBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (stBluetooth == null) {
                break missingId;
            }

            id = R.id.st_scan;
            TextView stScan = ViewBindings.findChildViewById(rootView, id);
            if (stScan == null) {
                break missingId;
            }

            id = R.id.sv_scan_bg;
            ShapeView svScanBg = ViewBindings.findChildViewById(rootView, id);
            if (svScanBg == null) {
                break missingId;
            }

            id = R.id.tv_scan_tips;
            TextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
            if (tvScanTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            return new DialogAddPartnerTypeBinding((ConstraintLayout) rootView, close, stBluetooth,
                    stScan, svScanBg, tvScanTips, tvTitle, tvTitle2);
        }
        // With all seven present the return above is taken, so this point is reached only after a
        // break; a layout missing only tv_title2 gets here with id set to R.id.tv_title2 after the
        // other six succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
