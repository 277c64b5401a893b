package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a downloaded picture or video file into the phone's gallery.
 */
public class SaveUtils {

    public static boolean saveImgFileToAlbum(Context context, String path) {
        return copy(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
    }

    public static boolean saveVideoToAlbum(Context context, String path) {
        return copy(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4");
    }

    private static boolean copy(Context context, String path, Uri collection, String mime) {
        if (path == null || !new File(path).exists()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        try {
            Uri uri = context.getContentResolver().insert(collection, values);
            if (uri == null) {
                return false;
            }
            try (InputStream in = new FileInputStream(path);
                 OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    return false;
                }
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
