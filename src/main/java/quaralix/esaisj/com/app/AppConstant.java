/*
 * Groups shared string constants: keys for first-time and tip flags and a phone number, the Bugly
 * app id, the Aliyun EMAS app key and push user type, and Aliyun analytics event and property
 * names.
 */
package quaralix.esaisj.com.app;

public  class AppConstant {

    public static final String PHONE_NUMBER = "phone_number";
    public static final String FIRST_TIME_MINE = "first_time_mine_new";
    public static final String UUID_FIRST_RECORD = "uuid_first_record";
    public static final String FIRST_PIC_TIP = "first_pic_tips";
    public static final String FIRST_INTO_PIC_TIP = "first_into_pic_tips";
    /**
     * These three keys are the short digit strings "0", "1" and "2", so any other key used
     * alongside them must not reuse those values.
     */
    public static final String FIRST_TIME_LOGIN = "0";
    public static final String FIRST_TIP_SEARCH = "1";
    public static final String SHOW_LEAD_RECORD_TIPS = "2";

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    public static final String ALIYUN_EMAS_APP_KEY = "YOUR_ALIYUN_EMAS_APP_KEY";

    public static final String ALIYUN_ANALYTICS_NOTIFICATION_CHANNEL_EVENT = "notification_channel";
    public static final String ALIYUN_ANALYTICS_NOTIFICATION_ENABLE_EVENT = "notification_status";
    public static final String ALIYUN_ANALYTICS_NOTIFICATION_ENABLE_PROPERTIES = "status";

    /**
     * Held as the string "2", not an int, so compare it as text.
     */
    public static final String ALIYUN_EMAS_PUSH_USER_TYPE = "2";

}
