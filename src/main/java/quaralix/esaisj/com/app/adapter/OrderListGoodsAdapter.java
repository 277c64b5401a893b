/*
 * Binds each goods line of one order to an item_good_list row inside an order list, showing price,
 * thumbnail, title with quantity, service item, remarks, and optional spec, door type and brand
 * rows. Decisions combine the line item's own fields with the parent order passed to the
 * constructor. That order's oStatus can force the price to show, and its linked order ids add a
 * connection link to the first row only. Four child views are registered so their taps go to the
 * host's click listener. The thumbnail handles its own tap by opening the image viewer.
 */
package quaralix.esaisj.com.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OrderListBean;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;

public class OrderListGoodsAdapter extends BaseQuickAdapter<OrderListBean.RowsBean.OrderGoodsItemBean, BaseViewHolder> {
    /**
     * Parent order shared by every row; its oStatus and its linked order ids feed the price and
     * connection-link decisions in convert.
     */
    OrderListBean.RowsBean rowsBean;
    /**
     * Used both as the Glide lifecycle owner and as the context that launches the image viewer.
     */
    Activity mActivity;
    int itemPos;

    public OrderListGoodsAdapter(Activity mActivity, List<OrderListBean.RowsBean.OrderGoodsItemBean> data, int itemPos, OrderListBean.RowsBean rowsBean) {
        super(R.layout.item_good_list, data);
        this.mActivity = mActivity;
        this.itemPos = itemPos;
        this.rowsBean = rowsBean;
        // Registered ids make BaseQuickAdapter forward taps on these views to the child-click
        // listener set by the host; they are not handled in this class.
        addChildClickViewIds(R.id.ll_video);
        addChildClickViewIds(R.id.ll_environment);
        addChildClickViewIds(R.id.rl_content);
        addChildClickViewIds(R.id.tv_connection);
    }

    /**
     * True only when a type-1 order has reached status 4 or later. For example, orderStatus 4 with
     * orderType 1 gives true, orderStatus 3 with orderType 1 gives false, and any other orderType
     * gives false.
     */
    private boolean isHired(OrderListBean.RowsBean.OrderGoodsItemBean item){
        if (item.orderStatus>=4 && item.orderType == 1){
            return true;
        }
        return false;
    }

