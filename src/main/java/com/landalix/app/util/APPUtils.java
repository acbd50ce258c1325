package com.landalix.app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.landalix.app.R;
import com.landalix.app.base.App;
import com.landalix.app.base.AppConfig;
import com.landalix.app.bean.Account;
import com.landalix.app.module.dialog.MessageDialog;
import com.landalix.app.module.home.HomeActivity;
import com.landalix.app.module.login.PhoneLoginActivity;
import com.landalix.app.module.net.WebViewActivity;
import com.landalix.app.util.languageUtils.MultiLanguageUtil;
import com.talrera.compose.util.LUtils;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide helpers: the stored account, versions, input, clipboard, screen sizes and links.
 */
public class APPUtils {

    private static final String KEY_ACCOUNT = "save_my_account_data";
    private static final long FAST_CLICK_WINDOW = 500L;
    private static long lastClickTime;

    public enum VersionStatus {
        UPGRADE_AVAILABLE,
        UP_TO_DATE,
        DOWNGRADE
    }

    public interface TipsCallback {
        void onResult(int which);
    }

    /**
     * Restores App.myAccount from the JSON the login paths store in MMKV.
     */
    public static void checkAccount() {
        if (App.myAccount != null) return;
        String json = MMKV.defaultMMKV().decodeString(KEY_ACCOUNT, "");
        if (!TextUtils.isEmpty(json)) {
            App.myAccount = JSON.parseObject(json, Account.class);
        }
    }

    /**
     * Forgets the signed-in account, in memory and in MMKV.
     */
    public static void exitAccount() {
        App.myAccount = null;
        MMKV.defaultMMKV().remove(KEY_ACCOUNT);
    }

    /**
     * The address an image is loaded from: a protocol-relative "//host/a.png" gets https, a URL
     * or local path is used as given.
     */
    public static String getImgUrl(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    public static void goPhoneLogin(Context context) {
        PhoneLoginActivity.start(context);
    }

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean verifyPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 2 opens the user agreement, 3 the privacy policy.
     */
    public static void jumpUserPrivacy(Context context, int type) {
        String template = type == 3 ? AppConfig.PRIVACY_USERAGREEMENT_URL : AppConfig.USERAGREEMENT_URL;
        WebViewActivity.toWebView(context, String.format(template, MultiLanguageUtil.getInstance().getLanguageType()));
    }

    /**
     * Opens an app:// link; app://home goes back to the home screen.
     */
    public static void jumpUrl(Context context, String url) {
        if (context == null || url == null) return;
        if ("home".equals(Uri.parse(url).getHost())) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * The value of key in the url's query (also behind a #/ route), or "".
     */
    public static String getValueByName(String url, String key) {
        if (url == null || key == null) return "";
        Matcher matcher = Pattern.compile("[?&]" + Pattern.quote(key) + "=([^&#]*)").matcher(url);
        return matcher.find() ? Uri.decode(matcher.group(1)) : "";
    }

    /**
     * Whether the server's app version is newer than this build.
     */
    public static boolean needUpdate(String version) {
        return compareVersions(App.curVersion, version) == VersionStatus.UPGRADE_AVAILABLE;
    }

    public static boolean needUpgrade(String curVersion, String newVersion) {
        return compareVersions(curVersion, newVersion) == VersionStatus.UPGRADE_AVAILABLE;
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10.0" is newer than "1.9"); a leading
     * "v" and non-digits in a part are ignored.
     */
    public static VersionStatus compareVersions(String curVersion, String newVersion) {
        if (TextUtils.isEmpty(curVersion) || TextUtils.isEmpty(newVersion)) {
            return VersionStatus.UP_TO_DATE;
        }
        String[] cur = curVersion.trim().replaceFirst("^[vV]", "").split("\\.");
        String[] next = newVersion.trim().replaceFirst("^[vV]", "").split("\\.");
        int length = Math.max(cur.length, next.length);
        for (int i = 0; i < length; i++) {
            long a = i < cur.length ? versionPart(cur[i]) : 0;
            long b = i < next.length ? versionPart(next[i]) : 0;
            if (a < b) return VersionStatus.UPGRADE_AVAILABLE;
            if (a > b) return VersionStatus.DOWNGRADE;
        }
        return VersionStatus.UP_TO_DATE;
    }

    private static long versionPart(String part) {
        String digits = part.replaceAll("\\D", "");
        if (digits.isEmpty()) return 0;
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    /**
     * True when called again within 500 ms of the last accepted call (a clock set back counts as
     * a new call).
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now >= lastClickTime && now - lastClickTime < FAST_CLICK_WINDOW) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static String getCurrentDateString() {
        return formatTime(System.currentTimeMillis());
    }

    /**
     * Milliseconds since the epoch as a date.
     */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Random letters and digits, e.g. for request ids.
     */
    public static String getRandomCharAndNumr(int length) {
        return LUtils.getRandomCharAndNum(length);
    }

    /**
     * Maps the pay channel chosen on screen to PayReq.payType: 1 WeChat and 0 Alipay (both
     * resolved further by Account.payWxType/payAliType); any other channel (foreign builds send
     * "") is left to the store of the platform.
     */
    public static int getPayType(String channel) {
        if ("WECHAT".equalsIgnoreCase(channel)) return 1;
        if ("ALIPAY".equalsIgnoreCase(channel)) return 0;
        return -1;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void copyText(Context context, String text) {
        if (context == null || text == null) return;
        copyToClipboard(context, text);
    }

    /**
     * A share of the screen width in percent, in pixels: getWidth(c, 2.4f) is 2.4% of the width.
     */
    public static int getWidth(Context context, float percent) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels * percent / 100f);
    }

    public static int getHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The first count characters, with "..." when the text was longer.
     */
    public static String getNumString2(String text, int count) {
        if (text == null) return "";
        return text.length() > count ? text.substring(0, count) + "..." : text;
    }

    /**
     * "1.50" gives "1.5", "2.0" gives "2".
     */
    public static String subZeroAndDot(String number) {
        if (number != null && number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return number;
    }

    public static boolean sdk(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHuaweiDevice() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * The status bar height the layout has to leave free, or 0 without an activity.
     */
    public static int getFitStatusBarSize(Activity activity) {
        if (activity == null) return 0;
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void hideKeyBoard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        hideInputMethod(activity, view);
    }

    public static void hideInputMethod(Activity activity) {
        hideKeyBoard(activity);
    }

    public static void hideInputMethod(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Tells why a permission is asked before asking it. The callback gets 0 to go on, 1 when the
     * user declines.
     */
    public static void showShareTipsDialog(int type, FragmentActivity activity, TipsCallback callback) {
        if (activity == null) return;
        MessageDialog.newInstance()
                .setMsg(activity.getString(R.string.permission_tips_9))
                .setButton(activity.getString(R.string.cancel), activity.getString(android.R.string.ok))
                .setNegativeListener(v -> callback.onResult(1))
                .setOnClickListener(v -> callback.onResult(0))
                .showAllowingLoss(activity.getSupportFragmentManager(), null);
    }
}
