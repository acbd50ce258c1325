/*
 * Serializable version record: a version string, its description and an int forceUpdate flag.
 */
package com.landalix.app.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    public String description;
    public int forceUpdate;
    public String version;
}
