/*
 * Builds login and device report parameters from app-wide state and push service values, then
 * flattens them into a string map. The constructor fills every field at creation, so values
 * reflect that moment; toMap then copies each non-null public field under its field name.
 */
package com.landalix.app.bean;

import com.landalix.app.R;
import com.landalix.app.base.App;
import com.landalix.app.util.APPUtils;
import com.dorsavik.push.MixPushManager;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 上报设备详细信息 参数实体类
 */
public class LoginBean {

    //登录类型
    public String loginType = "sysToken";
    //接入商标识
    public String channelName = "";
    //"登录正对应的设备的凭证"
    public String channelToken = "";
    //用户凭证
    public String loginToken;
    //设备
    public String imei;

    public String requestId;
    //APP代码标识
    public String appname;
    //当前apk版本，app内请求传递
    public String version;
    //运行平台(android和ios)，app内请求传给服务器
    public String platform;
    //手机系统版本,app内请求传递;
    public String system;

    /**
     * Sets loginToken only when App.myAccount and its data are both non-null; otherwise it stays
     * null and toMap leaves it out.
     */
    public LoginBean() {
        if (App.myAccount != null) {
            if (App.myAccount.data != null) {
                loginToken = App.myAccount.data.getToken();
            }
        }
        imei = MyConstants.IMEI;
        // Joins the current milliseconds with an underscore to the result of
        // APPUtils.getRandomCharAndNumr(2).
        requestId = System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2);
        appname = App.mContext.getString(R.string.my_app_name);
        version = App.curVersion;
        platform = App.platForm;
        system = App.system;
        channelName = MixPushManager.getInstance().getPushType();
        channelToken = MixPushManager.getInstance().getPushToken();
    }

    //only non-null public fields are put into the map
    public HashMap<String, String> toMap() {
        HashMap<String, String> map;
        // getFields returns public fields only, including inherited public ones.
        Field[] fields = getClass().getFields();
        map = new HashMap<>();
        try {
            for (Field f : fields) {
                Object obj = f.get(this);
                if (f.get(this) != null) {
                    // Stores obj.toString(), e.g. loginType maps to "sysToken".
                    map.put(f.getName(), obj.toString());
                }
            }
        } catch (Exception e) {
            // Any failure is printed and the map built so far is returned.
            e.printStackTrace();
        }
        return map;
    }
}
