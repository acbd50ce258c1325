/*
 * Holds a goods item's genuine-copy details: doll and hide flags, SN code, Bluetooth address, an
 * optional home page figure, optional LegalCopyVo details and an optional role list.
 */
package com.landalix.app.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class GenuineInfo implements Serializable {

    public boolean putDoll = false; //是否放娃娃
    public int hideFlag; //0 未开启   1 已开启
    public boolean legalCopy; //货品是否有授权

    public String snCode; //sn号
    /**
     * Starts empty rather than null.
     */
    public String bluetooth = "";//mac地址

    @Nullable
    public HomePageFigure homePageFigure; //首页形象和背景图片

    /**
     * Nullable; its own hideFlag is separate from the outer hideFlag, so the two can differ.
     */
    @Nullable
    public LegalCopyVo legalCopyVo;

    public static class LegalCopyVo implements Serializable {
        public String deviceId; //货品id
        public String name; //商品昵称
        public String avatar; //币头像
        public String title; //商品标题

        public int exchangeFlag; //是否支持兑换 0:不支持 1:支持
        public int hideFlag; //是否开启故事屋 0:未开启 1:已开启
        public String taleId;
        public String nameRare;
        public String hiddenAvatarImage;
        public String hiddenBaseImage; //故事屋形象图片
        public String desc;
        public String showImage; //首页形象图片
    }

    /**
     * Nullable, so callers must check it before iterating.
     */
    @Nullable
    public List<RoleListEntity> roleList;
}
