/*
 * Carries one record with its name, rarity, effect flag, card id, avatar and sticker state between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * twelve fields in the same order, which differs from the order they are declared in, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.landalix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RespTerenaData implements Parcelable {


    /**
     * serialId : 10080804
     * serialName : test
     * nameRare : name_rare_1
     * effect: 0
     */

    public String serialId;
    public String serialName;
    public String nameRare;
    public int effect;//是否展示特效：1特效0无特效
    public int hideFlag;
    /**
     * nfcCardId : 143456
     */
    public String nfcCardId;
    /**
     * avatar : avatar_core1
     */

    public boolean isGenuine = true;   //是否正版：true：是，false:否
    /**
     * The defaults for isGenuine and title run in both constructors, but the Parcel constructor
     * then overwrites them with parcel values. An unparcelled object therefore has whatever was
     * written, including a null title if it was null when written.
     */
    public String title = "";
    public String avatar;
    public String deviId;

    @Nullable
    public String icon;  // 数据 影响移除
    public boolean isPaste;// 是否已贴贴纸

    public RespTerenaData() {
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // This write sequence must match the read sequence in the Parcel constructor field for
        // field. Moving or adding a write without the same change there shifts every later field,
        // so for example deviId would be read into the wrong slot.
        parcel.writeInt(effect);
        parcel.writeInt(hideFlag);
        parcel.writeString(icon);
        parcel.writeString(serialId);
        parcel.writeString(nfcCardId);
        parcel.writeString(serialName);
        parcel.writeString(title);
        parcel.writeString(avatar);
        parcel.writeString(nameRare);
        parcel.writeByte(isGenuine ? (byte) 1 : (byte) 0);
        parcel.writeByte(isPaste ? (byte) 1 : (byte) 0);
        parcel.writeString(deviId);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<RespTerenaData> CREATOR = new Creator<RespTerenaData>() {
        public RespTerenaData createFromParcel(Parcel source) {

            return new RespTerenaData(source);
        }

        public RespTerenaData[] newArray(int size) {
            return new RespTerenaData[size];
        }
    };

    public RespTerenaData(Parcel parcel) {
        effect = parcel.readInt();
        hideFlag = parcel.readInt();
        icon = parcel.readString();
        serialId = parcel.readString();
        nfcCardId = parcel.readString();
        serialName = parcel.readString();
        title = parcel.readString();
        avatar = parcel.readString();
        nameRare = parcel.readString();
        isGenuine = parcel.readByte() !=0;
        isPaste = parcel.readByte() != 0;
        deviId = parcel.readString();
    }

}
