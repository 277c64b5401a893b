package quaralix.esaisj.com.app.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification settings of the app.
 */
public class NotificationUtils {

    /**
     * The app's notification channels; empty before Android O or when none exist.
     */
    public static List<NotificationChannel> getNotificationChannelList(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ArrayList<>();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager == null ? new ArrayList<>() : manager.getNotificationChannels();
    }
}
