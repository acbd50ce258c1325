/*
 * Carries a list of greeting strings and an int frequency, and implements Parcelable so Android
 * can pass it between components. The Parcel constructor reads the list first and then the int,
 * matching the write order in writeToParcel.
 */
package com.landalix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class DeviceGreetingVo implements Parcelable {
    /**
     * 问候语列表
     */
    public List<String> greetingList;
    /**
     * 间隔时间
     */
    public int frequency;

    public DeviceGreetingVo(Parcel in) {
        // createStringArrayList rebuilds the list written by writeStringList; a null list comes
        // back as null.
        greetingList = in.createStringArrayList();
        frequency = in.readInt();
    }

    public static final Creator<DeviceGreetingVo> CREATOR = new Creator<DeviceGreetingVo>() {
        @Override
        public DeviceGreetingVo createFromParcel(Parcel in) {
            return new DeviceGreetingVo(in);
        }

        @Override
        public DeviceGreetingVo[] newArray(int size) {
            return new DeviceGreetingVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeStringList(greetingList);
        // Written after the list, so the constructor must read it second.
        dest.writeInt(frequency);
    }
}
