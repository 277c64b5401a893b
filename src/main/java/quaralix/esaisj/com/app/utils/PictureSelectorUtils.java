/*
 * Wraps PictureSelector builders for album pictures, album videos and the camera, called from an
 * Activity, Fragment or Context. All of them share two private engines: GlideEngine draws the
 * selector's thumbnails and CompressEngine shrinks chosen pictures. Only the picture entries
 * attach CompressEngine, so videos come back without a compressed copy. Results arrive either
 * under a request code, to be read with forResult, or through a listener. CompressEngine works on
 * a worker thread: it downsamples each picture, turns it upright from its EXIF orientation, saves
 * it as a JPEG in the cache and posts the path back on the main thread.
 */
package quaralix.esaisj.com.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import androidx.exifinterface.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picture selector (album or camera) with the app's settings. Results come back to
 * onActivityResult under the given request code (read them with forResult) or to a listener.
 * Pictures come back compressed: the callers upload LocalMedia.getCompressPath.
 */
public class PictureSelectorUtils {

    /** Album pictures, with a camera entry when camera is true; at most max - selected more. */
    public static void ofImage(Activity activity, boolean camera, int requestCode, int selected, int max) {
        // max - selected is the room left, kept at least 1: with max 9 and 3 chosen, 6 more are
        // allowed; with 9 already chosen, still 1.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setCompressEngine(CompressEngine.INSTANCE)
                .isDisplayCamera(camera)
                .setMaxSelectNum(Math.max(1, max - selected))
                .forResult(requestCode);
    }

    /**
     * Same as the Activity version, but the result goes to the fragment's onActivityResult.
     */
    public static void ofImage(Fragment fragment, boolean camera, int requestCode, int selected, int max) {
        PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setCompressEngine(CompressEngine.INSTANCE)
                .isDisplayCamera(camera)
                .setMaxSelectNum(Math.max(1, max - selected))
                .forResult(requestCode);
    }

    /**
     * Album only: no camera entry.
     */
    public static void ofImage(Activity activity, int requestCode, int selected, int max) {
        ofImage(activity, false, requestCode, selected, max);
    }

    /** Album pictures, up to max, handed to the listener. */
    public static void ofImage(Activity activity, boolean camera, int selected, int max, OnResultCallbackListener<LocalMedia> listener) {
        // Hands the result to the listener instead of using a request code.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setCompressEngine(CompressEngine.INSTANCE)
                .isDisplayCamera(camera)
                .setMaxSelectNum(Math.max(1, max - selected))
                .forResult(listener);
    }

    /** Album videos, with a record entry when camera is true; at most max - selected more. */
    public static void ofVideo(Activity activity, boolean camera, int requestCode, int selected, int max) {
        // No compress engine here, so the chosen videos keep only their original paths.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.INSTANCE)
                .isDisplayCamera(camera)
                .setMaxSelectNum(Math.max(1, max - selected))
                .forResult(requestCode);
    }

    /** Takes one photo. */
    public static void openCamera(Activity activity, int requestCode) {
        // forResultActivity returns the photo through onActivityResult under requestCode,
        // compressed like the album pictures.
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                .setCompressEngine(CompressEngine.INSTANCE)
                .forResultActivity(requestCode);
    }

    /** With camera true takes a photo, else picks up to max album pictures. */
    public static void mPictureSelector(Activity activity, int requestCode, int max, boolean camera) {
        // Both branches use the same requestCode, so the caller reads either result with
        // forResult.
        if (camera) {
            openCamera(activity, requestCode);
        } else {
            ofImage(activity, false, requestCode, 0, max);
        }
    }

