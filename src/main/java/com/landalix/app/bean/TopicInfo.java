/*
 * Serializable topic entry tied to a device, with an id and an int sortOrder.
 */
package com.landalix.app.bean;

import java.io.Serializable;

public class TopicInfo implements Serializable {
    public String deviceId;

    public String id;

    public int sortOrder;

    public String topic;
}
