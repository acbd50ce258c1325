/*
 * Serializable membership card summary. The top fields hold the current card's status, type, end
 * time, name and trial flag, and cardList holds the cards on offer.
 */
package com.landalix.app.bean;

import java.io.Serializable;
import java.util.List;

public class VipItemListEntity implements Serializable {

    public int status ;//	0 未开通,1正常
    public int cardType ;//0课程体验 ，1VIP体验，2正式会员
    public long endTime ;//	结束时间
    public String cardName ;//课程卡名称(没有则传null)
    public int canTrial ;//是否可以体验  0不可以 1可以

    public List<CardListItem> cardList;

    public static class CardListItem implements Serializable{
        public String cardName ;//显示名称
        public String description ;//介绍
        public String detailImg ;//示意图，一张一张的
        public int cardType ;//0课程体验 ，1VIP体验，2正式会员
        public String price;
        public double originalPrice;
        public String productId;
        /**
         * A plain per-item boolean; nothing in this class ties it to other items or keeps only one
         * card selected.
         */
        public boolean select;
    }
}
