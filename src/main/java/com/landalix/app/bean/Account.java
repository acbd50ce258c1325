/*
 * Holds a server response (code, msg, data) plus static helpers that answer questions about the
 * signed-in user by reading the shared App.myAccount. Each static helper reads App.myAccount,
 * either directly or through getPayType, only after checking that it and its data exist. Otherwise
 * it returns a fixed fallback such as false, "", null, "0", 1 or PayType.All, so callers may use
 * it before login. Payment helpers derive their answers from data.switchData.wechatPay and
 * data.switchData.zfbType, where a value above -1 marks that channel as enabled.
 */
package com.landalix.app.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.landalix.app.base.App;

import java.io.Serializable;

public class Account implements Serializable {
   public int code;
   public String msg;
   public Data data;

   /**
    * Constant order matters: isAtLeast compares ordinals, which gives Wx 0, Zfb 1, All 2 and None
    * 3.
    */
   public enum PayType {
      Wx,
      Zfb,
      /**
       * 均可以
       */
      All,
      /**
       * 均不可以
       */
      None
   }

   public PayType payType = PayType.All;

   /**
    * Uses the server-supplied payAppId only when it is non-empty; with no account, no data, or a
    * null or empty id, it returns the built-in constant.
    */
   public static String getAppId() {
      if (App.myAccount != null && App.myAccount.data != null && !TextUtils.isEmpty(App.myAccount.data.switchData.payAppId)) {
         return App.myAccount.data.switchData.payAppId;
      }
      return "YOUR_PAY_APP_ID";
   }

   public static boolean isUseNewStream() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.useNewStream;
      }
      return false;
   }

   public static PayType getPayType() {
      // Starts from All so that a missing account reports All. Otherwise, both channels above -1
      // give All, only wechatPay gives Wx, only zfbType gives Zfb, and neither gives None.
      // Example: wechatPay 0 with zfbType -1 yields Wx.
      PayType payType = PayType.All;
      if (App.myAccount != null && App.myAccount.data != null) {
         Data.SwitchData switchData = App.myAccount.data.switchData;
         if (switchData.wechatPay > -1) {
            if (switchData.zfbType > -1) {
               payType = PayType.All;
            } else {
               payType = PayType.Wx;
            }
         } else if (switchData.zfbType > -1) {
            payType = PayType.Zfb;
         } else {
            payType = PayType.None;
         }
      }
      return payType;
   }

   public static boolean isAtLeast(@NonNull PayType type) {
      // Compares by declaration order, not by channel overlap. Example: a current type of Zfb (1)
      // checked against Wx (0) gives 1 >= 0, which is true; Wx checked against Zfb gives 0 >= 1,
      // which is false.
      return getPayType().compareTo(type) >= 0;
   }

   /**
    * 得到渠道的微信支付类型
    */
   public static int payWxType() {
      // Maps wechatPay to a code: 1 gives 2, 2 gives 3, and 4 gives 41. Any other value, including
      // 0 and 3, and a missing account all give 1.
      if (App.myAccount != null && App.myAccount.data != null) {
         if (App.myAccount.data.switchData.wechatPay == 1) {
            return 2;
         } else if (App.myAccount.data.switchData.wechatPay == 2) {
            return 3;
         } else if (App.myAccount.data.switchData.wechatPay == 4) {
            return 41;
         }
      }
      return 1;
   }

   public static int payAliType() {
      if (App.myAccount != null && App.myAccount.data != null) {
         // Only zfbType 0 gives 0; every other value, -1 included, gives 28, while a missing
         // account gives 0.
         if (App.myAccount.data.switchData.zfbType == 0) {
            return 0;
         } else {
            return 28;
         }
      }
      return 0;
   }

   /**
    * The three wechatPay checks use different thresholds: open means above -1, other means above
    * 0, and H5 means exactly 1. Example: 0 is open but neither other nor H5; 2 is open and other
    * but not H5.
    */
   public static boolean payWxOpen() {
      return App.myAccount != null && App.myAccount.data != null && App.myAccount.data.switchData.wechatPay > -1;
   }

   public static boolean payWxOther() {
      return App.myAccount != null && App.myAccount.data != null && App.myAccount.data.switchData.wechatPay > 0;
   }

   public static boolean payWxH5() {
      return App.myAccount != null && App.myAccount.data != null && App.myAccount.data.switchData.wechatPay == 1;
   }

   public static boolean payDiscountOpen() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.switchData.discountsPay;
      }
      return false;
   }

   public static boolean curVipOpen() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.vipSwitch;
      }
      return false;
   }

   public static boolean curAiSwitch() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.aiChatSwitch;
      }
      return false;
   }

   /**
    * Returns data.amount as stored text, which may be null; the literal "0" is returned only when
    * there is no account.
    */
   public static String getMyCoin() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.amount;
      }
      return "0";
   }

   public Account() {
   }

   public int getCode() {
      return code;
   }

   public String getMsg() {
      return msg;
   }

   public Data getData() {
      return data;
   }

   public void setCode(int code) {
      this.code = code;
   }

   public void setMsg(String msg) {
      this.msg = msg;
   }

   public void setData(Data data) {
      this.data = data;
   }

   public static String curNick() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.userNick;
      }
      return "";
   }

   /**
    * Unlike curNick and curUid, this method and curSid fall back to null rather than "", so
    * callers must null-check.
    */
   public static String curAvatar() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.userAvatar;
      }
      return null;
   }

   public static String curUid() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.userId;
      }
      return "";
   }

   public static String curGroupLabel() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.groupLabel;
      }
      return "";
   }

   public static String curSid() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.sessionId;
      }
      return null;
   }

   public static String curdeviceId() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.deviceId;
      }
      return "";
   }

   public static Boolean curVirtualDevice() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.virtualDevice;
      }
      return false;
   }

   /**
    * True when there is no account, no data, or a null or empty sessionId, so an empty string from
    * curSid also counts as invalid.
    */
   public static boolean isSidInvalid() {
      return App.myAccount == null || App.myAccount.data == null || TextUtils.isEmpty(App.myAccount.data.sessionId);
   }

   public static boolean isYouthOpen() {
      if (App.myAccount != null && App.myAccount.data != null) {
         return App.myAccount.data.switchData.userAppLock;
      }
      return false;
   }
}
