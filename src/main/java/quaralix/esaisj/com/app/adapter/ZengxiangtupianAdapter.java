/*
 * Binds a list of image path strings to image cells and, on a tap, opens DutuxianshiActivity with
 * the whole list as full URLs plus the tapped position. Paths are resolved the same way when
 * binding and when clicking: a string containing "http" anywhere is used unchanged, and any other
 * string is prefixed with Config.IMGURL.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.utils.ImageLoader;

public class ZengxiangtupianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Same list reference handed to the superclass; it is read again on each click to build the
     * URL list for the viewer.
     */
    List<String> data;

    public ZengxiangtupianAdapter(List<String> data) {
        super(R.layout.item_zengxiangtupian, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_tupian);

        // A null or empty path loads nothing into this cell's ImageView.
        if (!StringUtils.isEmpty(item)) {
            if (item.contains("http")) {
                ImageLoader.image(imageView, item);
            } else {
                ImageLoader.image(imageView, Config.IMGURL + item);
            }
        }

        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            ArrayList<String> list = new ArrayList<>();
            // With a null or empty list the tap does nothing and no activity is started.
            if (data != null && data.size() > 0) {
                for (String url : data) {
                    if (url.contains("http")) {
                        list.add(url);
                    } else {
                        list.add(Config.IMGURL + url);
                    }
                }
                intent.putStringArrayListExtra("图片地址", list);
                // The layout position becomes the starting index, so the viewer opens on the image
                // that was tapped.
                intent.putExtra("index", helper.getLayoutPosition());
                getContext().startActivity(intent);
            }
        });
    }

}
