package com.landalix.app.bean;

import java.io.Serializable;

/**
 * Uses the same status, cardType and cardName codes as VipItemListEntity, so keep both in step.
 */
public class UserCardEntity implements Serializable {
    public int status ;//	0 未开通,1正常
    public int cardType ;//0课程体验 ，1VIP体验，2正式会员
    public long endTime ;//	结束时间
    public String cardName ;//课程卡名称(没有则传null)
    public int courseCardFree ;//0,代表正式会员，1，课程体验会员
    public int canTrial ;//是否可以体验 ，正整数，免费会员返回0，其余会员返回1
    public int canTrialClassNum;//当前体验次数剩余 canTrial==1 才用赋值 0,表示可以体验 七天内的 缦时空灵/彩虹芳华 ,表示包含除缦时空灵/彩虹芳华 课程不让用
}
