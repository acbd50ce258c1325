/*
 * Serializable child profile: its owner's userId, name, avatar, birth month and age, timestamps
 * kept as strings, two independent selection flags, and openChat and saveChat switches.
 */
package com.landalix.app.bean;

import java.io.Serializable;

public class ChildProfileList implements Serializable {
    public long id;
    public boolean select;
    public String userId;
    public String childName;
    public String childAvatar;
    public String birthMonth;
    public boolean isSelect;
    public String childAge;
    public String createTime;
    public String updateTime;
    public boolean openChat;
    public boolean saveChat;
}
