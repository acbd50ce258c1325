/*
 * Binds the fr_new_main layout to typed references for its child views, so callers can use them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated tree to bind, and both inflate overloads end in bind. bind
 * resolves each required child by ID in a fixed order. It stops at the first one it cannot find
 * and throws with that resource's name; otherwise it passes the root and all found views to the
 * constructor. All fields are final, so a binding keeps pointing at the tree it was bound to and
 * never rebinds.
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
import com.landalix.app.view.BatteryView;
import com.landalix.app.view.DollLottieView;
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.ShapeView;
import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FrNewMainBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout; bind casts the view it is given to ConstraintLayout,
     * so a layout whose root is a different type fails there with a ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * Each field from here on holds the child whose layout ID is the snake_case form of its name,
     * for example tv_yesterday_intimacy_value for tvYesterdayIntimacyValue; bind only builds the
     * object after every one of them was found, so none is null.
     */
    @NonNull
    public final ImageView baseSeal;

    /**
     * Declared as the circle image type from the de.hdodenhof library, so code using it can rely
     * on that subclass rather than a plain ImageView.
     */
    @NonNull
    public final CircleImageView civImg;

    @NonNull
    public final ConstraintLayout consBattery;

    @NonNull
    public final ConstraintLayout consDoll;

    @NonNull
    public final ConstraintLayout consEmpty;

    @NonNull
    public final ConstraintLayout consToobar;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBaseOnline;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivDollBg;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivGrowthDiary;

    @NonNull
    public final ImageView ivHeart;

    @NonNull
    public final ImageView ivHoroscope;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivWifi;

    @NonNull
    public final LinearLayout llMark;

    @NonNull
    public final DollLottieView lottieBaobao;

    /**
     * Lottie's animation view, so playback calls from the Lottie library can be made on it
     * directly.
     */
    @NonNull
    public final LottieAnimationView lottieOfflineBase;

    @NonNull
    public final ShapeView stAccompanyBg;

    @NonNull
    public final ShapeText stAddDoll;

    @NonNull
    public final ShapeText stGrowthGuardian;

    @NonNull
    public final ShapeView stIntimacyBg;

    @NonNull
    public final ShapeText stTalkTalk;

    @NonNull
    public final ShapeText stTry;

    @NonNull
    public final TextView tvAccompanyDay;

    @NonNull
    public final TextView tvAccompanyText;

    @NonNull
    public final TextView tvBaseTips;

    @NonNull
    public final TextView tvIntimacyValue;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOnline;

    @NonNull
    public final TextView tvQipaoTips;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvYesterdayIntimacyValue;

    @NonNull
    public final BatteryView vBattery;

    @NonNull
    public final View viewMiddleLine;

    /**
     * Only stores the references it is given and does no lookup or checking itself; bind is the
     * path that guarantees the arguments are the non-null children of rootView, in the same order
     * as the fields.
     */
    public FrNewMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView baseSeal,
            @NonNull CircleImageView civImg, @NonNull ConstraintLayout consBattery,
            @NonNull ConstraintLayout consDoll, @NonNull ConstraintLayout consEmpty,
            @NonNull ConstraintLayout consToobar, @NonNull ImageView ivAdd,
            @NonNull ImageView ivBaseOnline, @NonNull ImageView ivBg, @NonNull ImageView ivDollBg,
            @NonNull ImageView ivEmpty, @NonNull ImageView ivGrowthDiary,
            @NonNull ImageView ivHeart, @NonNull ImageView ivHoroscope,
            @NonNull ImageView ivLogo, @NonNull ImageView ivVip, @NonNull ImageView ivWifi,
            @NonNull LinearLayout llMark, @NonNull DollLottieView lottieBaobao,
            @NonNull LottieAnimationView lottieOfflineBase, @NonNull ShapeView stAccompanyBg,
            @NonNull ShapeText stAddDoll, @NonNull ShapeText stGrowthGuardian,
            @NonNull ShapeView stIntimacyBg, @NonNull ShapeText stTalkTalk,
            @NonNull ShapeText stTry, @NonNull TextView tvAccompanyDay,
            @NonNull TextView tvAccompanyText, @NonNull TextView tvBaseTips,
            @NonNull TextView tvIntimacyValue, @NonNull TextView tvName, @NonNull TextView tvOnline,
            @NonNull TextView tvQipaoTips, @NonNull TextView tvTip,
            @NonNull TextView tvYesterdayIntimacyValue, @NonNull BatteryView vBattery,
            @NonNull View viewMiddleLine) {
        this.rootView = rootView;
        this.baseSeal = baseSeal;
        this.civImg = civImg;
        this.consBattery = consBattery;
        this.consDoll = consDoll;
        this.consEmpty = consEmpty;
        this.consToobar = consToobar;
        this.ivAdd = ivAdd;
        this.ivBaseOnline = ivBaseOnline;
        this.ivBg = ivBg;
        this.ivDollBg = ivDollBg;
        this.ivEmpty = ivEmpty;
        this.ivGrowthDiary = ivGrowthDiary;
        this.ivHeart = ivHeart;
        this.ivHoroscope = ivHoroscope;
        this.ivLogo = ivLogo;
        this.ivVip = ivVip;
        this.ivWifi = ivWifi;
        this.llMark = llMark;
        this.lottieBaobao = lottieBaobao;
        this.lottieOfflineBase = lottieOfflineBase;
        this.stAccompanyBg = stAccompanyBg;
        this.stAddDoll = stAddDoll;
        this.stGrowthGuardian = stGrowthGuardian;
        this.stIntimacyBg = stIntimacyBg;
        this.stTalkTalk = stTalkTalk;
        this.stTry = stTry;
        this.tvAccompanyDay = tvAccompanyDay;
        this.tvAccompanyText = tvAccompanyText;
        this.tvBaseTips = tvBaseTips;
        this.tvIntimacyValue = tvIntimacyValue;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
        this.tvQipaoTips = tvQipaoTips;
        this.tvTip = tvTip;
        this.tvYesterdayIntimacyValue = tvYesterdayIntimacyValue;
        this.vBattery = vBattery;
        this.viewMiddleLine = viewMiddleLine;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific methods on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static FrNewMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, because parent.addView is then
     * called on it directly.
     */
    @NonNull
    public static FrNewMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params suited to
        // that parent while leaving the actual attaching to the step below.
        View root = inflater.inflate(R.layout.fr_new_main, parent, false);
        if (attachToParent) {
            // Adding the root here, after inflation, means it joins the parent with the layout
            // params it already got from the inflater.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required child is missing the root has already
        // been added to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FrNewMainBinding bind(@NonNull View rootView) {
        // On the first missing view, the block is left with id holding that view's ID.
        int id;
        // The labeled block acts as a single exit for every failed lookup: a found view falls
        // through to the next ID, and only when all are found does the return inside the block
        // run.
        missingId: {
            // Lookups run in field order, so when several views are missing only the first in this
            // order, base_seal here if absent, appears in the exception message.
            id = R.id.base_seal;
            ImageView baseSeal = ViewBindings.findChildViewById(rootView, id);
            if (baseSeal == null) {
                break missingId;
            }

            id = R.id.civ_img;
            CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
            if (civImg == null) {
                break missingId;
            }

            id = R.id.cons_battery;
            ConstraintLayout consBattery = ViewBindings.findChildViewById(rootView, id);
            if (consBattery == null) {
                break missingId;
            }

            id = R.id.cons_doll;
            ConstraintLayout consDoll = ViewBindings.findChildViewById(rootView, id);
            if (consDoll == null) {
                break missingId;
            }

            id = R.id.cons_empty;
            ConstraintLayout consEmpty = ViewBindings.findChildViewById(rootView, id);
            if (consEmpty == null) {
                break missingId;
            }

            id = R.id.cons_toobar;
            ConstraintLayout consToobar = ViewBindings.findChildViewById(rootView, id);
            if (consToobar == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_base_online;
            ImageView ivBaseOnline = ViewBindings.findChildViewById(rootView, id);
            if (ivBaseOnline == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_doll_bg;
            ImageView ivDollBg = ViewBindings.findChildViewById(rootView, id);
            if (ivDollBg == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.iv_growth_diary;
            ImageView ivGrowthDiary = ViewBindings.findChildViewById(rootView, id);
            if (ivGrowthDiary == null) {
                break missingId;
            }

            id = R.id.iv_heart;
            ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
            if (ivHeart == null) {
                break missingId;
            }

            id = R.id.iv_horoscope;
            ImageView ivHoroscope = ViewBindings.findChildViewById(rootView, id);
            if (ivHoroscope == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_wifi;
            ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi == null) {
                break missingId;
            }

            id = R.id.ll_mark;
            LinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
            if (llMark == null) {
                break missingId;
            }

            id = R.id.lottie_baobao;
            // The result is typed by the variable it is assigned to, so a view with this ID of
            // another class would surface as a ClassCastException here rather than as a missing
            // view.
            DollLottieView lottieBaobao = ViewBindings.findChildViewById(rootView, id);
            if (lottieBaobao == null) {
                break missingId;
            }

            id = R.id.lottie_offline_base;
            LottieAnimationView lottieOfflineBase = ViewBindings.findChildViewById(rootView, id);
            if (lottieOfflineBase == null) {
                break missingId;
            }

            id = R.id.st_accompany_bg;
            ShapeView stAccompanyBg = ViewBindings.findChildViewById(rootView, id);
            if (stAccompanyBg == null) {
                break missingId;
            }

            id = R.id.st_add_doll;
            ShapeText stAddDoll = ViewBindings.findChildViewById(rootView, id);
            if (stAddDoll == null) {
                break missingId;
            }

            id = R.id.st_growth_guardian;
            ShapeText stGrowthGuardian = ViewBindings.findChildViewById(rootView, id);
            if (stGrowthGuardian == null) {
                break missingId;
            }

            id = R.id.st_intimacy_bg;
            ShapeView stIntimacyBg = ViewBindings.findChildViewById(rootView, id);
            if (stIntimacyBg == null) {
                break missingId;
            }

            id = R.id.st_talk_talk;
            ShapeText stTalkTalk = ViewBindings.findChildViewById(rootView, id);
            if (stTalkTalk == null) {
                break missingId;
            }

            id = R.id.st_try;
            ShapeText stTry = ViewBindings.findChildViewById(rootView, id);
            if (stTry == null) {
                break missingId;
            }

            id = R.id.tv_accompany_day;
            TextView tvAccompanyDay = ViewBindings.findChildViewById(rootView, id);
            if (tvAccompanyDay == null) {
                break missingId;
            }

            id = R.id.tv_accompany_text;
            TextView tvAccompanyText = ViewBindings.findChildViewById(rootView, id);
            if (tvAccompanyText == null) {
                break missingId;
            }

            id = R.id.tv_base_tips;
            TextView tvBaseTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseTips == null) {
                break missingId;
            }

            id = R.id.tv_intimacy_value;
            TextView tvIntimacyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimacyValue == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_online;
            TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvOnline == null) {
                break missingId;
            }

            id = R.id.tv_qipao_tips;
            TextView tvQipaoTips = ViewBindings.findChildViewById(rootView, id);
            if (tvQipaoTips == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_yesterday_intimacy_value;
            TextView tvYesterdayIntimacyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvYesterdayIntimacyValue == null) {
                break missingId;
            }

            id = R.id.v_battery;
            BatteryView vBattery = ViewBindings.findChildViewById(rootView, id);
            if (vBattery == null) {
                break missingId;
            }

            id = R.id.view_middle_line;
            // Typed as plain View, so any view class with this ID satisfies the lookup.
            View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddleLine == null) {
                break missingId;
            }

            // The root cast happens only after all child lookups succeed, so a missing child is
            // reported before a root of the wrong type would be.
            return new FrNewMainBinding((ConstraintLayout) rootView, baseSeal, civImg, consBattery,
                    consDoll, consEmpty, consToobar, ivAdd, ivBaseOnline, ivBg, ivDollBg, ivEmpty,
                    ivGrowthDiary, ivHeart, ivHoroscope, ivLogo, ivVip, ivWifi, llMark, lottieBaobao,
                    lottieOfflineBase, stAccompanyBg, stAddDoll, stGrowthGuardian, stIntimacyBg,
                    stTalkTalk, stTry, tvAccompanyDay, tvAccompanyText, tvBaseTips, tvIntimacyValue,
                    tvName, tvOnline, tvQipaoTips, tvTip, tvYesterdayIntimacyValue, vBattery,
                    viewMiddleLine);
        }
        // getResourceName gives the full "package:type/entry" form, e.g. R.id.tv_name yields
        // "com.landalix.app:id/tv_name", so the message reads "Missing required view with ID:
        // com.landalix.app:id/tv_name".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only via a break out of the labeled block, which always sets id first, so the
        // name always matches the view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
