/*
 * Parcelable voice choice holding an id, a language and display names. CREATOR rebuilds it through
 * the Parcel constructor, which reads the fields in the order writeToParcel writes them.
 */
package com.landalix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class VoiceVo implements Parcelable {
    public String voiceId;
    public String language;
    public String voiceName;
    public String langName;

    @Override
    public int describeContents() {
        return 0;
    }

    public VoiceVo() {
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // language is written before voiceId, unlike the declaration order. The Parcel constructor
        // reads in exactly this order, so the writes and the reads must change together or the
        // values swap.
        dest.writeString(language);
        dest.writeString(voiceId);
        dest.writeString(voiceName);
        dest.writeString(langName);
    }

    public VoiceVo(Parcel in) {
        this.language = in.readString();
        this.voiceId = in.readString();
        this.voiceName = in.readString();
        this.langName = in.readString();

    }

    public static final Creator<VoiceVo> CREATOR = new Creator<VoiceVo>() {
        @Override
        public VoiceVo createFromParcel(Parcel source) {
            return new VoiceVo(source);
        }

        @Override
        public VoiceVo[] newArray(int size) {
            return new VoiceVo[size];
        }
    };
}
