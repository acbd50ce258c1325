/*
 * Serializable record that ties a serial code to its device, user, phone, type name, icon,
 * network-config URL and Wi-Fi field.
 */
package com.landalix.app.bean;

import java.io.Serializable;

public class SnInfoEntity implements Serializable {

    public String deviceId;
    public String icon;
    public String netConfUrl;
    public String phone;
    public String snCode;
    public String typeName;
    public String userId;
    public String wifiAP;

}
