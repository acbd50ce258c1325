/*
 * Parcelable device record passed between Android components. writeToParcel flattens the fields in
 * a fixed order, and CREATOR rebuilds the object through the Parcel constructor, which reads them
 * back in that same order.
 */
package com.landalix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncMemDevicesEntity implements Parcelable {

    public String deviceId;
    public String deviceName;
    public String endDate;
    public String icon;
    public boolean recentUse;
    public String startDate;
    public boolean select;
    public int trial;
    public String typeName;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as deviceId, deviceName, endDate, startDate, trial, typeName, icon,
        // recentUse, select, which is not their declaration order. The Parcel constructor must
        // read in exactly this sequence, or every later field comes back shifted.
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.endDate);
        dest.writeString(this.startDate);
        dest.writeInt(this.trial);
        dest.writeString(this.typeName);
        dest.writeString(this.icon);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.recentUse ? (byte) 1 : (byte) 0);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public SyncMemDevicesEntity() {
    }

    public SyncMemDevicesEntity(Parcel in) {
        this.deviceId = in.readString();
        this.deviceName = in.readString();
        this.endDate = in.readString();
        this.startDate = in.readString();
        this.trial = in.readInt();
        this.typeName = in.readString();
        this.icon = in.readString();
        this.recentUse = in.readByte() != 0;
        this.select = in.readByte() != 0;
    }

    public static final Creator<SyncMemDevicesEntity> CREATOR = new Creator<SyncMemDevicesEntity>() {
        @Override
        public SyncMemDevicesEntity createFromParcel(Parcel source) {
            return new SyncMemDevicesEntity(source);
        }

        @Override
        public SyncMemDevicesEntity[] newArray(int size) {
            return new SyncMemDevicesEntity[size];
        }
    };
}
