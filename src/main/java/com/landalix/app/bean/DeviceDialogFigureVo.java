/*
 * Describes a device's dialog figures: idle, listening and speaking images plus a list of
 * background images, each tied to a start and end time. Both the outer class and DeviceBgImgVo are
 * Parcelable; the outer class writes its three strings and then the typed list, and its Parcel
 * constructor reads them back in the same order using DeviceBgImgVo.CREATOR for each element.
 */
package com.landalix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeviceDialogFigureVo implements Parcelable {
    /**
     * 待机形象
     */
    public String idle;
    /**
     * 听话形象
     */
    public String listen;
    /**
     * 讲话形象
     */
    public String speak;
    /**
     * 多背景形象
     */
    public List<DeviceBgImgVo> bgImgList;

    public DeviceDialogFigureVo(Parcel in) {
        idle = in.readString();
        listen = in.readString();
        speak = in.readString();
        // Uses DeviceBgImgVo.CREATOR to rebuild each list element; writeTypedList stores a null
        // list as length -1, which createTypedArrayList reads back as null.
        bgImgList = in.createTypedArrayList(DeviceBgImgVo.CREATOR);
    }

    public static final Creator<DeviceDialogFigureVo> CREATOR = new Creator<DeviceDialogFigureVo>() {
        @Override
        public DeviceDialogFigureVo createFromParcel(Parcel in) {
            return new DeviceDialogFigureVo(in);
        }

        @Override
        public DeviceDialogFigureVo[] newArray(int size) {
            return new DeviceDialogFigureVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idle);
        dest.writeString(listen);
        dest.writeString(speak);
        // Must stay last and match createTypedArrayList in the Parcel constructor, or the stream
        // is read misaligned.
        dest.writeTypedList(bgImgList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class DeviceBgImgVo implements Parcelable{
        /**
         * 开始时间
         */
        public String startTime;
        /**
         * 结束时间
         */
        public String endTime;
        /**
         * 时间段对应的背景
         */
        public String img;

        /**
         * Reads startTime, endTime, then img, the order writeToParcel uses below.
         */
        public DeviceBgImgVo(Parcel in) {
            startTime = in.readString();
            endTime = in.readString();
            img = in.readString();
        }

        public static final Creator<DeviceBgImgVo> CREATOR = new Creator<DeviceBgImgVo>() {
            @Override
            public DeviceBgImgVo createFromParcel(Parcel in) {
                return new DeviceBgImgVo(in);
            }

            @Override
            public DeviceBgImgVo[] newArray(int size) {
                return new DeviceBgImgVo[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(img);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
