/*
 * Lists picture groups, showing each group's picture count, title and cover image, and opens a
 * full image viewer with all of that group's pictures when a row is tapped.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OrderPicsListPage;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.utils.ImageLoader;
import quaralix.esaisj.com.app.utils.ImageWatermarkUtil;

public class WangongtupianAdapter extends BaseQuickAdapter<OrderPicsListPage.DataBean.RowsBean, BaseViewHolder> {
    public WangongtupianAdapter(List<OrderPicsListPage.DataBean.RowsBean> data) {
        super(R.layout.item_wangongtupian, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderPicsListPage.DataBean.RowsBean item) {
        ImageView img_sangping = helper.getView(R.id.img_sangping);
        helper.setText(R.id.tv_taoshu,"共"+item.getPicNum()+"张");

        helper.setText(R.id.tv_sangpinmingcheng,item.getSkuTitle());
        // The cover is loaded only for a non-empty URL, after ImageWatermarkUtil adds its
        // watermark parameter to the address.
        if (!StringUtils.isEmpty(item.getUrl())) {
            ImageLoader.userIcon(img_sangping, ImageWatermarkUtil.attachWatermarkParam(item.getUrl()));
        }
        helper.itemView.setOnClickListener(v->{
            Intent intent=new Intent(getContext(), DutuxianshiActivity.class);
            // The viewer reads the URL list under this exact extra key; the cast requires
            // attachWatermarkParam to return an ArrayList when given this list.
            intent.putStringArrayListExtra("图片地址",(ArrayList<String>) ImageWatermarkUtil.attachWatermarkParam(item.getPicList()));
            getContext().startActivity(intent);
        });
    }
}
