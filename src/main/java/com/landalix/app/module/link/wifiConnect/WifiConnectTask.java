/*
 * Declares an empty abstract class with no fields, methods or task logic.
 */
package com.landalix.app.module.link.wifiConnect;

public abstract class WifiConnectTask {
}
