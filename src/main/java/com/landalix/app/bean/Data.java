/*
 * Holds the signed-in account's session and profile values, a few top-level flags, and a nested
 * SwitchData of server-driven switches and texts. Because Data, SwitchData and CoinImgVo are all
 * Serializable, the whole tree can be stored or passed as one object. Callers mostly read and
 * write the public fields directly; the accessors only wrap a few of them.
 */
package com.landalix.app.bean;

import java.io.Serializable;

public class Data implements Serializable {
    public boolean virtualDevice;

    public String token;
    public String userId;

    public String userNick;
    public String userAvatar;
    public String phone;
    public String sessionId;

    /**
     * Starts true, so a fresh instance uses the new stream unless something sets it false.
     */
    public boolean useNewStream = true;

    /**
     * Starts as an empty instance, so a new Data can read switch fields without a null check; a
     * later assignment may still set it to null.
     */
    public SwitchData switchData = new SwitchData();
    public String amount;
    public boolean vipSwitch; //aiChat、 vipPageConfig
    public boolean aiChatSwitch; //aiChat中旧有逻辑

    public long registerTime;
    public long currentTime;
    /**
     * deviceId and groupLabel start as empty strings rather than null, so string calls on a fresh
     * instance do not throw.
     */
    public String deviceId = "";
    public String groupLabel = "";

    public VersionInfo appVersionVo;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    public void setNick(String nick){
        this.userNick = nick;
    }

    public void setUserAvatar(String userAvatar){
        this.userAvatar = userAvatar;
    }

    public String getUserAvatar(){
        return userAvatar;
    }

    /**
     * Writes userId despite the underscore name; getUser_id reads the same field back.
     */
    public void setUser_id(String id){
        this.userId = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNick(){
        return userNick;
    }

    public String getUser_id() {
        return userId;
    }

    public Object getPhone() {
        return phone;
    }

    public static class SwitchData implements Serializable {
        public boolean customerService;
        public int zfbType = 0;
        public String miniName;

        public int popFoldWechat;
        public int wechatPay;
        public String mchId;
        public String payAppId;

        public boolean userAppLock; //新手专区是否开启
        public int firstPopFoldWechat; //首次支付折叠展示微信
        //0：自动勾选余额支付  1：自动勾选微信支付
        @Deprecated
        public int defaultSelectedPayType;
        public String wechatRuleUrl;
        public String addressVersion;
        public String discountsDesc;
        public boolean discountsPay;

        public String sensitiveWordVersion;

        public boolean audit;

        /**
         * Starts non-null so the coin image fields can be read before any server values arrive.
         */
        public CoinImgVo coinImgVo = new CoinImgVo();

        public String guaranteedWinRuleDesc;
        public String guaranteedWinAlias;
        public String guaranteedWinTipText;

        public String clawGrabAlias;

        //首页连签次数
        public int consecutiveCount;
        //签到奖励历史红点
        public int keepTipNum;

        public static class CoinImgVo implements Serializable {
            public String coinImg;
            public String roomCoinImg;
        }

        public boolean youngPop; //是否开启青少年模式弹窗 【视频弹窗旁观，小黄车下单是否需要青少年模式、余额的展示】

        public boolean needHideNickSwitch; //是否需要开启昵称首页隐藏 弹窗
    }
}
