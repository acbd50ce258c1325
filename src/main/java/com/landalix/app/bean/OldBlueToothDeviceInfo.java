/*
 * Holds one device's profile, including identity, type, battery, firmware and OTA state, VIP data
 * and the paired BluetoothDevice, and moves it between Android components as a Parcelable. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, and the
 * framework rebuilds instances through CREATOR. The copy constructor and toBlueToothDeviceInfo
 * copy the same set of fields, one into a new OldBlueToothDeviceInfo and the other into a
 * BlueToothDeviceInfo. Object fields such as voiceType and blueDevice are shared by reference, not
 * duplicated.
 */
package com.landalix.app.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class OldBlueToothDeviceInfo implements Parcelable {
    public String deviceName;
    public String deviceId;//001wawa000043 小佳单个场景写死  入参
    public int typeId;//玩偶类型  0小佳  1炎黄  2兔兔
    public String icon;//图片
    public String typeName;//设备类型名称
    public int volume;//设备音量
    public boolean online;//判断在线或离线
    public String netGuideTip;//设备联网指引，对应服务器type表，key=NETGUIDETIP_001
    public String netGuideImage;//设备联网指引，对应服务器type表，key=NETGUIDEIMAGE_001
    public String bluetoothPrefix;//设备匹配固定值
    public int activate;//设备是否激活,1激活 0没激活
    public String board;//是否上板 0-未上板 1-上板
    public int intimate;//默认亲密度
    public long createTime;//联网创建时间，时间戳
    public String skills;//设备技能
    public String typeDescription;//设备 简介
    public VoiceVo voiceType;//音色设置
    public BluetoothDevice blueDevice;

    public String uuid; //蓝牙

    public int voltage;//电量，满电4200，空电3300,低于设定的最高电量阈值2,时需电量充电 可根据自身配置适当增加数值，此电量只当前端没有电量传时展示使用

    public String chatMode;//会话模式，//FREE_MODE_V1：自由模式、CUSTOM_MODE_V1：定制模式 或 NORMAL_MODE_V1 标准模式  MINI_CUSTOM_MODE：定制模式迷你，ADVANCE_CUSTOM_MODE定制模式旗舰

    public String curFirmVersion;//firmVersion,固件版本

    public String newFirmVersion;//newFirmVersion,最新固件版本
    public String newFirmDescribe;//newFirmDescribe，固件版本更新描述

    public int otaState;//OTA状态 0默认 1待升级 2升级中 3升级失败 重试无反馈变2 30s重发 重发3次后改待升级

    public int svipState;//svipState,是否svip设备，1是，0否

    public long vipExpire;//vipExpire, VIP失效时间，时间戳

    public long vipLeftTime;//vipLeftTime， VIP剩余时间（秒）

    public String groupLabel;//groupLabel, 群标签

    public int enableChangeMode;//enableChangeMode,是否启用蓝牙切换功能，0为不启用，1为启用

    public int togetherDay;//陪伴天数

    public String snCode;  //sn码

    public int feeType;//安全守护开启标识 0.免费 1收费 -2状态异常


    public int isSelect;  //1 被选中

    public String seriesName;  //相性名称 免费

    public String seriesIcon;

    public int type;  //九代标识

    public int isSpeakLimit;  //是否禁言

    /**
     * Copies 32 fields from in. togetherDay, isSelect, seriesName, seriesIcon, type and
     * isSpeakLimit are not copied and stay 0 or null. The copy and in share the same VoiceVo and
     * BluetoothDevice instances, so a change made to a shared object through one is visible
     * through the other. A null argument throws a NullPointerException on the first field read.
     */
    public OldBlueToothDeviceInfo(OldBlueToothDeviceInfo in) {
        this.deviceName = in.deviceName;
        this.deviceId = in.deviceId;
        this.typeId = in.typeId;
        this.icon = in.icon;
        this.typeName = in.typeName;
        this.volume = in.volume;
        this.online = in.online;
        this.netGuideTip = in.netGuideTip;
        this.netGuideImage = in.netGuideImage;
        this.bluetoothPrefix = in.bluetoothPrefix;
        this.activate = in.activate;
        this.board = in.board;
        this.intimate = in.intimate;
        this.createTime = in.createTime;
        this.skills = in.skills;
        this.typeDescription = in.typeDescription;
        this.voiceType = in.voiceType;
        this.blueDevice = in.blueDevice;
        this.uuid = in.uuid;
        this.voltage = in.voltage;
        this.chatMode = in.chatMode;
        this.curFirmVersion = in.curFirmVersion;
        this.newFirmVersion = in.newFirmVersion;
        this.newFirmDescribe = in.newFirmDescribe;
        this.otaState = in.otaState;
        this.svipState = in.svipState;
        this.vipExpire = in.vipExpire;
        this.vipLeftTime = in.vipLeftTime;
        this.groupLabel = in.groupLabel;
        this.enableChangeMode = in.enableChangeMode;
        this.snCode = in.snCode;
        this.feeType = in.feeType;
    }



    // 新兼容 组合兼容 新增字段可以没有 可以修改和移除，关联字段必须有，否则影响判断
    public BlueToothDeviceInfo toBlueToothDeviceInfo(){
        // Assigns the same 32 fields as the copy constructor, in the same order. A field added to
        // only one of the two paths makes the two conversions disagree.
        BlueToothDeviceInfo newDevice = new BlueToothDeviceInfo();
        newDevice.deviceName = this.deviceName;
        newDevice.deviceId = this.deviceId;
        newDevice.typeId = this.typeId;
        newDevice.icon = this.icon;
        newDevice.typeName = this.typeName;
        newDevice.volume = this.volume;
        newDevice.online = this.online;
        newDevice.netGuideTip = this.netGuideTip;
        newDevice.netGuideImage = this.netGuideImage;
        newDevice.bluetoothPrefix = this.bluetoothPrefix;
        newDevice.activate = this.activate;
        newDevice.board = this.board;
        newDevice.intimate = this.intimate;
        newDevice.createTime = this.createTime;
        newDevice.skills = this.skills;
        newDevice.typeDescription = this.typeDescription;
        newDevice.voiceType = this.voiceType;
        newDevice.blueDevice = this.blueDevice;
        newDevice.uuid = this.uuid;
        newDevice.voltage = this.voltage;
        newDevice.chatMode = this.chatMode;
        newDevice.curFirmVersion = this.curFirmVersion;
        newDevice.newFirmVersion = this.newFirmVersion;
        newDevice.newFirmDescribe = this.newFirmDescribe;
        newDevice.otaState = this.otaState;
        newDevice.svipState = this.svipState;
        newDevice.vipExpire = this.vipExpire;
        newDevice.vipLeftTime = this.vipLeftTime;
        newDevice.groupLabel = this.groupLabel;
        newDevice.enableChangeMode = this.enableChangeMode;
        newDevice.snCode = this.snCode;
        newDevice.feeType = this.feeType;

        return newDevice;
    }

    /**
     * Returning 0 declares that the parcelled data holds no file descriptors, which matches the
     * fields written below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: the Parcel constructor must read the same types in the
     * same sequence. For that reason snCode and feeType, written last here, are also read last
     * there, even though they are declared earlier. Adding a field to only one of the two methods
     * shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceId);
        dest.writeInt(this.typeId);
        dest.writeString(this.icon);
        dest.writeString(this.typeName);
        dest.writeInt(this.volume);
        // Parcel has no boolean write here, so online goes out as one byte, 1 or 0, and the reader
        // turns any non-zero byte back into true.
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeString(this.netGuideTip);
        dest.writeString(this.netGuideImage);
        dest.writeString(this.bluetoothPrefix);
        dest.writeInt(this.activate);
        dest.writeString(this.board);
        dest.writeInt(this.intimate);
        dest.writeLong(this.createTime);
        dest.writeString(this.skills);
        dest.writeString(this.typeDescription);
        // writeParcelable requires VoiceVo and BluetoothDevice to be Parcelable. On the reading
        // side both come back as new objects built from the parcel, not as the original
        // references.
        dest.writeParcelable(this.voiceType, flags);
        dest.writeParcelable(this.blueDevice, flags);
        dest.writeString(this.uuid);
        dest.writeInt(this.voltage);
        dest.writeString(this.chatMode);
        dest.writeString(this.curFirmVersion);
        dest.writeString(this.newFirmVersion);
        dest.writeString(this.newFirmDescribe);
        dest.writeInt(this.otaState);
        dest.writeInt(this.svipState);
        dest.writeLong(this.vipExpire);
        dest.writeLong(this.vipLeftTime);
        dest.writeString(this.groupLabel);
        dest.writeInt(this.enableChangeMode);
        dest.writeInt(this.togetherDay);
        dest.writeInt(this.isSelect);
        dest.writeString(this.seriesName);
        dest.writeString(this.seriesIcon);
        dest.writeInt(this.type);
        dest.writeInt(this.isSpeakLimit);
        dest.writeString(this.snCode);
        dest.writeInt(this.feeType);
    }

    public OldBlueToothDeviceInfo(Parcel in) {
        this.deviceName = in.readString();
        this.deviceId = in.readString();
        this.typeId = in.readInt();
        this.icon = in.readString();
        this.typeName = in.readString();
        this.volume = in.readInt();
        this.online = in.readByte() != 0;
        this.netGuideTip = in.readString();
        this.netGuideImage = in.readString();
        this.bluetoothPrefix = in.readString();
        this.activate = in.readInt();
        this.board = in.readString();
        this.intimate = in.readInt();
        this.createTime = in.readLong();
        this.skills = in.readString();
        this.typeDescription = in.readString();
        this.voiceType = in.readParcelable(VoiceVo.class.getClassLoader());
        // readParcelable returns null when null was written, so voiceType and blueDevice come back
        // null if they were null before parcelling.
        this.blueDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.uuid = in.readString();
        this.voltage = in.readInt();
        this.chatMode = in.readString() ;
        this.curFirmVersion = in.readString();
        this.newFirmVersion = in.readString();
        this.newFirmDescribe = in.readString();
        this.otaState = in.readInt();
        this.svipState = in.readInt();
        this.vipExpire = in.readLong();
        this.vipLeftTime = in.readLong();
        this.groupLabel = in.readString() ;
        this.enableChangeMode = in.readInt();
        this.togetherDay = in.readInt();
        this.isSelect = in.readInt();
        this.seriesName = in.readString();
        this.seriesIcon = in.readString();
        this.type = in.readInt();
        this.isSpeakLimit = in.readInt();
        this.snCode = in.readString();
        this.feeType = in.readInt();
    }

    /**
     * Android looks up a public static field named CREATOR to unparcel this type. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Parcelable.Creator<OldBlueToothDeviceInfo> CREATOR = new Parcelable.Creator<OldBlueToothDeviceInfo>() {
        @Override
        public OldBlueToothDeviceInfo createFromParcel(Parcel source) {
            return new OldBlueToothDeviceInfo(source);
        }

        @Override
        public OldBlueToothDeviceInfo[] newArray(int size) {
            return new OldBlueToothDeviceInfo[size];
        }
    };
}
