package quaralix.esaisj.com.app.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures into image views with Glide.
 */
public class ImageLoader {

    /** A picture from a full URL. */
    public static void image(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /** An avatar or other small picture from a full URL. */
    public static void userIcon(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /** A picture from the app's resources. */
    public static void userBlur(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }
}
