/*
 * Gives typed access to the child views of the ac_adjust layout so screen code can use them
 * without repeated id lookups. The two inflate methods build the view tree from that layout
 * resource, optionally add it to a parent, and hand the root to bind. bind finds each required
 * child by id and passes them all to the constructor, which only stores them. A binding therefore
 * exists only when every listed child is present; otherwise bind throws an exception naming the
 * first id it could not find, and no object is returned.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.BatteryView;
import com.landalix.app.view.CustomSeekBar;
import com.landalix.app.view.ShapeText;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * view instances for its whole life, even if those views are later detached.
 */
public final class AcAdjustBinding implements ViewBinding {
    /**
     * The top element of the layout, returned by getRoot; bind casts the inflated root to
     * ConstraintLayout, so that layout must keep a ConstraintLayout at its top or binding fails
     * with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBase;

    @NonNull
    public final ConstraintLayout clEmpety;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivGj;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivJt;

    @NonNull
    public final ImageView ivJt2;

    @NonNull
    public final ImageView ivJt3;

    @NonNull
    public final ImageView ivJt4;

    @NonNull
    public final ImageView ivJt5;

    @NonNull
    public final ImageView ivLanguage;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final ImageView ivYs;

    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    /**
     * ShapeText is a project view class; bind assigns the looked-up view to this type without an
     * explicit check, so the layout element with this id must be a ShapeText or a subclass.
     */
    @NonNull
    public final ShapeText negative;

    /**
     * As with the other custom view fields, the element with the seekbar id in the layout must be
     * this CustomSeekBar type for the assignment in bind to succeed.
     */
    @NonNull
    public final CustomSeekBar seekbar;

    /**
     * Declared as the platform Space class while space2 through space6 are plain View fields; each
     * field type follows the element type used in the layout, and changing one without the other
     * breaks the assignment in bind.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final View space2;

    @NonNull
    public final View space3;

    @NonNull
    public final View space4;

    @NonNull
    public final View space5;

    @NonNull
    public final View space6;

    @NonNull
    public final ShapeText stAddDevice;

    @NonNull
    public final ShapeText stLangNew;

    @NonNull
    public final ShapeText stModeNew;

    @NonNull
    public final ShapeText stVersionNew;

    @NonNull
    public final ShapeText stWakeNew;

    /**
     * Uses the project AutoToolbar class, so the layout's toolbar element must be that type for
     * bind to succeed.
     */
    @NonNull
    public final AutoToolbar toolbar;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvChatTip;

    @NonNull
    public final TextView tvGj;

    @NonNull
    public final TextView tvGjVersion;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvLanguageName;

    @NonNull
    public final TextView tvLanguageTips;

    @NonNull
    public final TextView tvMsName;

    @NonNull
    public final TextView tvTip2;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVoice;

    @NonNull
    public final TextView tvWakeUp;

    @NonNull
    public final TextView tvYs;

    @NonNull
    public final TextView tvYsName;

    @NonNull
    public final TextView tvYsTips;

    /**
     * Project BatteryView; like every other field, it is set only through bind or a direct
     * constructor call.
     */
    @NonNull
    public final BatteryView vBattery;

