// Stand-in for JiGuang JVerification's sign-in page look: the stand-in signs in without a page, so the builder keeps none of it.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.List;

public class JVerifyUIConfig {

    private JVerifyUIConfig() {
    }

    /** Takes the settings of the carrier sign-in page; the stand-in shows no page and drops them. */
    public static class Builder {

        public Builder setStatusBarHidden(boolean hidden) { return this; }
        public Builder setVirtualButtonColor(int color) { return this; }
        public Builder setStatusBarDarkMode(boolean dark) { return this; }
        public Builder setStatusBarTransparent(boolean transparent) { return this; }
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setNavReturnBtnHidden(boolean hidden) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumberTextBold(boolean bold) { return this; }
        public Builder setNumFieldOffsetX(int x) { return this; }
        public Builder setNumberFieldOffsetBottomY(int y) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnTextBold(boolean bold) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }
        public Builder setPrivacyCheckboxSize(int size) { return this; }
        public Builder setPrivacyCheckboxInCenter(boolean center) { return this; }
        public Builder enablePrivacyCheckDialog(boolean enable) { return this; }
        public Builder enableHintToast(boolean enable, Toast toast) { return this; }
        public Builder setPrivacyCheckDialogTitleTextSize(int size) { return this; }
        public Builder setPrivacyCheckDialogContentTextGravity(int gravity) { return this; }
        public Builder setPrivacyCheckDialogContentTextSize(int size) { return this; }
        public Builder setPrivacyCheckDialogContentTextPaddingL(int padding) { return this; }
        public Builder setPrivacyCheckDialogContentTextPaddingR(int padding) { return this; }
        public Builder setprivacyCheckDialogGravity(int gravity) { return this; }
        public Builder setPrivacyCheckDialogWidth(int width) { return this; }
        public Builder setPrivacyCheckDialogLogBtnImgPath(String path) { return this; }
        public Builder setPrivacyCheckDialoglogBtnTextColor(int color) { return this; }
        public Builder setPrivacyCheckDialogTitleText(String text) { return this; }
        public Builder setPrivacyCheckDialogLogBtnText(String text) { return this; }
        public Builder setPrivacyCheckDialogLogBtnWidth(int width) { return this; }
        public Builder setPrivacyCheckDialogLogBtnHeight(int height) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setPrivacyOffsetX(int x) { return this; }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> list) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean mark) { return this; }
        public Builder setPrivacyText(String before, String after) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean hidden) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean center) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyTopOffsetY(int y) { return this; }
        /**
         * Neither the view nor the callback is kept, so the callback is never run. JVerification
         * adds the view to its sign-in page and calls the callback when the view is clicked.
         */
        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
