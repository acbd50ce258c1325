/*
 * Describes one selectable role and passes it between Android components as a Parcelable. Its
 * fields are id, name, tag, icon, description, an in-use flag and a UI selection flag. toString
 * prints every field. writeToParcel and the Parcel constructor process the seven fields in
 * declaration order, and CREATOR rebuilds instances through that constructor.
 */
package com.landalix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class RoleListEntity implements Parcelable {

    @Override
    public String toString() {
        return "RoleListEntity{" +
                "roleId=" + roleId +
                ", roleName='" + roleName + '\'' +
                ", roleTag='" + roleTag + '\'' +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                ", inUsing=" + inUsing +
                ", select=" + select +
                '}';
    }

    public int roleId;
    public String roleName;

    public String roleTag;//格式为“罗小黑，集勤劳与善良于一身”

    public String icon;
    public String description;

    public int inUsing;//是否为当前主角

    public boolean select;

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.roleId);
        dest.writeString(this.roleName);
        dest.writeString(this.roleTag);
        dest.writeString(this.icon);
        dest.writeString(this.description);
        dest.writeInt(this.inUsing);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the only constructor, so a call to new RoleListEntity() without an argument does not
     * compile.
     */
    public RoleListEntity(Parcel in) {
        this.roleId = in.readInt();
        this.roleName = in.readString();
        this.roleTag = in.readString();
        this.icon = in.readString();
        this.description = in.readString();
        this.inUsing = in.readInt();
        this.select = in.readByte() != 0;
    }

    public static final Creator<RoleListEntity> CREATOR = new Creator<RoleListEntity>() {
        @Override
        public RoleListEntity createFromParcel(Parcel source) {
            return new RoleListEntity(source);
        }

        @Override
        public RoleListEntity[] newArray(int size) {
            return new RoleListEntity[size];
        }
    };
}
