/*
 * Reports custom analytics events through the Alibaba mobile analytics default tracker, plus two
 * once-per-day reports on notification state. Every report goes through the four-argument
 * sendCustomEvent, which the shorter overloads call with zero duration and no page. The daily
 * reports keep a boolean flag in preferences under a key made from the event name and today's
 * date. The flag defaults to true, and it is set to false only after sending has finished, so a
 * later call on the same day returns early.
 */
package quaralix.esaisj.com.app.utils;

import android.app.NotificationChannel;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANServiceProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.com.app.common.QbApp;

/**
 * 阿里自定义事件上报
 */
public class AliyunAnalyticsUtil {

    /**
     * 自定义事件上报
     *
     * @param eventLabel 事件标签/名称
     */
    public static void sendCustomEvent(String eventLabel) {
        // Zero duration and a null page mean the builder gets neither value.
        sendCustomEvent(eventLabel, 0, null, null);
    }

    /**
     * 自定义事件上报
     *
     * @param eventLabel 事件标签/名称
     * @param properties 事件属性
     */
    public static void sendCustomEvent(String eventLabel, Map<String, String> properties) {
        sendCustomEvent(eventLabel, 0, null, properties);
    }

    /**
     * 自定义事件上报
     *
     * @param eventLabel    事件标签/名称
     * @param durationOnEvent 事件持续时间，毫秒为单位
     * @param eventPage     事件页面
     * @param properties    事件属性
     */
    public static void sendCustomEvent(String eventLabel, long durationOnEvent, String eventPage, Map<String, String> properties) {
        if (TextUtils.isEmpty(eventLabel)) {
            // A null or empty label fails here with NullPointerException, before any builder is
            // created.
            throw new NullPointerException("eventLabel is not null");
        }

        MANHitBuilders.MANCustomHitBuilder customHitBuilder = new MANHitBuilders.MANCustomHitBuilder(eventLabel);

        // Zero or a negative duration leaves the duration unset instead of sending a meaningless
        // value.
        if (durationOnEvent > 0) {
            customHitBuilder.setDurationOnEvent(durationOnEvent);
        }

        if (!TextUtils.isEmpty(eventPage)) {
            customHitBuilder.setEventPage(eventPage);
        }

        if (properties != null) {
            customHitBuilder.setProperties(properties);
        }

        MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(customHitBuilder.build());
    }

    /**
     * 每天上报一次
     * 上报通知开关状态
     *
     * @param context 上下文
     */
    public static void statisticsNotificationStatus(Context context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date());
        // The date suffix uses the default time zone, so the key changes at local midnight and the
        // first call each new day passes the check below.
        String key = "notification_status" + date;
        boolean notificationStatus = PreferencesHelper.getBoolean(QbApp.getContext(), key, true);
        if (!notificationStatus) {
            return;
        }
        boolean appNotificationEnable = NotificationManagerCompat.from(QbApp.getContext()).areNotificationsEnabled();
        Map<String, String> params = new HashMap<String, String>() {{
            put("status", appNotificationEnable ? "1" : "0");
        }};

        // Status is "1" when notifications are enabled for the whole app and "0" otherwise.
        sendCustomEvent("notification_status", params);

        // This is written after the send, so an exception thrown by sendCustomEvent leaves the
        // flag unset and the report is tried again on the next call that day.
        PreferencesHelper.putBoolean(QbApp.getContext(), key, false);
    }

    /**
     * 每天上报一次
     * 上报通知渠道状态
     *
     * @param context 上下文
     */
    public static void statisticsNotificationChannel(Context context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date());
        String key = "notification_channel" + date;
        boolean notificationChannel = PreferencesHelper.getBoolean(QbApp.getContext(), key, true);
        if (!notificationChannel) {
            return;
        }

        boolean appNotificationEnable = NotificationManagerCompat.from(QbApp.getContext()).areNotificationsEnabled();
        List<NotificationChannel> channels = NotificationUtils.getNotificationChannelList(context);
        // With no channels the method returns without clearing the flag, so later calls that day
        // try again.
        if (channels == null || channels.isEmpty()) {
            return;
        }

        // Sends one event per channel, and each event repeats the same app-wide status and device
        // brand.
        for (NotificationChannel channel : channels) {
            Uri soundUri = channel.getSound();
            // A channel with no sound is reported as an empty string, not as null.
            String sound = ((soundUri != null) ? soundUri.toString() : "");

            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand)) {
                brand = brand.toUpperCase();
            }

            // These copies are final so the anonymous map initializer below can capture them,
            // because brand is reassigned above.
            String finalSound = sound;
            String finalBrand = brand;
            sendCustomEvent("notification_channel", new HashMap<String, String>() {{
                put("id", channel.getId());
                put("importance", (channel.getImportance()) + "");
                put("sound", finalSound);
                put("status", appNotificationEnable ? "1" : "0");
                put("brand", finalBrand);
            }});
        }

        PreferencesHelper.putBoolean(QbApp.getContext(), key, false);
    }
}
