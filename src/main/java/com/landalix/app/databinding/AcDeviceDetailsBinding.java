/*
 * Binds the ac_device_details layout to typed, final view references, so callers reach each child
 * through a field instead of repeated id lookups. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up every child by its R.id in a fixed order and passes them
 * all to the constructor. One missing child stops bind with a NullPointerException naming the
 * first absent id, so an instance returned by bind or inflate always has every field filled. The
 * instance holds nothing beyond these references, which the constructor assigns once and nothing
 * here changes later.
 */
package com.landalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.landalix.app.view.DollLottieView;
import com.github.mmin18.widget.RealtimeBlurView;

/**
 * Implements ViewBinding, whose only member is getRoot. The child views are exposed as public
 * final fields, so reading one needs no getter and no field can be reassigned after construction.
 */
public final class AcDeviceDetailsBinding implements ViewBinding {
  /**
   * Outermost view of the bound layout. bind casts the view it receives to ConstraintLayout and
   * stores that same object here, so this is not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each child field is named after its id with the underscores removed and the following letters
   * capitalized: cl_base becomes clBase and cons_control_2 becomes consControl2. Keep that pairing
   * when renaming an id, because bind looks each field's view up through the matching R.id
   * constant.
   */
  @NonNull
  public final ConstraintLayout clBase;

  @NonNull
  public final ConstraintLayout consBattery;

  /**
   * The cons* fields are typed ConstraintLayout, so ConstraintLayout-specific calls, such as
   * applying a ConstraintSet, can be made on them without a cast.
   */
  @NonNull
  public final ConstraintLayout consControl2;

  @NonNull
  public final ConstraintLayout consControl4;

  @NonNull
  public final ConstraintLayout consControl6;

  @NonNull
  public final ConstraintLayout consControl8;

  @NonNull
  public final ConstraintLayout consControl9;

  @NonNull
  public final ConstraintLayout consDeviceInfo;

  @NonNull
  public final ConstraintLayout consExclusive2;

  @NonNull
  public final ConstraintLayout consExclusive3;

  @NonNull
  public final ConstraintLayout consExclusive4;

  @NonNull
  public final ConstraintLayout consExclusive5;

  @NonNull
  public final ConstraintLayout consInfo;

  @NonNull
  public final ConstraintLayout consMode7;

  @NonNull
  public final ConstraintLayout consNet;

  @NonNull
  public final ConstraintLayout consNet4;

  @NonNull
  public final ConstraintLayout consSupport;

  @NonNull
  public final ConstraintLayout consSupport4;

  /**
   * The fields from here to ivWifi are typed ImageView, except ivBaobao and ivLock. If the layout
   * declares an incompatible class under one of these ids, bind fails with ClassCastException, not
   * with the missing-view message.
   */
  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivArrowControl;

  @NonNull
  public final ImageView ivArrowConversationMode;

  @NonNull
  public final ImageView ivArrowGenuine;

  @NonNull
  public final ImageView ivArrowMode;

  @NonNull
  public final ImageView ivArrowNet;

  @NonNull
  public final ImageView ivArrowNick;

  @NonNull
  public final ImageView ivArrowPersona;

  @NonNull
  public final ImageView ivArrowSupport;

  @NonNull
  public final ImageView ivArrowTimbre;

  @NonNull
  public final ImageView ivArrowTitle;

  @NonNull
  public final ImageView ivArrowUnbind;

  @NonNull
  public final ImageView ivArrowWakeWord;

  /**
   * Typed DollLottieView, a class from this app's view package, even though it shares the iv
   * prefix with the ImageView fields. Only that class's API, or a subclass's after a cast, is
   * reachable through this field.
   */
  @NonNull
  public final DollLottieView ivBaobao;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed RealtimeBlurView from the com.github.mmin18 library rather than ImageView, so ImageView
   * methods cannot be reached through this field despite its prefix.
   */
  @NonNull
  public final RealtimeBlurView ivLock;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final ImageView ivRoot;

  @NonNull
  public final ImageView ivShift;

  @NonNull
  public final ImageView ivWifi;

  /**
   * The line* and view* fields are declared as plain View. Only View methods, such as visibility,
   * click listeners and layout params, are reachable without a cast, whatever concrete class the
   * layout uses.
   */
  @NonNull
  public final View lineControlLanguage;

  @NonNull
  public final View lineControlTimbre;

  @NonNull
  public final View lineConversationMode;

  @NonNull
  public final View lineGenuine;

  @NonNull
  public final View lineModeSelect;

  @NonNull
  public final View lineNet;

  @NonNull
  public final View lineNick;

