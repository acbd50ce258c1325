/*
 * Pairs a connection kind (WIFI, LOCAL or BLUETOOTH) with a check status (Wait, Success or Fail)
 * and display text.
 */
package com.landalix.app.bean;

import java.io.Serializable;

public class EnvEntity implements Serializable {
    public enum EnvType {
        WIFI,LOCAL,BLUETOOTH
    }

    public enum STATUS {
        Wait,Success,Fail
    }

    public EnvType envType = EnvType.WIFI;
    public STATUS status = STATUS.Wait;

    public String text;

    /**
     * Overwrites both defaults, so a null argument leaves the field null instead of WIFI or Wait.
     */
    public EnvEntity(EnvType envType,STATUS status,String text){
        this.envType =envType;
        this.status = status;
        this.text = text;
    }
}
