/*
 * Binds the fr_main layout's child views to typed fields, so callers look each view up once
 * instead of searching by id. The inflate overloads build the view tree from the layout and pass
 * its root to bind. Callers may also call bind directly with a root they inflated themselves. bind
 * resolves thirty children by id, in a fixed order, and passes them positionally to the
 * constructor. A binding is returned only when every lookup succeeds; otherwise bind throws and
 * names the first id it could not find.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalix.app.R;
import com.landalix.app.view.AutoToolbar;
import com.landalix.app.view.BatteryView;
import com.landalix.app.view.CustomViewPager;
import com.landalix.app.view.ShapeText;
import com.landalix.app.view.ShapeView;
import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and assigned once in the constructor, so a binding always refers to the same view objects.
 */
public final class FrMainBinding implements ViewBinding {
    /**
     * This is the same object passed to bind, cast to ConstraintLayout there, and the value
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView aeListening;

    @NonNull
    public final LottieAnimationView aePress;

    @NonNull
    public final CircleImageView civImg;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final EditText etChat;

    @NonNull
    public final GifImageView gfEmpty;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final ImageView ivText;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final ShapeText stTopic;

    @NonNull
    public final ShapeText stVoice;

    /**
     * Declared as ShapeText, the same type as stTopic and stVoice, and filled from the
     * R.id.sv_chat lookup in bind.
     */
    @NonNull
    public final ShapeText svChat;

    @NonNull
    public final ShapeView svDot;

    @NonNull
    public final ShapeView svPress;

    @NonNull
    public final AutoToolbar toolbar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvFullTip;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPressText;

    @NonNull
    public final TextView tvSay;

    @NonNull
    public final BatteryView vBattery;