  @NonNull
  public final View lineSupport;

  @NonNull
  public final View lineUnbind;

  @NonNull
  public final View lineUserNick;

  @NonNull
  public final View lineWakeWord;

  /**
   * Typed ScrollView, so scrolling calls such as scrollTo or smoothScrollTo can be made directly
   * on this field.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * seekbar and seekbarSpeed have the same CustomSeekBar type and differ only by their ids,
   * seekbar and seekbar_speed. Swapping them anywhere in the constructor call would still compile
   * and would silently bind each to the other's view.
   */
  @NonNull
  public final CustomSeekBar seekbar;

  @NonNull
  public final CustomSeekBar seekbarSpeed;

  /**
   * AutoToolbar is an app class. bind finds it under R.id.toolbar like any other child and does no
   * toolbar setup of its own.
   */
  @NonNull
  public final AutoToolbar toolbar;

  @NonNull
  public final View transparentView;

  /**
   * The TextView fields run from tvBaseTips to tvWakeWord. They include numbered groups:
   * tvControl1 to tvControl9, tvExclusive1 to tvExclusive5, tvNet1 to tvNet5 and tvSupport1 to
   * tvSupport5. Every member of these groups is required; no number in a group is optional.
   */
  @NonNull
  public final TextView tvBaseTips;

  @NonNull
  public final TextView tvControl1;

  @NonNull
  public final TextView tvControl2;

  @NonNull
  public final TextView tvControl3;

  @NonNull
  public final TextView tvControl4;

  @NonNull
  public final TextView tvControl5;

  @NonNull
  public final TextView tvControl6;

  @NonNull
  public final TextView tvControl7;

  @NonNull
  public final TextView tvControl8;

  @NonNull
  public final TextView tvControl9;

  @NonNull
  public final TextView tvControlConversationMode;

  @NonNull
  public final TextView tvControlLanguage;

  @NonNull
  public final TextView tvControlTimbre;

  @NonNull
  public final TextView tvDeviceUpgrade;

  @NonNull
  public final TextView tvExclusive1;

  @NonNull
  public final TextView tvExclusive2;

  @NonNull
  public final TextView tvExclusive3;

  @NonNull
  public final TextView tvExclusive4;

  @NonNull
  public final TextView tvExclusive5;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvModeText;

  @NonNull
  public final TextView tvModeTips;

  @NonNull
  public final TextView tvNet1;

  @NonNull
  public final TextView tvNet2;

  @NonNull
  public final TextView tvNet3;

  @NonNull
  public final TextView tvNet4;

  @NonNull
  public final TextView tvNet5;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPersona;

  @NonNull
  public final TextView tvRare;

  @NonNull
  public final TextView tvSupport1;

  @NonNull
  public final TextView tvSupport2;

  @NonNull
  public final TextView tvSupport3;

  @NonNull
  public final TextView tvSupport4;

  @NonNull
  public final TextView tvSupport5;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView tvWakeWord;

  /**
   * BatteryView comes from the app's view package and is found under v_battery. Like every
   * custom-typed field, it makes bind depend on the layout declaring that class or a subclass for
   * that id.
   */
  @NonNull
  public final BatteryView vBattery;

  @NonNull
  public final View viewControlLanguage;

  @NonNull
  public final View viewControlTimbre;

  @NonNull
  public final View viewConversationMode;

  @NonNull
  public final View viewGenuine;

  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final View viewModeSelect;

  @NonNull
  public final View viewNet;

  @NonNull
  public final View viewPersona;

  @NonNull
  public final View viewSupport;

  @NonNull
  public final View viewUnbind;

  @NonNull
  public final View viewUserNick;

  @NonNull
  public final View viewWakeWord;

