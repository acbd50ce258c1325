/*
 * Plain holder of activation flags, a phone number and a trial device id that may be null.
 */
package com.landalix.app.bean;

import androidx.annotation.Nullable;

public class SimpleInfo {
    public boolean activate;

    public int activateStatus;

    public String phone;

    @Nullable
    public String trialDeviceId;
}
