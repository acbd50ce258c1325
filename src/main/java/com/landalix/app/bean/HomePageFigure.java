/*
 * Describes a home page figure: image, background, figure archive and device id. It is Parcelable,
 * writing and reading the four strings in the same fixed order, and offers an empty constructor
 * for building one field by field.
 */
package com.landalix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class HomePageFigure implements Parcelable {
    public String figureImg;
    public String bgImg;
    public String figureZip; //首页形象的压缩包
    public String deviceId;

    /**
     * Leaves every field null for callers to fill.
     */
    public HomePageFigure() {
    }

    /**
     * Reads figureImg, bgImg, figureZip, then deviceId, matching writeToParcel; changing one order
     * without the other swaps values.
     */
    public HomePageFigure(Parcel in) {
        figureImg = in.readString();
        bgImg = in.readString();
        figureZip = in.readString();
        deviceId = in.readString();
    }

    public static final Creator<HomePageFigure> CREATOR = new Creator<HomePageFigure>() {
        @Override
        public HomePageFigure createFromParcel(Parcel in) {
            return new HomePageFigure(in);
        }

        @Override
        public HomePageFigure[] newArray(int size) {
            return new HomePageFigure[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // Gives a readable dump; a null field prints as 'null' inside the quotes, e.g.
        // figureImg='null'.
        return "HomePageFigure{" +
                "figureImg='" + figureImg + '\'' +
                ", bgImg='" + bgImg + '\'' +
                ", figureZip='" + figureZip + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(figureImg);
        dest.writeString(bgImg);
        dest.writeString(figureZip);
        dest.writeString(deviceId);
    }
}