  public AcDeviceDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBase,
      @NonNull ConstraintLayout consBattery, @NonNull ConstraintLayout consControl2,
      @NonNull ConstraintLayout consControl4, @NonNull ConstraintLayout consControl6,
      @NonNull ConstraintLayout consControl8, @NonNull ConstraintLayout consControl9,
      @NonNull ConstraintLayout consDeviceInfo, @NonNull ConstraintLayout consExclusive2,
      @NonNull ConstraintLayout consExclusive3, @NonNull ConstraintLayout consExclusive4,
      @NonNull ConstraintLayout consExclusive5, @NonNull ConstraintLayout consInfo,
      @NonNull ConstraintLayout consMode7, @NonNull ConstraintLayout consNet,
      @NonNull ConstraintLayout consNet4, @NonNull ConstraintLayout consSupport,
      @NonNull ConstraintLayout consSupport4, @NonNull ImageView ivAddDevice,
      @NonNull ImageView ivArrowControl, @NonNull ImageView ivArrowConversationMode,
      @NonNull ImageView ivArrowGenuine, @NonNull ImageView ivArrowMode,
      @NonNull ImageView ivArrowNet, @NonNull ImageView ivArrowNick,
      @NonNull ImageView ivArrowPersona, @NonNull ImageView ivArrowSupport,
      @NonNull ImageView ivArrowTimbre, @NonNull ImageView ivArrowTitle,
      @NonNull ImageView ivArrowUnbind, @NonNull ImageView ivArrowWakeWord,
      @NonNull DollLottieView ivBaobao, @NonNull ImageView ivImage,
      @NonNull RealtimeBlurView ivLock, @NonNull ImageView ivLockIcon, @NonNull ImageView ivRoot,
      @NonNull ImageView ivShift, @NonNull ImageView ivWifi, @NonNull View lineControlLanguage,
      @NonNull View lineControlTimbre, @NonNull View lineConversationMode,
      @NonNull View lineGenuine, @NonNull View lineModeSelect, @NonNull View lineNet,
      @NonNull View lineNick, @NonNull View lineSupport, @NonNull View lineUnbind,
      @NonNull View lineUserNick, @NonNull View lineWakeWord, @NonNull ScrollView scroll,
      @NonNull CustomSeekBar seekbar, @NonNull CustomSeekBar seekbarSpeed,
      @NonNull AutoToolbar toolbar, @NonNull View transparentView, @NonNull TextView tvBaseTips,
      @NonNull TextView tvControl1, @NonNull TextView tvControl2, @NonNull TextView tvControl3,
      @NonNull TextView tvControl4, @NonNull TextView tvControl5, @NonNull TextView tvControl6,
      @NonNull TextView tvControl7, @NonNull TextView tvControl8, @NonNull TextView tvControl9,
      @NonNull TextView tvControlConversationMode, @NonNull TextView tvControlLanguage,
      @NonNull TextView tvControlTimbre, @NonNull TextView tvDeviceUpgrade,
      @NonNull TextView tvExclusive1, @NonNull TextView tvExclusive2, @NonNull TextView tvExclusive3,
      @NonNull TextView tvExclusive4, @NonNull TextView tvExclusive5, @NonNull TextView tvId,
      @NonNull TextView tvMode, @NonNull TextView tvModeText, @NonNull TextView tvModeTips,
      @NonNull TextView tvNet1, @NonNull TextView tvNet2, @NonNull TextView tvNet3,
      @NonNull TextView tvNet4, @NonNull TextView tvNet5, @NonNull TextView tvNick,
      @NonNull TextView tvOnline, @NonNull TextView tvPersona, @NonNull TextView tvRare,
      @NonNull TextView tvSupport1, @NonNull TextView tvSupport2, @NonNull TextView tvSupport3,
      @NonNull TextView tvSupport4, @NonNull TextView tvSupport5, @NonNull TextView tvTitle,
      @NonNull TextView tvUserNick, @NonNull TextView tvWakeWord, @NonNull BatteryView vBattery,
      @NonNull View viewControlLanguage, @NonNull View viewControlTimbre,
      @NonNull View viewConversationMode, @NonNull View viewGenuine, @NonNull View viewMiddleLine,
      @NonNull View viewModeSelect, @NonNull View viewNet, @NonNull View viewPersona,
      @NonNull View viewSupport, @NonNull View viewUnbind, @NonNull View viewUserNick,
      @NonNull View viewWakeWord) {
    // Stored as given; getRoot hands back this same reference.
    this.rootView = rootView;
    this.clBase = clBase;
    this.consBattery = consBattery;
    this.consControl2 = consControl2;
    this.consControl4 = consControl4;
    this.consControl6 = consControl6;
    this.consControl8 = consControl8;
    this.consControl9 = consControl9;
    this.consDeviceInfo = consDeviceInfo;
    this.consExclusive2 = consExclusive2;
    this.consExclusive3 = consExclusive3;
    this.consExclusive4 = consExclusive4;
    this.consExclusive5 = consExclusive5;
    this.consInfo = consInfo;
    this.consMode7 = consMode7;
    this.consNet = consNet;
    this.consNet4 = consNet4;
    this.consSupport = consSupport;
    this.consSupport4 = consSupport4;
    this.ivAddDevice = ivAddDevice;
    this.ivArrowControl = ivArrowControl;
    this.ivArrowConversationMode = ivArrowConversationMode;
    this.ivArrowGenuine = ivArrowGenuine;
    this.ivArrowMode = ivArrowMode;
    this.ivArrowNet = ivArrowNet;
    this.ivArrowNick = ivArrowNick;
    this.ivArrowPersona = ivArrowPersona;
    this.ivArrowSupport = ivArrowSupport;
    this.ivArrowTimbre = ivArrowTimbre;
    this.ivArrowTitle = ivArrowTitle;
    this.ivArrowUnbind = ivArrowUnbind;
    this.ivArrowWakeWord = ivArrowWakeWord;
    this.ivBaobao = ivBaobao;
    this.ivImage = ivImage;
    this.ivLock = ivLock;
    this.ivLockIcon = ivLockIcon;
    this.ivRoot = ivRoot;
    this.ivShift = ivShift;
    this.ivWifi = ivWifi;
    this.lineControlLanguage = lineControlLanguage;
    this.lineControlTimbre = lineControlTimbre;
    this.lineConversationMode = lineConversationMode;
    this.lineGenuine = lineGenuine;
    this.lineModeSelect = lineModeSelect;
    this.lineNet = lineNet;
    this.lineNick = lineNick;
    this.lineSupport = lineSupport;
    this.lineUnbind = lineUnbind;
    this.lineUserNick = lineUserNick;
    this.lineWakeWord = lineWakeWord;
    this.scroll = scroll;
    this.seekbar = seekbar;
    this.seekbarSpeed = seekbarSpeed;
    this.toolbar = toolbar;
    this.transparentView = transparentView;
    this.tvBaseTips = tvBaseTips;
    this.tvControl1 = tvControl1;
    this.tvControl2 = tvControl2;
    this.tvControl3 = tvControl3;
    this.tvControl4 = tvControl4;
    this.tvControl5 = tvControl5;
    this.tvControl6 = tvControl6;
    this.tvControl7 = tvControl7;
    this.tvControl8 = tvControl8;
    this.tvControl9 = tvControl9;
    this.tvControlConversationMode = tvControlConversationMode;
    this.tvControlLanguage = tvControlLanguage;
    this.tvControlTimbre = tvControlTimbre;
    this.tvDeviceUpgrade = tvDeviceUpgrade;
    this.tvExclusive1 = tvExclusive1;
    this.tvExclusive2 = tvExclusive2;
    this.tvExclusive3 = tvExclusive3;
    this.tvExclusive4 = tvExclusive4;
    this.tvExclusive5 = tvExclusive5;
    this.tvId = tvId;
    this.tvMode = tvMode;
    this.tvModeText = tvModeText;
    this.tvModeTips = tvModeTips;
    this.tvNet1 = tvNet1;
    this.tvNet2 = tvNet2;
    this.tvNet3 = tvNet3;
    this.tvNet4 = tvNet4;
    this.tvNet5 = tvNet5;
    this.tvNick = tvNick;
    this.tvOnline = tvOnline;
    this.tvPersona = tvPersona;
    this.tvRare = tvRare;
    this.tvSupport1 = tvSupport1;
    this.tvSupport2 = tvSupport2;
    this.tvSupport3 = tvSupport3;
    this.tvSupport4 = tvSupport4;
    this.tvSupport5 = tvSupport5;
    this.tvTitle = tvTitle;
    this.tvUserNick = tvUserNick;
    this.tvWakeWord = tvWakeWord;
    this.vBattery = vBattery;
    this.viewControlLanguage = viewControlLanguage;
    this.viewControlTimbre = viewControlTimbre;
    this.viewConversationMode = viewConversationMode;
    this.viewGenuine = viewGenuine;
    this.viewMiddleLine = viewMiddleLine;
    this.viewModeSelect = viewModeSelect;
    this.viewNet = viewNet;
    this.viewPersona = viewPersona;
    this.viewSupport = viewSupport;
    this.viewUnbind = viewUnbind;
    this.viewUserNick = viewUserNick;
    // The constructor ends here and sets up nothing else, no listeners, text or visibility. Any
    // such configuration is up to the caller once bind returns.
    this.viewWakeWord = viewWakeWord;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower ConstraintLayout return type, so callers get
   * that type without a cast. The result is the stored root itself, the view to place into a
   * window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for building the layout with no parent. Because it passes null and false,
   * the root is attached nowhere and the caller must add getRoot() to a container. With a null
   * root, LayoutInflater also does not build layout params from the layout root's layout_
   * attributes.
   */
  @NonNull
  public static AcDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to give the inflated root suitable layout params, and attaches it manually if
   * asked. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static AcDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so that LayoutInflater returns the inflated layout root itself. With
    // true it would return parent instead, and bind would then search from the wrong view. A
    // non-null parent still lets the inflater create layout params of the parent's type for the
    // root.
    View root = inflater.inflate(R.layout.ac_device_details, parent, false);
    // Adding the root here gives the same end state as inflating with attachToParent true, while
    // keeping the root in hand. With attachToParent true and parent null, addView is called on
    // null and throws NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays attached to parent whenever attachToParent was true, since
    // the addView above has already run.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only when rootView is a ConstraintLayout and has descendants
   * carrying every one of the ids checked below.
   */
  @NonNull
  public static AcDeviceDetailsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one aborts with its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break
    // missingId. Because id is assigned before every lookup, after a break it holds the id that
    // was not found. The end of the block always returns, so the code after it runs only on
    // failure.
    missingId: {
      // Lookups run in alphabetical order of field name, and that order decides which id is
      // reported when several are missing. For example, with both cl_base and tv_title absent,
      // only cl_base is named, and tv_title surfaces only after cl_base is restored.
      id = R.id.cl_base;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches. Its generic return is assigned to the declared local type, so the class
      // check happens at this assignment.
      ConstraintLayout clBase = ViewBindings.findChildViewById(rootView, id);
      if (clBase == null) {
        break missingId;
      }

      // Each block repeats the same three steps: record the id, look it up, break on null. Adding
      // a required view means adding one such block, one constructor parameter and one field, each
      // at the same position in its list.
      id = R.id.cons_battery;
      ConstraintLayout consBattery = ViewBindings.findChildViewById(rootView, id);
      if (consBattery == null) {
        break missingId;
      }

      id = R.id.cons_control_2;
      ConstraintLayout consControl2 = ViewBindings.findChildViewById(rootView, id);
      if (consControl2 == null) {
        break missingId;
      }

      id = R.id.cons_control_4;
      ConstraintLayout consControl4 = ViewBindings.findChildViewById(rootView, id);
      if (consControl4 == null) {
        break missingId;
      }

      id = R.id.cons_control_6;
      ConstraintLayout consControl6 = ViewBindings.findChildViewById(rootView, id);
      if (consControl6 == null) {
        break missingId;
      }

      id = R.id.cons_control_8;
      ConstraintLayout consControl8 = ViewBindings.findChildViewById(rootView, id);
      if (consControl8 == null) {
        break missingId;
      }

      id = R.id.cons_control_9;
      ConstraintLayout consControl9 = ViewBindings.findChildViewById(rootView, id);
      if (consControl9 == null) {
        break missingId;
      }

      id = R.id.cons_device_info;
      ConstraintLayout consDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (consDeviceInfo == null) {
        break missingId;
      }

      id = R.id.cons_exclusive2;
      ConstraintLayout consExclusive2 = ViewBindings.findChildViewById(rootView, id);
      if (consExclusive2 == null) {
        break missingId;
      }

      id = R.id.cons_exclusive3;
      ConstraintLayout consExclusive3 = ViewBindings.findChildViewById(rootView, id);
      if (consExclusive3 == null) {
        break missingId;
      }

      id = R.id.cons_exclusive4;
      ConstraintLayout consExclusive4 = ViewBindings.findChildViewById(rootView, id);
      if (consExclusive4 == null) {
        break missingId;
      }

      id = R.id.cons_exclusive5;
      ConstraintLayout consExclusive5 = ViewBindings.findChildViewById(rootView, id);
      if (consExclusive5 == null) {
        break missingId;
      }

      id = R.id.cons_info;
      ConstraintLayout consInfo = ViewBindings.findChildViewById(rootView, id);
      if (consInfo == null) {
        break missingId;
      }

      id = R.id.cons_mode_7;
      ConstraintLayout consMode7 = ViewBindings.findChildViewById(rootView, id);
      if (consMode7 == null) {
        break missingId;
      }

      id = R.id.cons_net;
      ConstraintLayout consNet = ViewBindings.findChildViewById(rootView, id);
      if (consNet == null) {
        break missingId;
      }

      id = R.id.cons_net_4;
      ConstraintLayout consNet4 = ViewBindings.findChildViewById(rootView, id);
      if (consNet4 == null) {
        break missingId;
      }

      id = R.id.cons_support;
      ConstraintLayout consSupport = ViewBindings.findChildViewById(rootView, id);
      if (consSupport == null) {
        break missingId;
      }

      id = R.id.cons_support_4;
      ConstraintLayout consSupport4 = ViewBindings.findChildViewById(rootView, id);
      if (consSupport4 == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_arrow_control;
      ImageView ivArrowControl = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowControl == null) {
        break missingId;
      }

      id = R.id.iv_arrow_conversation_mode;
      ImageView ivArrowConversationMode = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowConversationMode == null) {
        break missingId;
      }

      id = R.id.iv_arrow_genuine;
      ImageView ivArrowGenuine = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowGenuine == null) {
        break missingId;
      }

      id = R.id.iv_arrow_mode;
      ImageView ivArrowMode = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMode == null) {
        break missingId;
      }

      id = R.id.iv_arrow_net;
      ImageView ivArrowNet = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNet == null) {
        break missingId;
      }

      id = R.id.iv_arrow_nick;
      ImageView ivArrowNick = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNick == null) {
        break missingId;
      }

      id = R.id.iv_arrow_persona;
      ImageView ivArrowPersona = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPersona == null) {
        break missingId;
      }

      id = R.id.iv_arrow_support;
      ImageView ivArrowSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSupport == null) {
        break missingId;
      }

      id = R.id.iv_arrow_timbre;
      ImageView ivArrowTimbre = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTimbre == null) {
        break missingId;
      }

      id = R.id.iv_arrow_title;
      ImageView ivArrowTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow_unbind;
      ImageView ivArrowUnbind = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUnbind == null) {
        break missingId;
      }

      id = R.id.iv_arrow_wake_word;
      ImageView ivArrowWakeWord = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowWakeWord == null) {
        break missingId;
      }

      // If the layout declares a class other than DollLottieView or a subclass under iv_baobao,
      // this assignment throws ClassCastException. That happens before the null check, so the
      // missing-view message is never produced for it.
      id = R.id.iv_baobao;
      DollLottieView ivBaobao = ViewBindings.findChildViewById(rootView, id);
      if (ivBaobao == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The same cast rule applies to RealtimeBlurView. An ordinary ImageView under iv_lock would
      // fail at this assignment even though the id is present.
      id = R.id.iv_lock;
      RealtimeBlurView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_lock_icon;
      ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_root;
      ImageView ivRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivRoot == null) {
        break missingId;
      }

      id = R.id.iv_shift;
      ImageView ivShift = ViewBindings.findChildViewById(rootView, id);
      if (ivShift == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.line_control_language;
      View lineControlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lineControlLanguage == null) {
        break missingId;
      }

      id = R.id.line_control_timbre;
      View lineControlTimbre = ViewBindings.findChildViewById(rootView, id);
      if (lineControlTimbre == null) {
        break missingId;
      }

      id = R.id.line_conversation_mode;
      View lineConversationMode = ViewBindings.findChildViewById(rootView, id);
      if (lineConversationMode == null) {
        break missingId;
      }

      id = R.id.line_genuine;
      View lineGenuine = ViewBindings.findChildViewById(rootView, id);
      if (lineGenuine == null) {
        break missingId;
      }

      id = R.id.line_mode_select;
      View lineModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (lineModeSelect == null) {
        break missingId;
      }

      id = R.id.line_net;
      View lineNet = ViewBindings.findChildViewById(rootView, id);
      if (lineNet == null) {
        break missingId;
      }

      id = R.id.line_nick;
      View lineNick = ViewBindings.findChildViewById(rootView, id);
      if (lineNick == null) {
        break missingId;
      }

      id = R.id.line_support;
      View lineSupport = ViewBindings.findChildViewById(rootView, id);
      if (lineSupport == null) {
        break missingId;
      }

      id = R.id.line_unbind;
      View lineUnbind = ViewBindings.findChildViewById(rootView, id);
      if (lineUnbind == null) {
        break missingId;
      }

      id = R.id.line_user_nick;
      View lineUserNick = ViewBindings.findChildViewById(rootView, id);
      if (lineUserNick == null) {
        break missingId;
      }

      id = R.id.line_wake_word;
      View lineWakeWord = ViewBindings.findChildViewById(rootView, id);
      if (lineWakeWord == null) {
        break missingId;
      }

      // The search covers descendants at any depth. Views nested inside this ScrollView or any
      // other container are found the same way; only the id matters, not where the view sits in
      // the tree.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.seekbar;
      CustomSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // Both seek bars must be CustomSeekBar or a subclass in the layout. A plain SeekBar under
      // either id fails the cast at its assignment.
      id = R.id.seekbar_speed;
      CustomSeekBar seekbarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AutoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transparent_view;
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      id = R.id.tv_base_tips;
      TextView tvBaseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTips == null) {
        break missingId;
      }

      // The tv_control_N lookups run from 1 through 9 with no gaps, while cons_control_N lookups
      // exist only for 2, 4, 6, 8 and 9. Each id is checked on its own, so neither set depends on
      // the other.
      id = R.id.tv_control_1;
      TextView tvControl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvControl1 == null) {
        break missingId;
      }

      id = R.id.tv_control_2;
      TextView tvControl2 = ViewBindings.findChildViewById(rootView, id);
      if (tvControl2 == null) {
        break missingId;
      }

      id = R.id.tv_control_3;
      TextView tvControl3 = ViewBindings.findChildViewById(rootView, id);
      if (tvControl3 == null) {
        break missingId;
      }

      id = R.id.tv_control_4;
      TextView tvControl4 = ViewBindings.findChildViewById(rootView, id);
      if (tvControl4 == null) {
        break missingId;
      }

      id = R.id.tv_control_5;
      TextView tvControl5 = ViewBindings.findChildViewById(rootView, id);
      if (tvControl5 == null) {
        break missingId;
      }

      id = R.id.tv_control_6;
      TextView tvControl6 = ViewBindings.findChildViewById(rootView, id);
      if (tvControl6 == null) {
        break missingId;
      }

      id = R.id.tv_control_7;
      TextView tvControl7 = ViewBindings.findChildViewById(rootView, id);
      if (tvControl7 == null) {
        break missingId;
      }

      id = R.id.tv_control_8;
      TextView tvControl8 = ViewBindings.findChildViewById(rootView, id);
      if (tvControl8 == null) {
        break missingId;
      }

      id = R.id.tv_control_9;
      TextView tvControl9 = ViewBindings.findChildViewById(rootView, id);
      if (tvControl9 == null) {
        break missingId;
      }

      id = R.id.tv_control_conversation_mode;
      TextView tvControlConversationMode = ViewBindings.findChildViewById(rootView, id);
      if (tvControlConversationMode == null) {
        break missingId;
      }

      id = R.id.tv_control_language;
      TextView tvControlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvControlLanguage == null) {
        break missingId;
      }

      id = R.id.tv_control_timbre;
      TextView tvControlTimbre = ViewBindings.findChildViewById(rootView, id);
      if (tvControlTimbre == null) {
        break missingId;
      }

      id = R.id.tv_device_upgrade;
      TextView tvDeviceUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUpgrade == null) {
        break missingId;
      }

      // tv_exclusive_1 through tv_exclusive_5 put an underscore before the digit, unlike
      // cons_exclusive2 through cons_exclusive5 above. R constant names copy the XML ids exactly,
      // so the spelling in the layout must match each form.
      id = R.id.tv_exclusive_1;
      TextView tvExclusive1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive1 == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_2;
      TextView tvExclusive2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive2 == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_3;
      TextView tvExclusive3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive3 == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_4;
      TextView tvExclusive4 = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive4 == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_5;
      TextView tvExclusive5 = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive5 == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_text;
      TextView tvModeText = ViewBindings.findChildViewById(rootView, id);
      if (tvModeText == null) {
        break missingId;
      }

      id = R.id.tv_mode_tips;
      TextView tvModeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTips == null) {
        break missingId;
      }

      // All five tv_net_N ids are required, while only cons_net and cons_net_4 are looked up among
      // the net containers.
      id = R.id.tv_net_1;
      TextView tvNet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNet1 == null) {
        break missingId;
      }

      id = R.id.tv_net_2;
      TextView tvNet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNet2 == null) {
        break missingId;
      }

      id = R.id.tv_net_3;
      TextView tvNet3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNet3 == null) {
        break missingId;
      }

      id = R.id.tv_net_4;
      TextView tvNet4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNet4 == null) {
        break missingId;
      }

      id = R.id.tv_net_5;
      TextView tvNet5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNet5 == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_persona;
      TextView tvPersona = ViewBindings.findChildViewById(rootView, id);
      if (tvPersona == null) {
        break missingId;
      }

      id = R.id.tv_rare;
      TextView tvRare = ViewBindings.findChildViewById(rootView, id);
      if (tvRare == null) {
        break missingId;
      }

      id = R.id.tv_support_1;
      TextView tvSupport1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport1 == null) {
        break missingId;
      }

      id = R.id.tv_support_2;
      TextView tvSupport2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport2 == null) {
        break missingId;
      }

      id = R.id.tv_support_3;
      TextView tvSupport3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport3 == null) {
        break missingId;
      }

      id = R.id.tv_support_4;
      TextView tvSupport4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport4 == null) {
        break missingId;
      }

      id = R.id.tv_support_5;
      TextView tvSupport5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_nick and tv_user_nick are separate ids with separate fields and separate failure
      // messages, and both must be present.
      id = R.id.tv_user_nick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      id = R.id.tv_wake_word;
      TextView tvWakeWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeWord == null) {
        break missingId;
      }

      id = R.id.v_battery;
      BatteryView vBattery = ViewBindings.findChildViewById(rootView, id);
      if (vBattery == null) {
        break missingId;
      }

      id = R.id.view_control_language;
      View viewControlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewControlLanguage == null) {
        break missingId;
      }

      id = R.id.view_control_timbre;
      View viewControlTimbre = ViewBindings.findChildViewById(rootView, id);
      if (viewControlTimbre == null) {
        break missingId;
      }

      id = R.id.view_conversation_mode;
      View viewConversationMode = ViewBindings.findChildViewById(rootView, id);
      if (viewConversationMode == null) {
        break missingId;
      }

      id = R.id.view_genuine;
      View viewGenuine = ViewBindings.findChildViewById(rootView, id);
      if (viewGenuine == null) {
        break missingId;
      }

      id = R.id.view_middle_line;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      id = R.id.view_mode_select;
      View viewModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewModeSelect == null) {
        break missingId;
      }

      id = R.id.view_net;
      View viewNet = ViewBindings.findChildViewById(rootView, id);
      if (viewNet == null) {
        break missingId;
      }

      id = R.id.view_persona;
      View viewPersona = ViewBindings.findChildViewById(rootView, id);
      if (viewPersona == null) {
        break missingId;
      }

      id = R.id.view_support;
      View viewSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewSupport == null) {
        break missingId;
      }

      id = R.id.view_unbind;
      View viewUnbind = ViewBindings.findChildViewById(rootView, id);
      if (viewUnbind == null) {
        break missingId;
      }

      id = R.id.view_user_nick;
      View viewUserNick = ViewBindings.findChildViewById(rootView, id);
      if (viewUserNick == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every id was found, and only then is
      // rootView itself cast.
      id = R.id.view_wake_word;
      View viewWakeWord = ViewBindings.findChildViewById(rootView, id);
      if (viewWakeWord == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here. A root of another class throws
      // ClassCastException after every child lookup has already succeeded. The arguments follow
      // the constructor's parameter order one for one.
      return new AcDeviceDetailsBinding((ConstraintLayout) rootView, clBase, consBattery,
          consControl2, consControl4, consControl6, consControl8, consControl9, consDeviceInfo,
          consExclusive2, consExclusive3, consExclusive4, consExclusive5, consInfo, consMode7,
          consNet, consNet4, consSupport, consSupport4, ivAddDevice, ivArrowControl,
          ivArrowConversationMode, ivArrowGenuine, ivArrowMode, ivArrowNet, ivArrowNick,
          ivArrowPersona, ivArrowSupport, ivArrowTimbre, ivArrowTitle, ivArrowUnbind,
          ivArrowWakeWord, ivBaobao, ivImage, ivLock, ivLockIcon, ivRoot, ivShift, ivWifi,
          lineControlLanguage, lineControlTimbre, lineConversationMode, lineGenuine, lineModeSelect,
          lineNet, lineNick, lineSupport, lineUnbind, lineUserNick, lineWakeWord, scroll, seekbar,
          seekbarSpeed, toolbar, transparentView, tvBaseTips, tvControl1, tvControl2, tvControl3,
          tvControl4, tvControl5, tvControl6, tvControl7, tvControl8, tvControl9,
          tvControlConversationMode, tvControlLanguage, tvControlTimbre, tvDeviceUpgrade,
          tvExclusive1, tvExclusive2, tvExclusive3, tvExclusive4, tvExclusive5, tvId, tvMode,
          tvModeText, tvModeTips, tvNet1, tvNet2, tvNet3, tvNet4, tvNet5, tvNick, tvOnline,
          tvPersona, tvRare, tvSupport1, tvSupport2, tvSupport3, tvSupport4, tvSupport5, tvTitle,
          tvUserNick, tvWakeWord, vBattery, viewControlLanguage, viewControlTimbre,
          viewConversationMode, viewGenuine, viewMiddleLine, viewModeSelect, viewNet, viewPersona,
          viewSupport, viewUnbind, viewUserNick, viewWakeWord);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // cons_battery gives a message ending in :id/cons_battery, which traces to the layout more
    // directly than the raw number. The call either returns a name or throws
    // Resources.NotFoundException, so missingId needs no null check before concat.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller never receives a partly bound instance.
    // Only the first missing id appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
