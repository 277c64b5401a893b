/*
 * Inserts a new entry into MediaStore's external images collection, then writes the bitmap into it
 * as a JPEG at quality 100. It returns false when the insert gives no URI, the stream can't be
 * opened, compression fails or anything throws.
 */
package quaralix.esaisj.com.app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * Saves a bitmap into the phone's picture gallery.
 */
public class PhotoUtils {

    /** True when the picture was written to the gallery. */
    public static boolean saveToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // The name comes from the current milliseconds, for example IMG_<millis>.jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            // The stream is closed after compress returns, whatever the result.
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            return false;
        }
    }
}
