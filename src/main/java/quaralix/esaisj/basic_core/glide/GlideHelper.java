/*
 * Collects image options through chained setters, then into builds one Glide request from them.
 * Each into call builds new RequestOptions from the current fields, so one helper can load into
 * several views.
 */
package quaralix.esaisj.basic_core.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载的链式封装：with(context).placeHolder(..).errorHolder(..).cache(..).load(..).into(view)
 */
public class GlideHelper {

    private final Context context;
    /**
     * Zero means none, since 0 is never a valid resource id.
     */
    private int placeHolder;
    private int errorHolder;
    /**
     * Caching is on unless cache(false) is called.
     */
    private boolean cache = true;
    private Object model;

    private GlideHelper(Context context) {
        this.context = context;
    }

    public static GlideHelper with(Context context) {
        return new GlideHelper(context);
    }

    public GlideHelper placeHolder(int resId) {
        this.placeHolder = resId;
        return this;
    }

    public GlideHelper errorHolder(int resId) {
        this.errorHolder = resId;
        return this;
    }

    /**
     * @param cache false 时不使用内存与磁盘缓存
     */
    public GlideHelper cache(boolean cache) {
        this.cache = cache;
        return this;
    }

    /**
     * @param model 图片地址、资源 id 等 Glide 能加载的对象
     */
    public GlideHelper load(Object model) {
        this.model = model;
        return this;
    }

    public void into(ImageView imageView) {
        if (imageView == null) {
            // A null view ends the call without starting any load.
            return;
        }
        // With cache off, the image is kept in neither the memory cache nor the disk cache.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(!cache)
                .diskCacheStrategy(cache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        // The placeholder and error drawables are set only when a nonzero resource was given.
        if (placeHolder != 0) {
            options = options.placeholder(placeHolder);
        }
        if (errorHolder != 0) {
            options = options.error(errorHolder);
        }
        RequestBuilder<?> builder = Glide.with(context).load(model).apply(options);
        builder.into(imageView);
    }
}