    public AcAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBase,
            @NonNull ConstraintLayout clEmpety, @NonNull ImageView ivAdd, @NonNull ImageView ivChat,
            @NonNull ImageView ivEdit, @NonNull ImageView ivGj, @NonNull ImageView ivImg,
            @NonNull ImageView ivJt, @NonNull ImageView ivJt2, @NonNull ImageView ivJt3,
            @NonNull ImageView ivJt4, @NonNull ImageView ivJt5, @NonNull ImageView ivLanguage,
            @NonNull ImageView ivPlus, @NonNull ImageView ivYs, @NonNull View line,
            @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
            @NonNull ShapeText negative, @NonNull CustomSeekBar seekbar, @NonNull Space space,
            @NonNull View space2, @NonNull View space3, @NonNull View space4, @NonNull View space5,
            @NonNull View space6, @NonNull ShapeText stAddDevice, @NonNull ShapeText stLangNew,
            @NonNull ShapeText stModeNew, @NonNull ShapeText stVersionNew,
            @NonNull ShapeText stWakeNew, @NonNull AutoToolbar toolbar, @NonNull TextView tvChat,
            @NonNull TextView tvChatTip, @NonNull TextView tvGj, @NonNull TextView tvGjVersion,
            @NonNull TextView tvLanguage, @NonNull TextView tvLanguageName,
            @NonNull TextView tvLanguageTips, @NonNull TextView tvMsName, @NonNull TextView tvTip2,
            @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvVoice,
            @NonNull TextView tvWakeUp, @NonNull TextView tvYs, @NonNull TextView tvYsName,
            @NonNull TextView tvYsTips, @NonNull BatteryView vBattery) {
        this.rootView = rootView;
        this.clBase = clBase;
        this.clEmpety = clEmpety;
        this.ivAdd = ivAdd;
        this.ivChat = ivChat;
        this.ivEdit = ivEdit;
        this.ivGj = ivGj;
        this.ivImg = ivImg;
        this.ivJt = ivJt;
        this.ivJt2 = ivJt2;
        this.ivJt3 = ivJt3;
        this.ivJt4 = ivJt4;
        this.ivJt5 = ivJt5;
        this.ivLanguage = ivLanguage;
        this.ivPlus = ivPlus;
        this.ivYs = ivYs;
        this.line = line;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.negative = negative;
        this.seekbar = seekbar;
        this.space = space;
        this.space2 = space2;
        this.space3 = space3;
        this.space4 = space4;
        this.space5 = space5;
        this.space6 = space6;
        this.stAddDevice = stAddDevice;
        this.stLangNew = stLangNew;
        this.stModeNew = stModeNew;
        this.stVersionNew = stVersionNew;
        this.stWakeNew = stWakeNew;
        this.toolbar = toolbar;
        this.tvChat = tvChat;
        this.tvChatTip = tvChatTip;
        this.tvGj = tvGj;
        this.tvGjVersion = tvGjVersion;
        this.tvLanguage = tvLanguage;
        this.tvLanguageName = tvLanguageName;
        this.tvLanguageTips = tvLanguageTips;
        this.tvMsName = tvMsName;
        this.tvTip2 = tvTip2;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvVoice = tvVoice;
        this.tvWakeUp = tvWakeUp;
        this.tvYs = tvYs;
        this.tvYsName = tvYsName;
        this.tvYsTips = tvYsTips;
        this.vBattery = vBattery;
    }

    /**
     * Satisfies ViewBinding; returns the same root on every call, typically passed to
     * setContentView or added to a container by the caller.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes from XML get no parent
     * LayoutParams; the caller must attach getRoot() itself.
     */
    @NonNull
    public static AcAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, otherwise the addView
     * call throws a NullPointerException.
     */
    @NonNull
    public static AcAdjustBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams suited to it, while the false flag
        // keeps the result as the layout's own root; with true, LayoutInflater would return parent
        // instead, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.ac_adjust, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a required child is missing the exception
            // is thrown with the root already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated view of this layout, not only ones created by inflate, for
     * example a view from an include or one inflated elsewhere.
     */
    @NonNull
    public static AcAdjustBinding bind(@NonNull View rootView) {
        // Looks up every required child; leaves the block at the first missing one.
        int id;
        // id is always set just before each lookup, so after a break it still holds the id that
        // failed; a view whose id is missing from the layout yields null here instead of an
        // exception.
        missingId: {
            // ViewBindings.findChildViewById searches the root's children and their subtrees but
            // not the root view itself, so an id placed only on the root element would never be
            // found by this lookup.
            id = R.id.cl_base;
            ConstraintLayout clBase = ViewBindings.findChildViewById(rootView, id);
            if (clBase == null) {
                break missingId;
            }

            id = R.id.cl_empety;
            ConstraintLayout clEmpety = ViewBindings.findChildViewById(rootView, id);
            if (clEmpety == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_chat;
            ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_gj;
            ImageView ivGj = ViewBindings.findChildViewById(rootView, id);
            if (ivGj == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_jt;
            ImageView ivJt = ViewBindings.findChildViewById(rootView, id);
            if (ivJt == null) {
                break missingId;
            }

            id = R.id.iv_jt2;
            ImageView ivJt2 = ViewBindings.findChildViewById(rootView, id);
            if (ivJt2 == null) {
                break missingId;
            }

            id = R.id.iv_jt3;
            ImageView ivJt3 = ViewBindings.findChildViewById(rootView, id);
            if (ivJt3 == null) {
                break missingId;
            }

            id = R.id.iv_jt4;
            ImageView ivJt4 = ViewBindings.findChildViewById(rootView, id);
            if (ivJt4 == null) {
                break missingId;
            }

            id = R.id.iv_jt5;
            ImageView ivJt5 = ViewBindings.findChildViewById(rootView, id);
            if (ivJt5 == null) {
                break missingId;
            }

            id = R.id.iv_language;
            ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguage == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.iv_ys;
            ImageView ivYs = ViewBindings.findChildViewById(rootView, id);
            if (ivYs == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.negative;
            ShapeText negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.seekbar;
            CustomSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            // Unlike the other space lookups this one is typed Space, matching the field; a plain
            // View with this id would fail at this assignment.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.space2;
            View space2 = ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.space3;
            View space3 = ViewBindings.findChildViewById(rootView, id);
            if (space3 == null) {
                break missingId;
            }

            id = R.id.space4;
            View space4 = ViewBindings.findChildViewById(rootView, id);
            if (space4 == null) {
                break missingId;
            }

            id = R.id.space5;
            View space5 = ViewBindings.findChildViewById(rootView, id);
            if (space5 == null) {
                break missingId;
            }

            id = R.id.space6;
            View space6 = ViewBindings.findChildViewById(rootView, id);
            if (space6 == null) {
                break missingId;
            }

            id = R.id.st_add_device;
            ShapeText stAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (stAddDevice == null) {
                break missingId;
            }

            id = R.id.st_lang_new;
            ShapeText stLangNew = ViewBindings.findChildViewById(rootView, id);
            if (stLangNew == null) {
                break missingId;
            }

            id = R.id.st_mode_new;
            ShapeText stModeNew = ViewBindings.findChildViewById(rootView, id);
            if (stModeNew == null) {
                break missingId;
            }

            id = R.id.st_version_new;
            ShapeText stVersionNew = ViewBindings.findChildViewById(rootView, id);
            if (stVersionNew == null) {
                break missingId;
            }

            id = R.id.st_wake_new;
            ShapeText stWakeNew = ViewBindings.findChildViewById(rootView, id);
            if (stWakeNew == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so when several children are missing, the message
            // names the one checked first here, such as toolbar before tv_chat.
            id = R.id.toolbar;
            AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tv_chat_tip;
            TextView tvChatTip = ViewBindings.findChildViewById(rootView, id);
            if (tvChatTip == null) {
                break missingId;
            }

            id = R.id.tv_gj;
            TextView tvGj = ViewBindings.findChildViewById(rootView, id);
            if (tvGj == null) {
                break missingId;
            }

            id = R.id.tv_gj_version;
            TextView tvGjVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvGjVersion == null) {
                break missingId;
            }

            id = R.id.tv_language;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_language_name;
            TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageName == null) {
                break missingId;
            }

            id = R.id.tv_language_tips;
            TextView tvLanguageTips = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageTips == null) {
                break missingId;
            }

            id = R.id.tv_ms_name;
            TextView tvMsName = ViewBindings.findChildViewById(rootView, id);
            if (tvMsName == null) {
                break missingId;
            }

            id = R.id.tv_tip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_voice;
            TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }

            id = R.id.tv_wake_up;
            TextView tvWakeUp = ViewBindings.findChildViewById(rootView, id);
            if (tvWakeUp == null) {
                break missingId;
            }

            id = R.id.tv_ys;
            TextView tvYs = ViewBindings.findChildViewById(rootView, id);
            if (tvYs == null) {
                break missingId;
            }

            id = R.id.tv_ys_name;
            TextView tvYsName = ViewBindings.findChildViewById(rootView, id);
            if (tvYsName == null) {
                break missingId;
            }

            id = R.id.tv_ys_tips;
            TextView tvYsTips = ViewBindings.findChildViewById(rootView, id);
            if (tvYsTips == null) {
                break missingId;
            }

            id = R.id.v_battery;
            BatteryView vBattery = ViewBindings.findChildViewById(rootView, id);
            if (vBattery == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view; the cast of rootView is the
            // one place the root's type is checked.
            return new AcAdjustBinding((ConstraintLayout) rootView, clBase, clEmpety, ivAdd, ivChat,
                    ivEdit, ivGj, ivImg, ivJt, ivJt2, ivJt3, ivJt4, ivJt5, ivLanguage, ivPlus,
                    ivYs, line, line2, line3, line4, line5, negative, seekbar, space, space2,
                    space3, space4, space5, space6, stAddDevice, stLangNew, stModeNew, stVersionNew,
                    stWakeNew, toolbar, tvChat, tvChatTip, tvGj, tvGjVersion, tvLanguage,
                    tvLanguageName, tvLanguageTips, tvMsName, tvTip2, tvTips, tvTitle, tvVoice,
                    tvWakeUp, tvYs, tvYsName, tvYsTips, vBattery);
        }
        // getResourceName returns the full package:type/entry form, so a missing cl_base gives the
        // message "Missing required view with ID: com.landalix.app:id/cl_base".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no throws clause; inflate callers see it
        // propagate from their inflate call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
