/*
 * Binds a list of category results to rows built from the item_fabudingdan layout. Each row shows
 * an image loaded from Config.URL plus the item's pics value, and the category name. Taps on the
 * lin_xiadan view are reported to the host.
 */
package quaralix.esaisj.com.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetCategories;
import quaralix.esaisj.com.app.utils.ImageLoader;

public class FubudingdanAdapter extends BaseQuickAdapter<GetCategories.ResultBean, BaseViewHolder> {
    public FubudingdanAdapter(List<GetCategories.ResultBean> data) {
        super(R.layout.item_fabudingdan, data);
        // Registering this id lets the adapter's child-click listener fire for that view.
        addChildClickViewIds(R.id.lin_xiadan);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCategories.ResultBean resultBean) {
        // Plain concatenation, so a null pics value becomes the text "null" after Config.URL.
        ImageLoader.userIcon((ImageView) helper.getView(R.id.img_fabutupian), Config.URL+resultBean.getPics());
        helper.setText(R.id.tv_fubumingcheng,resultBean.getCategoriesName());
    }
}
