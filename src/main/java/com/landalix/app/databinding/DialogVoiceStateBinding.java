/*
 * Inflates the dialog_voice_state layout, or binds an existing tree from it, and exposes its root
 * ConstraintLayout plus seven child views as final fields. The inflate overloads delegate to bind,
 * which resolves the children one by one and fails fast on the first absent ID. The binding never
 * swaps views after construction, so its references stay tied to the tree passed to bind.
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

public final class DialogVoiceStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout base;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView tvBb;

    @NonNull
    public final TextView tvBbTip;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvChatTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind verifies every view before calling this; direct callers are responsible for passing
     * non-null views from one tree.
     */
    public DialogVoiceStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout base, @NonNull ImageView close, @NonNull TextView tvBb,
            @NonNull TextView tvBbTip, @NonNull TextView tvChat, @NonNull TextView tvChatTip,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.base = base;
        this.close = close;
        this.tvBb = tvBb;
        this.tvBbTip = tvBbTip;
        this.tvChat = tvChat;
        this.tvChatTip = tvChatTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVoiceStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned detached and without parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoiceStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not parent, comes back. Attaching is then
        // done by hand, which makes a null parent with attachToParent true fail in addView.
        View root = inflater.inflate(R.layout.dialog_voice_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVoiceStateBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order from base to tv_title. If tv_chat is missing, for instance,
        // the loop leaves with id equal to R.id.tv_chat, and tv_chat_tip and tv_title are never
        // looked up.
        missingId: {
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

            id = R.id.tv_bb;
            TextView tvBb = ViewBindings.findChildViewById(rootView, id);
            if (tvBb == null) {
                break missingId;
            }

            id = R.id.tv_bb_tip;
            TextView tvBbTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBbTip == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root requires dialog_voice_state to have a ConstraintLayout at its top,
            // otherwise ClassCastException.
            return new DialogVoiceStateBinding((ConstraintLayout) rootView, base, close, tvBb,
                    tvBbTip, tvChat, tvChatTip, tvTitle);
        }
        // Turns the numeric ID into its resource name, such as "com.landalix.app:id/tv_chat", so
        // the exception names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