    /**
     * Typed as plain View, so any view class carrying that id satisfies bind, and callers get only
     * View methods without a cast.
     */
    @NonNull
    public final View vEmptyChat;

    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Stores each reference as given, with no null or type checks; the non-null guarantee comes
     * from bind checking every lookup first. Arguments are positional, and many share a type
     * (eight ImageView, six TextView). Passing two of them in swapped order still compiles but
     * wires the wrong view to a field, so the order must match the parameter list exactly.
     */
    public FrMainBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView aeListening,
            @NonNull LottieAnimationView aePress, @NonNull CircleImageView civImg,
            @NonNull ConstraintLayout clBottom, @NonNull EditText etChat, @NonNull GifImageView gfEmpty,
            @NonNull MagicIndicator indicator, @NonNull ImageView ivAdd, @NonNull ImageView ivBg,
            @NonNull ImageView ivChat, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
            @NonNull ImageView ivSend, @NonNull ImageView ivText, @NonNull ImageView ivVoice,
            @NonNull ShapeText stTopic, @NonNull ShapeText stVoice, @NonNull ShapeText svChat,
            @NonNull ShapeView svDot, @NonNull ShapeView svPress, @NonNull AutoToolbar toolbar,
            @NonNull TextView tvContent, @NonNull TextView tvEmpty, @NonNull TextView tvFullTip,
            @NonNull TextView tvName, @NonNull TextView tvPressText, @NonNull TextView tvSay,
            @NonNull BatteryView vBattery, @NonNull View vEmptyChat, @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.aeListening = aeListening;
        this.aePress = aePress;
        this.civImg = civImg;
        this.clBottom = clBottom;
        this.etChat = etChat;
        this.gfEmpty = gfEmpty;
        this.indicator = indicator;
        this.ivAdd = ivAdd;
        this.ivBg = ivBg;
        this.ivChat = ivChat;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.ivSend = ivSend;
        this.ivText = ivText;
        this.ivVoice = ivVoice;
        this.stTopic = stTopic;
        this.stVoice = stVoice;
        this.svChat = svChat;
        this.svDot = svDot;
        this.svPress = svPress;
        this.toolbar = toolbar;
        this.tvContent = tvContent;
        this.tvEmpty = tvEmpty;
        this.tvFullTip = tvFullTip;
        this.tvName = tvName;
        this.tvPressText = tvPressText;
        this.tvSay = tvSay;
        this.vBattery = vBattery;
        this.vEmptyChat = vEmptyChat;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root rather than searching again, so repeated calls yield the
        // identical instance.
        return rootView;
    }

    @NonNull
    public static FrMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. LayoutInflater then builds no layout params
        // for the root, so its layout_ attributes apply only once a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false here, even when attaching, but still supplies parent so the inflater
        // can build layout params matching the parent's type.
        View root = inflater.inflate(R.layout.fr_main, parent, false);
        // Attaching by hand keeps root as the layout's own root. LayoutInflater.inflate with
        // attachToRoot true would return the parent instead, and bind would then search the wrong
        // tree. A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup and validation happen only in bind, so both inflate paths fail in the same way
        // when a view is missing.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. The cast at the return runs only after all thirty
     * lookups succeed, so a root of another type fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public static FrMainBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id that failed, and the
        // code after the block reads it to build the message.
        int id;
        // Every failed lookup breaks out of this labelled block, skipping the return inside it.
        // Control therefore reaches the throw below only when some view is absent, and a complete
        // set returns from within the block.
        missingId: {
            id = R.id.ae_listening;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself. The result is assigned through a generic type, so a view with this id but an
            // incompatible class causes a ClassCastException here instead of a null.
            LottieAnimationView aeListening = ViewBindings.findChildViewById(rootView, id);
            if (aeListening == null) {
                // Stops at the first absent id. Later ids are never checked, so the error reports
                // only the earliest missing view in this order, even if several are missing.
                break missingId;
            }

            id = R.id.ae_press;
            LottieAnimationView aePress = ViewBindings.findChildViewById(rootView, id);
            if (aePress == null) {
                break missingId;
            }

            id = R.id.civ_img;
            CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
            if (civImg == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.et_chat;
            EditText etChat = ViewBindings.findChildViewById(rootView, id);
            if (etChat == null) {
                break missingId;
            }

            id = R.id.gf_empty;
            GifImageView gfEmpty = ViewBindings.findChildViewById(rootView, id);
            if (gfEmpty == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_chat;
            ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_send;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.iv_text;
            ImageView ivText = ViewBindings.findChildViewById(rootView, id);
            if (ivText == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.st_topic;
            ShapeText stTopic = ViewBindings.findChildViewById(rootView, id);
            if (stTopic == null) {
                break missingId;
            }

            id = R.id.st_voice;
            ShapeText stVoice = ViewBindings.findChildViewById(rootView, id);
            if (stVoice == null) {
                break missingId;
            }

            // Like stTopic and stVoice, this id is expected to resolve to a ShapeText, whatever
            // its prefix suggests.
            id = R.id.sv_chat;
            ShapeText svChat = ViewBindings.findChildViewById(rootView, id);
            if (svChat == null) {
                break missingId;
            }

            id = R.id.sv_dot;
            ShapeView svDot = ViewBindings.findChildViewById(rootView, id);
            if (svDot == null) {
                break missingId;
            }

            id = R.id.sv_press;
            ShapeView svPress = ViewBindings.findChildViewById(rootView, id);
            if (svPress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_full_tip;
            TextView tvFullTip = ViewBindings.findChildViewById(rootView, id);
            if (tvFullTip == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_press_text;
            TextView tvPressText = ViewBindings.findChildViewById(rootView, id);
            if (tvPressText == null) {
                break missingId;
            }

            id = R.id.tv_say;
            TextView tvSay = ViewBindings.findChildViewById(rootView, id);
            if (tvSay == null) {
                break missingId;
            }

            id = R.id.v_battery;
            BatteryView vBattery = ViewBindings.findChildViewById(rootView, id);
            if (vBattery == null) {
                break missingId;
            }

            id = R.id.v_empty_chat;
            // Any view class with this id passes, since only View is required.
            View vEmptyChat = ViewBindings.findChildViewById(rootView, id);
            if (vEmptyChat == null) {
                break missingId;
            }

            // This is the last required lookup. Reaching the constructor call below means all
            // thirty children were found and are non-null.
            id = R.id.viewPager;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast happens here, after validation, so a wrong root type is detected only when
            // every child exists.
            return new FrMainBinding((ConstraintLayout) rootView, aeListening, aePress, civImg, clBottom, etChat,
                    gfEmpty, indicator, ivAdd, ivBg, ivChat, ivClose, ivLogo, ivSend, ivText, ivVoice, stTopic,
                    stVoice, svChat, svDot, svPress, toolbar, tvContent, tvEmpty, tvFullTip, tvName, tvPressText,
                    tvSay, vBattery, vEmptyChat, viewPager);
        }
        // getResourceName returns the full package:type/entry form. If tv_name were absent, id
        // would hold R.id.tv_name and the message would end with "com.landalix.app:id/tv_name". An
        // id unknown to the resources would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resolved name, so a layout lacking a
        // required child fails during binding rather than later at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
