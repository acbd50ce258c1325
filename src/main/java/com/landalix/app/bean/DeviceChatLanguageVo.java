/*
 * Carries one chat language, a code and a display name, and implements Parcelable so Android can
 * pass it between components by writing and reading the two strings in a fixed order.
 */
package com.landalix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DeviceChatLanguageVo implements Parcelable {

    /**
     * 语言code
     */
    public String language;
    /**
     * 语言名称
     */
    public String langName;

    /**
     * Reads language, then langName, the same order writeToParcel writes them; changing one order
     * without the other swaps the two values.
     */
    public DeviceChatLanguageVo(Parcel in) {
        language = in.readString();
        langName = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DeviceChatLanguageVo> CREATOR = new Creator<DeviceChatLanguageVo>() {
        @Override
        public DeviceChatLanguageVo createFromParcel(Parcel in) {
            return new DeviceChatLanguageVo(in);
        }

        @Override
        public DeviceChatLanguageVo[] newArray(int size) {
            return new DeviceChatLanguageVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(language);
        dest.writeString(langName);
    }
}
