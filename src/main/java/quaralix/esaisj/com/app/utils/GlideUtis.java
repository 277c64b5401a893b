package quaralix.esaisj.com.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture URL into an ImageView with Glide, showing the placeholder while loading and on
 * failure.
 */
public class GlideUtis {

    private static final GlideUtis INSTANCE = new GlideUtis();

    public static GlideUtis getInstance() {
        return INSTANCE;
    }

    public void glideLoad(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
