/*
 * Plain holder for nine public string fields describing a payment order and its signed request
 * values, with no logic.
 */
package com.landalix.app.bean;

public class PayEntity {

    public  String appid;
    public  String partnerId;
    public  String prepayId;
    public  String packageVal;
    public  String nonceStr;
    public  String timestamp;
    public  String sign;
    public  String orderNo;
    public  String money;
}
