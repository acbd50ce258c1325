/*
 * Serializable customer service contacts: onlinePhone, email and wxPublicId, all plain strings.
 */
package com.landalix.app.bean;

import java.io.Serializable;

public class CustServiceInfo implements Serializable {
   public String onlinePhone;
   public String email;
   public String wxPublicId;
}
