package quaralix.esaisj.com.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the install-referrer record that Huawei's app market keeps for this package. Null when the
 * market is absent or has no record.
 */
public class HuaweiADSUtil {
    private static final Uri PROVIDER = Uri.parse("content://com.huawei.appmarket.commondata/item/5");

    public static String getADSInfo(Context context, String packageName) {
        try (Cursor cursor = context.getContentResolver().query(PROVIDER, null, null, new String[]{packageName}, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > 0) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no market provider on this device
        }
        return null;
    }
}
