/*
 * Shows goods entries as rows, each with a name, an optional discount label and one picture chosen
 * by the status of the entry's picture records. Taps on lin_xiadan and img_youhui are not handled
 * here: they go to whatever child click listener the owner sets on the adapter.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GoodsPicListBean;

public class PlaceOrderAdapter extends BaseQuickAdapter<GoodsPicListBean.PayloadBean, PlaceOrderAdapter.ViewHolder> {
    /**
     * Used both for Glide requests and for reading the bundled drawable.
     */
    Context context;



    public static class ViewHolder extends BaseViewHolder {

        AppCompatImageView iv_goods_pic;

        public ViewHolder(View view) {
            super(view);
            iv_goods_pic = view.findViewById(R.id.iv_goods_pic);
        }




    }

    public PlaceOrderAdapter( ArrayList<GoodsPicListBean.PayloadBean> dataJsonBeans,Context context) {
        super(R.layout.item_fabudingdan, dataJsonBeans);
        this.context = context;
        addChildClickViewIds(R.id.lin_xiadan);
        addChildClickViewIds(R.id.img_youhui);
    }

    @Override
    protected void convert(ViewHolder helper, GoodsPicListBean.PayloadBean dataJsonBean) {
        // With no label the discount image is hidden and tv_youhui keeps whatever text it had.
        if (TextUtil.textNotEmpty(dataJsonBean.discountLabel)){
            helper.setVisible(R.id.img_youhui,true);
            helper.setText(R.id.tv_youhui, dataJsonBean.discountLabel);
        }else {
            helper.setVisible(R.id.img_youhui,false);
        }

        helper.setText(R.id.tv_order_name, dataJsonBean.name);
        if (dataJsonBean.categoryPictureList!=null&&dataJsonBean.categoryPictureList.size()>0){
            // Each picture record starts a Glide load into the same view, and a new request on a
            // view replaces the earlier one, so the last record in the list decides the picture.
            // Status 20 loads the record's url, 99 a bundled mipmap, and any other status a fixed
            // remote icon.
            for (GoodsPicListBean.PayloadBean.CategoryPictureList scenePicList : dataJsonBean.categoryPictureList){
                if (scenePicList.selectedStatus==20){
                    Glide.with(context).load(scenePicList.url).into((helper.iv_goods_pic));
                }else if (scenePicList.selectedStatus==99){
                    Glide.with(context).load(context.getResources().getDrawable(R.mipmap.ic_to_qibingzhigong)).into((helper.iv_goods_pic));
                }else {
                    Glide.with(context).load("http://app.example/static/merchant/images-o/yikoujia-icon.png").into((helper.iv_goods_pic));
                }
            }
        }
    }


}
