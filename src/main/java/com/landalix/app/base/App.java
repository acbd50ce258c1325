/*
 * Sets up storage, language, crash handling, screen size, folders and networking on start, and
 * holds static state that the rest of the app reads. Activities register in a shared list through
 * addActivity and remove. The clean methods finish a copy of that list. restart first starts the
 * login or home screen on a fresh task, then finishes every tracked activity. Setup that has to
 * wait runs once, through delayRun.
 */
package com.landalix.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dorsavik.jugou.util.CrashUtils;
import com.landalix.app.BuildConfig;
import com.landalix.app.bean.Account;
import com.landalix.app.module.home.HomeActivity;
import com.landalix.app.module.login.LoginActivity;
import com.landalix.app.util.languageUtils.CommSharedUtil;
import com.landalix.app.util.languageUtils.MultiLanguageUtil;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.main.X5PreInitCallback;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;

/**
 * The Application. Its members are static so that Java and Kotlin read them as App.xxx.
 */
public class App extends Application {

    /**
     * Set first thing in onCreate, because px2dp and restart rely on it.
     */
    public static App mContext;
    public static Account myAccount;
    public static Retrofit retrofit;
    public static Retrofit logRetrofit;

    public static String curVersion = BuildConfig.VERSION_NAME;
    public static String platForm = "android";
    public static String system = Build.VERSION.RELEASE;
    /**
     * 注册渠道
     */
    public static String downLoadUrl = BuildConfig.FLAVOR;
    public static String qiNiuUploadUrl = "";

    public static String ComposeDir = "";
    public static String ICON_PATH = "";
    public static String SAVE_PIC_PATH = "";

    /**
     * In pixels, taken from the display metrics when onCreate runs.
     */
    public static int screen_width;
    public static int screen_height;

    /**
     * True once delayRun has run.
     */
    public static boolean hasInit = false;
    public static boolean needKill = true;

    /**
     * Guarded by its own lock, and readers take a copy.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // This must come before initRetrofit, because AppConfig's first use reads its environment
        // from MMKV.defaultMMKV().
        MMKV.initialize(this);
        // The language chosen in LanguageActivity holds from the next start on.
        String language = CommSharedUtil.getInstance().getString(MultiLanguageUtil.SAVE_LANGUAGE);
        if (!TextUtils.isEmpty(language)) MultiLanguageUtil.getInstance().setConfiguration(this, language);
        CrashUtils.INSTANCE.init(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;

        File compose = getExternalFilesDir("compose");
        if (compose != null) {
            ComposeDir = compose.getAbsolutePath();
        }
        File icon = getExternalFilesDir("icon");
        if (icon != null) {
            ICON_PATH = icon.getAbsolutePath();
        }
        File pic = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // When external storage gives no pictures folder, pictures go to internal storage; the
        // other two paths just stay "".
        SAVE_PIC_PATH = (pic != null ? pic : getFilesDir()).getAbsolutePath();

        ComposeManager.init(this);
        // Runs after ComposeManager.init, since it hands App.retrofit on to
        // ComposeManager.initPay.
        AppConfig.initRetrofit();
    }

    /**
     * Setup that waits for the privacy consent (WelcomeActivity) or a restored state (BaseActivity).
     */
    public void delayRun() {
        // Second and later calls return at once.
        if (hasInit) return;
        hasInit = true;
        QbSdk.initX5Environment(this, new X5PreInitCallback());
    }

    public static int px2dp(float px) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest value: 75 px at density 2.0 gives
        // 37.5 + 0.5, which becomes 38.
        return (int) (px / density + 0.5f);
    }

    public static void addActivity(Activity activity) {
        synchronized (activities) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    /**
     * Finishes every activity on the stack; called right after the next screen was started.
     */
    public static void cleanBeforeKick() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity except those whose simple class name is given.
     */
    public static void cleanExcept(String... names) {
        List<String> keep = Arrays.asList(names);
        for (Activity activity : snapshot()) {
            // Names are matched against the simple class name, so cleanExcept("HomeActivity")
            // keeps every HomeActivity instance.
            if (!keep.contains(activity.getClass().getSimpleName())) {
                activity.finish();
            }
        }
    }

    /**
     * Log out: back to the login screen on a fresh task.
     */
    public static void cleanAndKick(Activity activity) {
        restart(activity, LoginActivity.class);
    }

    /**
     * Restart at HomeActivity, e.g. after a language change.
     */
    public static void cleanGoHome(Activity activity) {
        restart(activity, HomeActivity.class);
    }

    private static void restart(Activity activity, Class<?> target) {
        // Without an activity, the application context starts the screen. NEW_TASK is needed from
        // a non-activity context, and with CLEAR_TASK the target becomes the only screen in its
        // task.
        Context context = activity != null ? activity : mContext;
        Intent intent = new Intent(context, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // This runs after startActivity, so the old screens close only once the new one has been
        // started.
        cleanBeforeKick();
    }

    private static List<Activity> snapshot() {
        synchronized (activities) {
            // The loops work on this copy, so the live list can change while they finish
            // activities.
            return new ArrayList<>(activities);
        }
    }
}
