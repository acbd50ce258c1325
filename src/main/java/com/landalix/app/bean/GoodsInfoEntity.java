/*
 * Carries the latest coin price as a double.
 */
package com.landalix.app.bean;

public class GoodsInfoEntity {

    //在货品详情里，最新的币价
    public double price;

}
