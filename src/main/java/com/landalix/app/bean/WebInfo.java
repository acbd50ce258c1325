/*
 * Plain holder of app, device, session and layout values, plus payment, channel and switch
 * settings.
 */
package com.landalix.app.bean;

public class WebInfo {
    public String nationShort;
    public String appName;
    public String version;
    public String platform;
    public String imei;
    public String lang;
    public String userId;
    public String sessionId;
    public int statusHeight;
    public int newSeckill;
    public int headHeight;
    public boolean aiChatSwitch;
    /**
     * Starts at 99 rather than 0 unless it is assigned.
     */
    public int wechatType = 99;
    /**
     * alipay 支付宝
     * wx 微信
     */
    public String defaultPayType;
    /**
     * 注册渠道
     */
    public String downFrom;
    /**
     * 支付方式
     */
    public int payMethod;
}
