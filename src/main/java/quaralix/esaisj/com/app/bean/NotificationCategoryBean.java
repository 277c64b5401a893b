package quaralix.esaisj.com.app.bean;

/**
 * The device's push subscription parameters (AliMessageBean's payload), handed to
 * AliMessageContract.View.onDeviceMessagePushParam; no caller reads a member of it.
 */
public class NotificationCategoryBean {
}