    /** Album videos, up to max, starting from the ones already chosen. */
    public static void mPictureSelectorVideo(Context context, int requestCode, int max, List<LocalMedia> selected) {
        // The context must be an AppCompatActivity or the cast throws. The chosen videos are
        // preselected, and max counts them too, unlike ofImage's max - selected.
        PictureSelector.create((AppCompatActivity) context).openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.INSTANCE)
                .setMaxSelectNum(max)
                .setSelectedData(selected)
                .forResult(requestCode);
    }

    /** The chosen media of a RESULT_OK, else an empty list. */
    public static List<LocalMedia> forResult(Context context, int resultCode, Intent data) {
        // A cancelled pick or a missing Intent gives an empty, modifiable list, not null.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return new ArrayList<>();
        }
        return PictureSelector.obtainSelectorList(data);
    }

    /**
     * Compresses each picked picture to a JPEG in the app's own cache, off the main thread, and
     * hands the selector its path (which it keeps as LocalMedia.compressPath; from Android 10 only
     * a path under the app's own storage); a picture that can't be read gets none. The selector
     * keys its pictures by path (a file) or by content URI.
     */
    private enum CompressEngine implements CompressFileEngine {
        /**
         * One shared instance; it holds no state between calls.
         */
        INSTANCE;

        /** Longest side kept, in pixels. */
        private static final int MAX_SIDE = 1920;

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // The selector's callback is handed results on the main thread through this handler.
            Handler main = new Handler(Looper.getMainLooper());
            // One new thread per call handles the URIs in order; each result is posted as soon as
            // that picture is done.
            new Thread(() -> {
                for (Uri uri : source) {
                    String key = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
                    // Null here means no compressed path, so the selector keeps only the original
                    // for that picture.
                    String compressed = compress(context, uri);
                    main.post(() -> call.onCallback(key, compressed));
                }
            }).start();
        }

        private static String compress(Context context, Uri uri) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the width and height, without loading pixels.
                options.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = 1;
                // The sample doubles until the longest side fits. For 4000x3000: 4000/1 and 4000/2
                // are both above 1920, so it stops at 4, giving about 1000x750. A failed bounds
                // read leaves the sizes at -1, and the loop does not run.
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap;
                // A fresh stream is needed because the first one was read to its end and closed.
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                // Null when the data can't be decoded as an image; the picture then gets no
                // compressed path.
                if (bitmap == null) return null;
                bitmap = applyOrientation(bitmap, readOrientation(context, uri));
                // The external cache can be null when shared storage is unavailable, so the
                // internal cache is used instead.
                File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                // nanoTime gives each successive file its own name, so pictures compressed in one
                // batch do not overwrite each other.
                File out = new File(dir, "compress_" + System.nanoTime() + ".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    // Quality 80. The boolean result is ignored, so the path is returned even if
                    // compress reports failure.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                }
                return out.getAbsolutePath();
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }

        /**
         * A third stream is opened just for EXIF. A missing stream or unreadable EXIF counts as
         * "normal", which leaves the picture unrotated.
         */
        private static int readOrientation(Context context, Uri uri) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) return ExifInterface.ORIENTATION_NORMAL;
                return new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (IOException | RuntimeException e) {
                return ExifInterface.ORIENTATION_NORMAL;
            }
        }

        private static Bitmap applyOrientation(Bitmap bitmap, int orientation) {
            Matrix matrix = new Matrix();
            // Maps each EXIF orientation to a matrix. Transpose is a 90° turn then a horizontal
            // mirror; transverse is a -90° turn then a mirror.
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: matrix.setScale(-1, 1); break;
                case ExifInterface.ORIENTATION_ROTATE_180: matrix.setRotate(180); break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL: matrix.setScale(1, -1); break;
                case ExifInterface.ORIENTATION_TRANSPOSE: matrix.setRotate(90); matrix.postScale(-1, 1); break;
                case ExifInterface.ORIENTATION_ROTATE_90: matrix.setRotate(90); break;
                case ExifInterface.ORIENTATION_TRANSVERSE: matrix.setRotate(-90); matrix.postScale(-1, 1); break;
                case ExifInterface.ORIENTATION_ROTATE_270: matrix.setRotate(-90); break;
                // Normal or unknown orientations return the same bitmap without copying it.
                default: return bitmap;
            }
            // createBitmap may return its input when nothing changes, so the source is recycled
            // only when a new bitmap was made, and the returned bitmap is never recycled.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) bitmap.recycle();
            return rotated;
        }
    }

    /** Loads the selector's thumbnails with Glide. */
    private enum GlideEngine implements ImageEngine {
        INSTANCE;

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override limits the decoded size to the given bounds instead of the view's size.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // centerCrop fills the square cover and cuts off the overflow.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Acts on Glide's request manager for this context; resumeRequests below restarts what
            // this paused.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
