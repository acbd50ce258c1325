/*
 * Shows the one-tap login page and turns its token into a signed-in account. gotoJgLoginPage
 * creates a fresh singleton that holds the activity and applies the layout from buildUIConfig. It
 * then calls loginAuth, whose result callback hands code 6000 to jgLogin and sends 6001 and
 * unlisted codes to phone login; 6002 does nothing. jgLogin posts the token to the login endpoint,
 * stores the account in App and MMKV, and dismisses the auth page. It opens HomeActivity only
 * while the singleton is still set, then clears the singleton. Page events 6 and 7 toggle
 * authPageShowing.
 */
package com.landalix.app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.landalix.app.R;
import com.landalix.app.base.App;
import com.landalix.app.base.AppConfig;
import com.landalix.app.base.BaseActivity;
import com.landalix.app.bean.Account;
import com.landalix.app.bean.Data;
import com.landalix.app.bean.LoginBean;
import com.landalix.app.module.home.HomeActivity;
import com.landalix.app.net.DollService;
import com.landalix.app.util.languageUtils.MultiLanguageUtil;
import com.alibaba.fastjson.JSON;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.LogUtil;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JGUtils {
    /**
     * Set by gotoJgLoginPage and nulled by jgLogin after a successful login. jgLogin checks it
     * before navigating home, so a login that finishes with no singleton set skips navigation.
     */
    public static JGUtils instance;
    public BaseActivity activity;
    /**
     * Reset to false on every launch, set true on page event 6 and false on event 7.
     */
    public static boolean authPageShowing;

    public static JGUtils getInstance() {
        return instance;
    }

    public static void setAuthPageShowing(boolean authPageShowing) {
        JGUtils.authPageShowing = authPageShowing;
    }

    public static void setInstance(JGUtils instance) {
        JGUtils.instance = instance;
    }


    /**
     * Builder offsets divide the screen size by density. For example, with screen_height 2340 and
     * density 3, the number field sits (int)(2340*0.468/3) = 365 from the bottom, the login button
     * at 419 and the privacy text at 606. The two custom views below use raw screen fractions
     * instead.
     */
    public static JVerifyUIConfig buildUIConfig(BaseActivity activity) {
        float density = App.mContext.getResources().getDisplayMetrics().density;

        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();

        configBuilder.setStatusBarHidden(false);
        configBuilder.setVirtualButtonColor(App.mContext.getResources().getColor(R.color.white));
        configBuilder.setStatusBarDarkMode(false);
        configBuilder.setStatusBarTransparent(false);



        configBuilder.setNavHidden(true);
        configBuilder.setNavReturnBtnHidden(true);
        configBuilder.setLogoHidden(true);
        //number
        configBuilder.setNumberColor(App.mContext.getResources().getColor(R.color.c_0F0F14));
        configBuilder.setNumberSize(26);
        configBuilder.setNumberTextBold(true);
        // With screen_width 1080 and density 3 this is (int)(1080*0.25/3) = 90.
        configBuilder.setNumFieldOffsetX((int) (App.screen_width * 0.25f / density));
        configBuilder.setNumberFieldOffsetBottomY((int) (App.screen_height * 0.468f / density));

        configBuilder.setSloganHidden(true);

        //登录按钮
        configBuilder.setLogBtnOffsetY((int) (App.screen_height * 0.538f / density));
        configBuilder.setLogBtnWidth(279);
        configBuilder.setLogBtnHeight(44);
        configBuilder.setLogBtnImgPath("bb_dl_button");
        configBuilder.setLogBtnTextColor(0xFF0F0F14);
        configBuilder.setLogBtnTextBold(true);
        configBuilder.setLogBtnText(activity.getString(R.string.bjhmyjdl));
        configBuilder.setPrivacyState(false);
        configBuilder.setCheckedImgPath("bb_dl_radio_selected");
        configBuilder.setUncheckedImgPath("bb_dl_radio_normal");
        configBuilder.setPrivacyCheckboxSize(20);
        //设置checkbox是否居中
        configBuilder.setPrivacyCheckboxInCenter(true);
        configBuilder.enablePrivacyCheckDialog(true);
        //未选择框时的toast提示，使用默认toast
        configBuilder.enableHintToast(true, null);
        configBuilder.setPrivacyCheckDialogTitleTextSize(18);
        //设置协议弹框中协议显示内容以及运营商名称的对齐方式
        configBuilder.setPrivacyCheckDialogContentTextGravity(Gravity.CENTER);
        //设置协议弹框中协议显示内容以及运营商名称普通文字的字体大小
        configBuilder.setPrivacyCheckDialogContentTextSize(12);
        //设置协议弹框中协议显示内容的左右边距
        configBuilder.setPrivacyCheckDialogContentTextPaddingL((int) App.mContext.getResources().getDimension(R.dimen.s8));
        configBuilder.setPrivacyCheckDialogContentTextPaddingR((int) App.mContext.getResources().getDimension(R.dimen.s8));
        configBuilder.setprivacyCheckDialogGravity(Gravity.CENTER);
        //设置协议弹框的宽度
        configBuilder.setPrivacyCheckDialogWidth((int) (App.screen_width * 0.775 / density));
        //协议弹框登录按钮背景
        configBuilder.setPrivacyCheckDialogLogBtnImgPath("sel_button");
        //协议弹框登录按钮的字体颜色
        configBuilder.setPrivacyCheckDialoglogBtnTextColor(0xFF0F0F14);
        //协议弹框标题
        configBuilder.setPrivacyCheckDialogTitleText(activity.getString(R.string.fwxy));
        //协议弹框登录按钮文字
        configBuilder.setPrivacyCheckDialogLogBtnText(activity.getString(R.string.tybdl));
        //协议弹框登录按钮宽高
        configBuilder.setPrivacyCheckDialogLogBtnWidth(200);
        configBuilder.setPrivacyCheckDialogLogBtnHeight(44);
        //协议字体 L1 前面的字体  L2中间字体  颜色
        configBuilder.setAppPrivacyColor(0xFF0F0F14,0xFF3268EB);
        List<PrivacyBean> privacyBeanList = new ArrayList<>();
        // Each agreement URL is formatted with the current language type, so the link follows the
        // app language. The third argument passes the R.string.and text.
        privacyBeanList.add(new PrivacyBean(activity.getString( R.string.service_xy),String.format(AppConfig. USERAGREEMENT_URL,MultiLanguageUtil.getInstance().getLanguageType()),activity.getString(R.string.and)));
        privacyBeanList.add(new PrivacyBean(activity.getString( R.string.priavcy_xy),String.format(AppConfig. PRIVACY_USERAGREEMENT_URL,MultiLanguageUtil.getInstance().getLanguageType()),activity.getString(R.string.and)));
        //协议选择文字位置 偏移
        configBuilder.setPrivacyOffsetX(50);
        //隐私条款名称及URL
        configBuilder.setPrivacyNameAndUrlBeanList(privacyBeanList);
        //设置隐私协议左右为书名号
        configBuilder.setPrivacyWithBookTitleMark(true);
        configBuilder.setPrivacyText(activity.getString( R.string.wyydbty), "");

        configBuilder.setPrivacyCheckboxHidden(false);

        //隐私协议是否居中
        configBuilder.setPrivacyTextCenterGravity(false);//设置为左对齐
        configBuilder.setPrivacyTextSize(12);

        configBuilder.setPrivacyTopOffsetY((int) (App.screen_height * 0.778f/ density));

        // Header container that spans the width and wraps its height. Its top margin is 9.7% of
        // screen height with no density division; for a 2340 high screen that is 226.
        ConstraintLayout constraintLayout = new ConstraintLayout(activity);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams( ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        layoutParams.topMargin = (int) (App.screen_height * 0.097f);
        constraintLayout.setLayoutParams(layoutParams);
        //自定义view的参数
        ConstraintLayout.LayoutParams adLayoutParams = new ConstraintLayout.LayoutParams(0, 0);
        adLayoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        adLayoutParams.rightToRight = ConstraintSet.PARENT_ID;
        adLayoutParams.topToTop = ConstraintSet.PARENT_ID;
        adLayoutParams.matchConstraintPercentWidth = 0.589f;
        adLayoutParams.dimensionRatio = "221:93";
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.bb_dl_logo2);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(adLayoutParams);
        constraintLayout.addView(imageView);
        configBuilder.addCustomView(constraintLayout, false, null);


        // Pins the switch button to the parent bottom with a left margin of 65% of screen width
        // and a bottom margin of 47.5% of screen height. For 1080 by 2340 these are 702 and 1111.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins((int)(App.screen_width * 0.65f),0,0,(int)(App.screen_height*0.475f));
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        TextView textView = new TextView(activity);
        textView.setText(activity.getString(R.string.change));
        int padding = (int) App.mContext.getResources().getDimension(R.dimen.s3);
        int padding14 = (int) App.mContext.getResources().getDimension(R.dimen.s14);
        textView.setPadding(padding14,padding,padding14,padding);
        textView.setTextSize(12);
        textView.setTextColor(App.mContext.getResources().getColor(R.color.c_000000));
        textView.setLayoutParams(layoutParams4);
        textView.setBackgroundResource(R.drawable.sp_change);
        // Tapping the button switches to phone-number login, using the context the SDK passes to
        // the callback.
        configBuilder.addCustomView(textView, false, new JVerifyUIClickCallback() {

            @Override
            public void onClicked(Context context, View view) {
                APPUtils.goPhoneLogin(context);
            }
        });
        return configBuilder.build();
    }

    /**
     * The singleton must exist before loginAuth, because jgLogin later checks it before opening
     * HomeActivity. The UI config is set first so the page that loginAuth shows uses this layout.
     */
    public static void gotoJgLoginPage(BaseActivity activity) {
        JGUtils.setInstance(new JGUtils());

        JGUtils.getInstance().activity = activity;
        JGUtils.setAuthPageShowing(false);
        JVerificationInterface.setCustomUIWithConfig(JGUtils.buildUIConfig(activity), null);
        JVerificationInterface.loginAuth(activity, false, new VerifyListener() {
            @Override
            public void onResult(int code, String token, String operator, JSONObject jsonObject) {
                LogUtil.e("onResult: code=" + code + ",operator=" + operator + ",jsonObject=" + jsonObject);
                String message = "operator=" + operator + ",code=" + code + " content=" + token;
                // Starting activities and finishing the caller run on the UI thread, since the SDK
                // result may arrive on another thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (code) {
                            case 6000:
                                LogUtil.e("onResult: loginSuccess");

                                // Skips jgLogin when APPUtils.isFastClick reports a call too soon
                                // after the previous one, so a repeated 6000 does not send a
                                // second login request.
                                if (!APPUtils.isFastClick()) {
                                    jgLogin(activity, token, null);
                                }
                                break;
                            case 6002:
                                break;
                            // Sends the user to phone login and finishes the activity that
                            // launched the auth page.
                            case 6001:
                                APPUtils.goPhoneLogin(activity);
                                activity.finish();
                                break;

                            default:
                                if (code != 6002) {
                                    LogUtil.e("onResult: loginError");
                                    LogUtil.dx("登录异常：" + message);
                                    APPUtils.goPhoneLogin(activity);
                                    activity.finish();
                                }
                        }
                    }
                });
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Event 2 posts MsgEvent 1002 on EventBus, events 6 and 7 track whether the page
                // is showing, and all other events are only logged.
                switch (cmd) {
                    case 2:
                        EventBus.getDefault().post(MsgEvent.obtain(1002));
                        break;
                    case 6:
                        JGUtils.setAuthPageShowing(true);
                        break;
                    case 7:
                        JGUtils.setAuthPageShowing(false);
                        break;
                    default:
                        LogUtil.i(String.format("极光的其他回调信息：code=%s,msg=%s", String.valueOf(cmd), msg));
                }

            }
        });
    }

    //极光登录
    public static void jgLogin(BaseActivity activity, String loginToken, LoginBean loginBean) {
        // A non-null loginBean supplies both type and token, and the loginToken argument is then
        // ignored. Otherwise the SDK token is sent with type "aurora".
        LoginBean bean = new LoginBean();
        if (loginBean != null) {
            bean.loginType = loginBean.loginType;
            bean.loginToken = loginBean.loginToken;
        } else {
            bean.loginToken = loginToken;
            bean.loginType = "aurora";
        }

        App.retrofit.create(DollService.class).login(bean.toMap()).enqueue(new Tcallback<BaseEntity<Data>>() {
            @Override
            public void onCallback(BaseEntity<Data> data, int ret) {
                // Only ret > 0 is handled. On failure nothing happens here, so the auth page stays
                // up and the singleton stays set.
                if (ret > 0) {
                    App.myAccount = new Account();
                    App.myAccount.data = data.data;
                    MMKV defaultMMKV = MMKV.defaultMMKV();
                    // The account is serialized with fastjson into the default MMKV store under
                    // "save_my_account_data".
                    defaultMMKV.encode("save_my_account_data", JSON.toJSONString(App.myAccount));


                    JVerificationInterface.dismissLoginAuthActivity();
                    if (JGUtils.getInstance() != null) {
                        HomeActivity.start(activity, false);
                        activity.finish();
                    }
                    // Cleared after the check so that a second success callback does not open
                    // HomeActivity again.
                    JGUtils.setInstance(null);
                }
            }
        });
    }
}
