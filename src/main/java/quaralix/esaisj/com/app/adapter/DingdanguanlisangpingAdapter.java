/*
 * Binds the goods items of a single order to rows showing the first picture, title, service type,
 * spec, an optional remark, an optional tools line, price and quantity. The constructor takes the
 * order status, pay order id and extension pay id, which are shared by every item in the list.
 * Tapping the picture opens the full-image viewer with all of the item's pictures. Tapping the row
 * opens the order detail for the shared ids.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OrderListForApp;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import quaralix.esaisj.com.app.utils.GlideUtis;

public class DingdanguanlisangpingAdapter extends BaseQuickAdapter<OrderListForApp.RowsBean.OrderGoodsItemBean, BaseViewHolder> {


    /**
     * These view fields are reassigned on each convert and refer only to the row most recently
     * bound; the click listeners are attached during that same bind.
     */
    private ImageView imgTouoxiang;

    private TextView tv_sangpinbeizhushuoming, tv_sangpingongju,text_qian, text_shuliang;

    /**
     * Prefix for the tools line; each bind starts from this value, so tool names never accumulate
     * across rows.
     */
    private String toolsText ="所需工具：";
    /**
     * Compared against 1 to decide whether on-demand items show their price.
     */
    private double oStatus;
    private String payOrderId;
    private String extensionPayID;

    public DingdanguanlisangpingAdapter(List<OrderListForApp.RowsBean.OrderGoodsItemBean> data, double mOStatus, String mPayOrderId,String extensionPayID) {

        super(R.layout.item_dingdanguanlisangping, data);
        this.oStatus = mOStatus;
        this.payOrderId = mPayOrderId;
        this.extensionPayID = extensionPayID;


    }

    @Override

    protected void convert(BaseViewHolder helper, OrderListForApp.RowsBean.OrderGoodsItemBean item) {

        imgTouoxiang = helper.getView(R.id.img_sangpintupian);

        // Loads only the first picture URL, so the item needs at least one; R.mipmap.logo is the
        // image resource passed to GlideUtis.
        GlideUtis.getInstance().glideLoad(getContext(), item.getPicUrls().get(0), imgTouoxiang, R.mipmap.logo);

        helper.setText(R.id.tv_sangpinmingcheng, item.getSkuTitle());

        helper.setText(R.id.tv_sangpinanzhuangleixing,item.getServiceItem().trim());

        helper.setText(R.id.tv_sangpinguige, item.getGoodsRemark());
        tv_sangpinbeizhushuoming = helper.getView(R.id.tv_sangpinbeizhushuoming);
        tv_sangpingongju = helper.getView(R.id.tv_sangpingongju);

        if (StringUtils.isEmpty(item.get_OrderRemark())) {
            tv_sangpinbeizhushuoming.setVisibility(View.GONE);
        } else {
            tv_sangpinbeizhushuoming.setVisibility(View.VISIBLE);
            tv_sangpinbeizhushuoming.setText(item.get_OrderRemark());
        }
        // Tool names are appended each followed by a space, e.g. ["drill", "ladder"] gives
        // "所需工具：drill ladder ".
        if (item.getTools().size() > 0) {
            tv_sangpingongju.setVisibility(View.VISIBLE);
            String itemToolsText = toolsText;
            for (int j = 0; j < item.getTools().size(); j++) {
                itemToolsText = itemToolsText + item.getTools().get(j) + " ";
            }
            tv_sangpingongju.setText(itemToolsText);
        }else {
            tv_sangpingongju.setVisibility(View.GONE);
        }
        text_qian = helper.getView(R.id.tv_zongjia);
        text_shuliang = helper.getView(R.id.tv_shuliang);
        // The condition reduces to orderType == 1 with oStatus < 1. For example, type 1 with
        // status 0 hides the price, type 1 with status 2 shows it, and any other type always shows
        // it.
        if (item.getOrderType() == 1 && !(oStatus >= 1 && item.getOrderType() == 1)) {

            text_qian.setVisibility(View.GONE);
        }else {

            text_qian.setVisibility(View.VISIBLE);
            text_qian.setText("¥ "+ ArithUtil.doubleToString(item.getPrice()));
        }

        // Quantity is formatted with doubleToString2 and shown after " X ", e.g. " X 2".
        text_shuliang.setText(" X " +  ArithUtil.doubleToString2(item.getAmount()));
        imgTouoxiang.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            // Passes every picture of the item without an index, so the viewer receives only the
            // URL list.
            intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getPicUrls());
            getContext().startActivity(intent);
        });

        //订单跳转详情
        helper.itemView.setOnClickListener(v -> {
            // Both ids come from the constructor, so every goods row of the same order opens the
            // same detail screen.
            Intent intent = new Intent(getContext(), DingdanxiangqingActivity.class);
            intent.putExtra("Id",payOrderId);
            intent.putExtra("extensionPayID",extensionPayID);
            getContext().startActivity(intent);

        });
    }
}
