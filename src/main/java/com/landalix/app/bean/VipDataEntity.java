/*
 * Serializable bundle of membership data: a list of levels with prices and third-party product
 * ids, a list of benefit entries, and optional picture settings. Each nested class is Serializable
 * too, so the whole bundle serializes together.
 */
package com.landalix.app.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class VipDataEntity implements Serializable {
    public List<VipListInfoVo> vipList;
    public List<PowerInfoVo> powerList;
    /**
     * Marked nullable, so readers check for null before touching its picture fields.
     */
    @Nullable
    public VipConfigPic vipConfigPic;

    public static class VipListInfoVo implements Serializable{
        public int vipLevel;
        public String vipName;
        public String description;
        public long duration;
        public String icon;
        public int priceType;
        public String thirdProductId;
        public String price;//价格
    }

    public static class PowerInfoVo implements Serializable{
        public String name;
        public String icon;
        public String desc;
    }

     public static class VipConfigPic implements Serializable{
        public String memberCenterPic;
        public String memberChargePic;
        public String memberForeverPic;
    }
}
