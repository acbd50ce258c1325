/*
 * Describes one bound device and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in declaration order, and a Parcel
 * stores no field names. The two sequences must therefore keep the same order and types, or every
 * later field is read from the wrong bytes. CREATOR hands an incoming Parcel to that constructor.
 * The copy constructor copies only some fields and shares object references with its source, while
 * toString prints every field.
 */
package com.landalix.app.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public class BlueToothDeviceInfo implements Parcelable {
   public String deviceName;
   public String deviceId;
   public int typeId;
   public String icon;
   public String deviceIcon;
   public String typeName;
   public String wakeUpWord;
   public String userNick;
   public int volume;
   public String netGuideTip;
   public String netGuideImage;
   public String bluetoothPrefix;
   public int activate;
   public String board;
   public int intimate;
   public long createTime;
   public String skills;
   public String typeDescription;
   /**
    * voiceType and voice may be null; writeParcelable writes a null marker and readParcelable
    * returns null for it, so a missing voice survives a round trip.
    */
   @Nullable
   public VoiceVo voiceType;
   @Nullable
   public VoiceVo voice;
   /**
    * This is the platform BluetoothDevice, which is itself Parcelable, so it travels inside the
    * parcel with the other fields; the copy constructor shares the same instance.
    */
   public BluetoothDevice blueDevice;
   public String uuid;
   public int voltage;
   public String chatMode;
   public String curFirmVersion;
   public String newFirmVersion;
   public String newFirmDescribe;
   public int otaState;
   public int svipState;
   public long vipExpire;
   public long vipLeftTime;
   public String groupLabel;
   /**
    * 0:淘宝产品
    * 1:新版单品type改变的流程
   */
   public int enableChangeMode;
   public int isSelect;
   public String seriesName;
   public String seriesIcon;
   public int type;
   /**
    * Crosses the parcel as a single byte, 1 for true and 0 for false, and any non-zero byte reads
    * back as true.
    */
   public boolean online;
   public int addIntimate;
   public int togetherDay;
   @Nullable
   public DeviceChatLanguageVo chatLanguage;
   public @Nullable DeviceGreetingVo greeting;
   public int speakingSpeed;
   public String aiPersona;
   public int aiPersonaType;
   /**
    * dialogFigure and homePageFigure carry no nullness annotation but also go through
    * writeParcelable, so a null value round-trips as null.
    */
   public DeviceDialogFigureVo dialogFigure;
   public int speakLimitNum;
   public int speakNum;
   @Nullable
   public RespTerenaData terenaSerialDto;
   public String avatar;
   public String rare;
   public String snCode;
   public long bindTime;
   @Nullable
   public List<RoleListEntity> roleList;
   /**
    * 设备费用情况：1-免费，2-收费，3-已失效
    */
   public int feeType;
   public String seriesId;
   public String confWifiImg;
   public String netConfUrl;
   public String wifiAP;
   //online-在线模式,offline-离线模式,both-双模
   public String netMode;
   //是否支持AI离线识别1-支持,0-不支持
   public String supportNet;
   public HomePageFigure homePageFigure;

   //成长日记
   public String growthDiaryName;
   public String growthDiaryUrl;

   /**
    * Prints every field in declaration order, with nested objects using their own toString. The
    * last two strings appear without the quotes that the other strings get.
    */
   @Override
   public String toString() {
      return "BlueToothDeviceInfo{" +
              "deviceName='" + deviceName + '\'' +
              ", deviceId='" + deviceId + '\'' +
              ", typeId=" + typeId +
              ", icon='" + icon + '\'' +
              ", deviceIcon='" + deviceIcon + '\'' +
              ", typeName='" + typeName + '\'' +
              ", wakeUpWord='" + wakeUpWord + '\'' +
              ", userNick='" + userNick + '\'' +
              ", volume=" + volume +
              ", netGuideTip='" + netGuideTip + '\'' +
              ", netGuideImage='" + netGuideImage + '\'' +
              ", bluetoothPrefix='" + bluetoothPrefix + '\'' +
              ", activate=" + activate +
              ", board='" + board + '\'' +
              ", intimate=" + intimate +
              ", createTime=" + createTime +
              ", skills='" + skills + '\'' +
              ", typeDescription='" + typeDescription + '\'' +
              ", voiceType=" + voiceType +
              ", voice=" + voice +
              ", blueDevice=" + blueDevice +
              ", uuid='" + uuid + '\'' +
              ", voltage=" + voltage +
              ", chatMode='" + chatMode + '\'' +
              ", curFirmVersion='" + curFirmVersion + '\'' +
              ", newFirmVersion='" + newFirmVersion + '\'' +
              ", newFirmDescribe='" + newFirmDescribe + '\'' +
              ", otaState=" + otaState +
              ", svipState=" + svipState +
              ", vipExpire=" + vipExpire +
              ", vipLeftTime=" + vipLeftTime +
              ", groupLabel='" + groupLabel + '\'' +
              ", enableChangeMode=" + enableChangeMode +
              ", isSelect=" + isSelect +
              ", seriesName='" + seriesName + '\'' +
              ", seriesIcon='" + seriesIcon + '\'' +
              ", type=" + type +
              ", online=" + online +
              ", addIntimate=" + addIntimate +
              ", togetherDay=" + togetherDay +
              ", chatLanguage=" + chatLanguage +
              ", greeting=" + greeting +
              ", speakingSpeed=" + speakingSpeed +
              ", aiPersona='" + aiPersona + '\'' +
              ", aiPersonaType=" + aiPersonaType +
              ", dialogFigure=" + dialogFigure +
              ", speakLimitNum=" + speakLimitNum +
              ", speakNum=" + speakNum +
              ", terenaSerialDto=" + terenaSerialDto +
              ", avatar='" + avatar + '\'' +
              ", rare='" + rare + '\'' +
              ", snCode='" + snCode + '\'' +
              ", bindTime=" + bindTime +
              ", roleList=" + roleList +
              ", feeType=" + feeType +
              ", seriesId='" + seriesId + '\'' +
              ", confWifiImg='" + confWifiImg + '\'' +
              ", netConfUrl='" + netConfUrl + '\'' +
              ", wifiAP='" + wifiAP + '\'' +
              ", netMode='" + netMode + '\'' +
              ", supportNet='" + supportNet + '\'' +
              ", homePageFigure=" + homePageFigure +
              ", growthDiaryName=" + growthDiaryName +
              ", growthDiaryUrl=" + growthDiaryUrl +
              '}';
   }

   public BlueToothDeviceInfo() {
   }

   /**
    * 0 tells the framework that the written contents hold no file descriptors.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // This sequence is the wire format: each write must line up with the matching read in the
      // Parcel constructor and use the same kind of call. For example, writeInt for typeId pairs
      // with readInt, and writeLong for createTime pairs with readLong.
      dest.writeString(this.deviceName);
      dest.writeString(this.deviceId);
      dest.writeInt(this.typeId);
      dest.writeString(this.icon);
      dest.writeString(this.deviceIcon);
      dest.writeString(this.typeName);
      dest.writeString(this.wakeUpWord);
      dest.writeString(this.userNick);
      dest.writeInt(this.volume);
      dest.writeString(this.netGuideTip);
      dest.writeString(this.netGuideImage);
      dest.writeString(this.bluetoothPrefix);
      dest.writeInt(this.activate);
      dest.writeString(this.board);
      dest.writeInt(this.intimate);
      dest.writeLong(this.createTime);
      dest.writeString(this.skills);
      dest.writeString(this.typeDescription);
      // flags is passed on so that nested Parcelables write under the same flags as this object.
      dest.writeParcelable(this.voiceType, flags);
      dest.writeParcelable(this.voice, flags);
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
      dest.writeInt(this.isSelect);
      dest.writeString(this.seriesName);
      dest.writeString(this.seriesIcon);
      dest.writeInt(this.type);
      // Parcel has no boolean write here, so the flag goes out as one byte.
      dest.writeByte(this.online ? (byte) 1 : (byte) 0);
      dest.writeInt(this.addIntimate);
      dest.writeInt(this.togetherDay);
      dest.writeParcelable(this.chatLanguage, flags);
      dest.writeParcelable(this.greeting, flags);
      dest.writeInt(this.speakingSpeed);
      dest.writeString(this.aiPersona);
      dest.writeInt(this.aiPersonaType);
      dest.writeParcelable(this.dialogFigure, flags);
      dest.writeInt(this.speakLimitNum);
      dest.writeInt(this.speakNum);
      dest.writeParcelable(this.terenaSerialDto, flags);
      dest.writeString(this.avatar);
      dest.writeString(this.rare);
      dest.writeString(this.snCode);
      dest.writeLong(this.bindTime);
      // Writes a count followed by each element's own writeToParcel output; a null list is written
      // as a negative count that createTypedArrayList turns back into null.
      dest.writeTypedList(this.roleList);
      dest.writeInt(this.feeType);
      dest.writeString(this.seriesId);
      dest.writeString(this.confWifiImg);
      dest.writeString(this.netConfUrl);
      dest.writeString(this.wifiAP);
      dest.writeString(netMode);
      dest.writeString(supportNet);
      dest.writeParcelable(this.homePageFigure, flags);

      // These are the last two writes, so a new field should be added at the same position here
      // and in the Parcel constructor to keep both sides aligned.
      dest.writeString(growthDiaryName);
      dest.writeString(growthDiaryUrl);
   }

   /**
    * Copies a subset of fields only. deviceIcon, wakeUpWord, userNick, isSelect, seriesName,
    * seriesIcon, addIntimate, togetherDay, chatLanguage, greeting, aiPersona, aiPersonaType,
    * dialogFigure, speakLimitNum, speakNum, terenaSerialDto, avatar and rare keep their defaults
    * of null or 0.
    */
   public BlueToothDeviceInfo(BlueToothDeviceInfo bo) {
      this.deviceName = bo.deviceName;
      this.deviceId = bo.deviceId;
      this.typeId = bo.typeId;
      this.icon = bo.icon;
      this.typeName = bo.typeName;
      this.volume = bo.volume;
      this.netGuideTip = bo.netGuideTip;
      this.netGuideImage = bo.netGuideImage;
      this.bluetoothPrefix = bo.bluetoothPrefix;
      this.activate = bo.activate;
      this.board = bo.board;
      this.intimate = bo.intimate;
      this.createTime = bo.createTime;
      this.skills = bo.skills;
      this.typeDescription = bo.typeDescription;
      // Object fields such as voiceType, voice, blueDevice, roleList and homePageFigure are
      // assigned by reference. Changing, for example, the contents of roleList through one
      // instance therefore shows in the other.
      this.voiceType = bo.voiceType;
      this.voice = bo.voice;
      this.blueDevice = bo.blueDevice;
      this.uuid = bo.uuid;
      this.voltage = bo.voltage;
      this.chatMode = bo.chatMode;
      this.curFirmVersion = bo.curFirmVersion;
      this.newFirmVersion = bo.newFirmVersion;
      this.newFirmDescribe = bo.newFirmDescribe;
      this.otaState = bo.otaState;
      this.svipState = bo.svipState;
      this.vipExpire = bo.vipExpire;
      this.vipLeftTime = bo.vipLeftTime;
      this.groupLabel = bo.groupLabel;
      this.enableChangeMode = bo.enableChangeMode;
      this.type = bo.type;
      this.speakingSpeed = bo.speakingSpeed;
      this.online = bo.online;
      this.snCode = bo.snCode;
      this.bindTime = bo.bindTime;
      this.roleList = bo.roleList;
      this.feeType = bo.feeType;
      this.confWifiImg = bo.confWifiImg;
      this.seriesId = bo.seriesId;
      this.netConfUrl = bo.netConfUrl;
      this.wifiAP = bo.wifiAP;
      this.netMode = bo.netMode;
      this.supportNet = bo.supportNet;
      this.homePageFigure = bo.homePageFigure;
      this.growthDiaryName = bo.growthDiaryName;
      this.growthDiaryUrl = bo.growthDiaryUrl;
   }

   /**
    * Fields are taken positionally, so this read order must match writeToParcel exactly, including
    * the nested objects and the list.
    */
   public BlueToothDeviceInfo(Parcel in) {
      this.deviceName = in.readString();
      this.deviceId = in.readString();
      this.typeId = in.readInt();
      this.icon = in.readString();
      this.deviceIcon = in.readString();
      this.typeName = in.readString();
      this.wakeUpWord = in.readString();
      this.userNick = in.readString();
      this.volume = in.readInt();
      this.netGuideTip = in.readString();
      this.netGuideImage = in.readString();
      this.bluetoothPrefix = in.readString();
      this.activate = in.readInt();
      this.board = in.readString();
      this.intimate = in.readInt();
      this.createTime = in.readLong();
      this.skills = in.readString();
      this.typeDescription = in.readString();
      // Each nested read passes that class's loader so the class named in the parcel can be
      // resolved; where null was written, null comes back.
      this.voiceType = in.readParcelable(VoiceVo.class.getClassLoader());
      this.voice = in.readParcelable(VoiceVo.class.getClassLoader());
      this.blueDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
      this.uuid = in.readString();
      this.voltage = in.readInt();
      this.chatMode = in.readString();
      this.curFirmVersion = in.readString();
      this.newFirmVersion = in.readString();
      this.newFirmDescribe = in.readString();
      this.otaState = in.readInt();
      this.svipState = in.readInt();
      this.vipExpire = in.readLong();
      this.vipLeftTime = in.readLong();
      this.groupLabel = in.readString();
      this.enableChangeMode = in.readInt();
      this.isSelect = in.readInt();
      this.seriesName = in.readString();
      this.seriesIcon = in.readString();
      this.type = in.readInt();
      // Reverses the byte encoding of online: 0 gives false, and anything else gives true.
      this.online = in.readByte() != 0;
      this.addIntimate = in.readInt();
      this.togetherDay = in.readInt();
      this.chatLanguage = in.readParcelable(DeviceChatLanguageVo.class.getClassLoader());
      this.greeting = in.readParcelable(DeviceGreetingVo.class.getClassLoader());
      this.speakingSpeed = in.readInt();
      this.aiPersona = in.readString();
      this.aiPersonaType = in.readInt();
      this.dialogFigure = in.readParcelable(DeviceDialogFigureVo.class.getClassLoader());
      this.speakLimitNum = in.readInt();
      this.speakNum = in.readInt();
      this.terenaSerialDto = in.readParcelable(RespTerenaData.class.getClassLoader());
      this.avatar = in.readString();
      this.rare = in.readString();
      this.snCode = in.readString();
      this.bindTime = in.readLong();
      // Rebuilds the list with RoleListEntity.CREATOR; the returned list is a new ArrayList, not
      // the sender's instance.
      this.roleList = in.createTypedArrayList(RoleListEntity.CREATOR);
      this.feeType = in.readInt();
      this.seriesId = in.readString();
      this.confWifiImg = in.readString();
      this.netConfUrl = in.readString();
      this.wifiAP = in.readString();
      this.netMode = in.readString();
      this.supportNet = in.readString();
      this.homePageFigure = in.readParcelable(HomePageFigure.class.getClassLoader());

      this.growthDiaryName = in.readString();
      this.growthDiaryUrl = in.readString();
   }

   /**
    * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
    * lets Parcel build typed BlueToothDeviceInfo arrays.
    */
   public static final Creator<BlueToothDeviceInfo> CREATOR = new Creator<BlueToothDeviceInfo>() {
      @Override
      public BlueToothDeviceInfo createFromParcel(Parcel source) {
         return new BlueToothDeviceInfo(source);
      }

      @Override
      public BlueToothDeviceInfo[] newArray(int size) {
         return new BlueToothDeviceInfo[size];
      }
   };
}