    /**
     * Orders whose type is not 1 may always show a price; type-1 orders may show it only once
     * isHired holds.
     */
    private boolean showPrice(OrderListBean.RowsBean.OrderGoodsItemBean item){
        if (item.orderType != 1 || isHired(item)){
            return true;
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RowsBean.OrderGoodsItemBean item) {
        AppCompatImageView goodImage = helper.getView(R.id.aiv_head);
        TextView tvGoodMoney = helper.getView(R.id.tv_good_money);
        TextView tvGood = helper.getView(R.id.tv_good);
        TextView tvOrderClass = helper.getView(R.id.tv_order_class);
        LinearLayout llClass = helper.getView(R.id.ll_order_class);
        LinearLayout llGoodRemark = helper.getView(R.id.ll_good_remark);
        LinearLayout llOrderRemark = helper.getView(R.id.ll_order_remark);
        TextView tvGoodRemark = helper.getView(R.id.tv_good_remark);
        TextView tvOrderRemark = helper.getView(R.id.tv_order_remark);


        // The price shows when it is non-null and positive, and either showPrice allows it or the
        // parent oStatus is 0. For example, a type-1 line at status 3 with price 50 is hidden
        // unless oStatus is 0, and a null or zero price is always hidden.
        if ((showPrice(item) && item.price!=null && item.price>0) ||
                (rowsBean.oStatus!=null && rowsBean.oStatus.doubleValue()==0.0 &&
                        item.price!=null && item.price>0)){//订单状态为0时也显示价格
            tvGoodMoney.setVisibility(View.VISIBLE);
            tvGoodMoney.setText("¥"+ArithUtil.doubleToString(item.price));
        }else {
            tvGoodMoney.setVisibility(View.GONE);
        }

        if (item.picUrls!=null && item.picUrls.size()>0){
            //判空
            goodImage.setVisibility(View.VISIBLE);
            // Center-crops the thumbnail and rounds its corners with radius 10, showing the
            // default goods image while it loads.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));
            options.placeholder(R.mipmap.default_good);
            // Only the first picture is loaded, with the operateType=Thumb query appended to its
            // URL.
            Glide.with(mActivity)
                    .load(item.picUrls.get(0)+ "?operateType=Thumb")
                    .apply(options)
                    .into(goodImage);

            goodImage.setOnClickListener(view -> {
                Intent mIntent = new Intent(mActivity, DutuxianshiActivity.class);
                // The viewer receives the whole picture list and starts at index 0; the cast
                // requires picUrls to be an ArrayList at runtime.
                mIntent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.picUrls);
                mIntent.putExtra("index", 0);
                mActivity.startActivity(mIntent);
            });
        }else {
            // Without pictures, a service step whose name contains Measure gets the measurement
            // placeholder, and any other line gets the default goods image.
            if (TextUtil.textNotEmpty(item.serviceProcessesName) && item.serviceProcessesName.contains("Measure")){
                //处理测量阶段
                goodImage.setVisibility(View.VISIBLE);
                Glide.with(mActivity)
                        .load(R.mipmap.default_measure)
                        .centerCrop()
                        .into(goodImage);
            }else {
                Glide.with(mActivity)
                        .load(R.mipmap.default_good)
                        .centerCrop()
                        .into(goodImage);
            }
        }
        if (TextUtil.textNotEmpty(item.skuTitle)){
            // The title is followed by the quantity, so a skuTitle of Lock with amount 2 reads
            // Lock X 2.
            tvGood.setText(item.skuTitle+" X "+item.amount);
        }

        if (TextUtil.textNotEmpty(item.serviceItem)){
            llClass.setVisibility(View.VISIBLE);
            tvOrderClass.setText(item.serviceItem);
        }else {
            llClass.setVisibility(View.GONE);
        }
        if (TextUtil.textNotEmpty(item.goodsRemark)){
            helper.setVisible(R.id.tv_good_remark,true);
            llGoodRemark.setVisibility(View.VISIBLE);
            tvGoodRemark.setText(item.goodsRemark);
        }else {
            llGoodRemark.setVisibility(View.GONE);
            helper.setGone(R.id.tv_good_remark,true);
        }

        if (TextUtil.textNotEmpty(item._OrderRemark)){
            llOrderRemark.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_order_remark,true);
            tvOrderRemark.setText(item._OrderRemark);
        }else {
            llOrderRemark.setVisibility(View.GONE);
            helper.setGone(R.id.tv_order_remark,true);
        }

        //商品下面显示独立原单和关联原单字段
        if ((TextUtil.textNotEmpty(rowsBean.originalOrderId) && helper.getLayoutPosition()==0)
            || (TextUtil.textNotEmpty(rowsBean.relationOrderId) && helper.getLayoutPosition()==0)){
            helper.setVisible(R.id.tv_connection,true);
        }else {
            helper.setGone(R.id.tv_connection,true);
        }

        // Each optional attribute row is hidden and its text cleared when the value is empty, so a
        // recycled holder does not keep the previous line's value.
        if (TextUtil.textNotEmpty(item.lockSpec)){
            helper.setVisible(R.id.ll_loc_spec,true);
            helper.setText(R.id.tv_loc_spec,item.lockSpec);
        }else {
            helper.setGone(R.id.ll_loc_spec,true);
            helper.setText(R.id.tv_loc_spec,"");
        }

        if (TextUtil.textNotEmpty(item.doorType)){
            helper.setVisible(R.id.ll_door_type,true);
            helper.setText(R.id.tv_door_type,item.doorType);
        }else {
            helper.setGone(R.id.ll_door_type,true);
            helper.setText(R.id.tv_door_type,"");
        }

        if (TextUtil.textNotEmpty(item.goodsBrand)){
            helper.setVisible(R.id.ll_goods_brand,true);
            helper.setText(R.id.tv_goods_brand,item.goodsBrand);
        }else {
            helper.setGone(R.id.ll_goods_brand,true);
            helper.setText(R.id.tv_goods_brand,"");
        }
    }
}
