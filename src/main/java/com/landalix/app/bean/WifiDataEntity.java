/*
 * Serializable Wi-Fi scan entry. The three-argument constructor derives frequencyType from the
 * frequency, while the four-argument one stores whatever type it is given.
 */
package com.landalix.app.bean;

import java.io.Serializable;

public class WifiDataEntity implements Serializable {
    public int frequency;//频率(MHz)
    public String SSID;
    public int level;
    public int frequencyType = 0;

    public WifiDataEntity() {
    }

    public WifiDataEntity(String SSID, int frequency, int level, int frequencyType) {
        this.SSID = SSID;
        this.frequency = frequency;
        this.level = level;
        this.frequencyType = frequencyType;
    }

    public WifiDataEntity(String SSID, int frequency, int level) {
        this.SSID = SSID;
        this.frequency = frequency;
        this.level = level;
        // Derived here from frequency, e.g. 2437 MHz gives 1.
        this.frequencyType = getFrequencyType(frequency);
    }

    // 1 = 2.4GHz band, 2 = 5GHz band, 0 = other
    private int getFrequencyType(int frequency) {
        if (frequency >= 2400 && frequency < 2500) {
            return 1;
        }
        // Anything outside 5000–5999 MHz falls to 0 here. For example, 5180 passes both checks and
        // returns 2, while 6000 or 4900 returns 0.
        if (frequency < 5000 || frequency >= 6000) {
            return 0;
        }
        return 2;
    }
}
