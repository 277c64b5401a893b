// Stand-in for Aliyun one-click login's AuthUIConfig (vendor SDK, not served by any registry):
// the look of the auth page, set through its Builder. The stand-in never shows the auth page; the
// values are only kept (by setter name) in the config.
package com.mobile.auth.gatewayauth;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AuthUIConfig {

    private final Map<String, List<Object>> values;

    private AuthUIConfig(Builder builder) {
        values = Collections.unmodifiableMap(new LinkedHashMap<>(builder.values));
    }

    @Override
    public String toString() {
        return "AuthUIConfig" + values;
    }

    public static class Builder {

        private final Map<String, List<Object>> values = new LinkedHashMap<>();

        /**
         * Each setter only stores its arguments as a list under its own name, and a later call
         * with the same name replaces the earlier one. The Aliyun SDK's builder instead sets typed
         * fields that the auth page reads back through getters; here nothing but toString ever
         * reads the stored values.
         */
        private Builder put(String name, Object... args) {
            values.put(name, Arrays.asList(args));
            return this;
        }

        public Builder setStatusBarColor(int color) {
            return put("statusBarColor", color);
        }

        public Builder setLightColor(boolean lightColor) {
            return put("lightColor", lightColor);
        }

        public Builder setNavHidden(boolean hidden) {
            return put("navHidden", hidden);
        }

        public Builder setLogoHidden(boolean hidden) {
            return put("logoHidden", hidden);
        }

        public Builder setSloganText(String text) {
            return put("sloganText", text);
        }

        public Builder setSloganTextColor(int color) {
            return put("sloganTextColor", color);
        }

        public Builder setSloganOffsetY(int offsetY) {
            return put("sloganOffsetY", offsetY);
        }

        public Builder setSloganTextSizeDp(int sizeDp) {
            return put("sloganTextSizeDp", sizeDp);
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return put("numFieldOffsetY", offsetY);
        }

        public Builder setNumberSizeDp(int sizeDp) {
            return put("numberSizeDp", sizeDp);
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return put("logBtnOffsetY", offsetY);
        }

        public Builder setLogBtnText(String text) {
            return put("logBtnText", text);
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return put("logBtnBackgroundPath", path);
        }

        public Builder setLogBtnTextSizeDp(int sizeDp) {
            return put("logBtnTextSizeDp", sizeDp);
        }

        public Builder setLogBtnHeight(int height) {
            return put("logBtnHeight", height);
        }

        public Builder setLogBtnMarginLeftAndRight(int margin) {
            return put("logBtnMarginLeftAndRight", margin);
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return put("switchAccHidden", hidden);
        }

        public Builder setPrivacyOffsetY_B(int offsetY) {
            return put("privacyOffsetY_B", offsetY);
        }

        public Builder setPrivacyMargin(int margin) {
            return put("privacyMargin", margin);
        }

        public Builder setPrivacyTextSize(int size) {
            return put("privacyTextSize", size);
        }

        public Builder setPrivacyOperatorIndex(int index) {
            return put("privacyOperatorIndex", index);
        }

        public Builder setPrivacyBefore(String text) {
            return put("privacyBefore", text);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", name, url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("appPrivacyTwo", name, url);
        }

        public Builder setAppPrivacyThree(String name, String url) {
            return put("appPrivacyThree", name, url);
        }

        public Builder setProtocolGravity(int gravity) {
            return put("protocolGravity", gravity);
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return put("appPrivacyColor", baseColor, protocolColor);
        }

        public Builder setProtocolAction(String action) {
            return put("protocolAction", action);
        }

        public Builder setPrivacyOneColor(int color) {
            return put("privacyOneColor", color);
        }

        public Builder setPrivacyTwoColor(int color) {
            return put("privacyTwoColor", color);
        }

        public Builder setPrivacyThreeColor(int color) {
            return put("privacyThreeColor", color);
        }

        public Builder setPrivacyOperatorColor(int color) {
            return put("privacyOperatorColor", color);
        }

        public Builder setPrivacyConectTexts(String[] texts) {
            return put("privacyConectTexts", (Object) texts);
        }

        public Builder setCheckedImgPath(String path) {
            return put("checkedImgPath", path);
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            return put("logBtnToastHidden", hidden);
        }

        public Builder setWebViewStatusBarColor(int color) {
            return put("webViewStatusBarColor", color);
        }

        public Builder setBottomNavColor(int color) {
            return put("bottomNavColor", color);
        }

        public Builder setWebNavTextSizeDp(int sizeDp) {
            return put("webNavTextSizeDp", sizeDp);
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return put("authPageActIn", enterAnim, exitAnim);
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return put("authPageActOut", enterAnim, exitAnim);
        }

        public Builder setProtocolShakePath(String path) {
            return put("protocolShakePath", path);
        }

        public Builder setPageBackgroundPath(String path) {
            return put("pageBackgroundPath", path);
        }

        public Builder setScreenOrientation(int orientation) {
            return put("screenOrientation", orientation);
        }

        public Builder setPrivacyAlertIsNeedShow(boolean show) {
            return put("privacyAlertIsNeedShow", show);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
