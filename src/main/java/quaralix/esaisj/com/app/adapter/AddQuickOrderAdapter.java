/*
 * Binds quick-order goods rows from element beans: product name, first service name, picture count
 * and a rounded thumbnail of the first picture. Tapping the thumbnail opens DutuxianshiActivity
 * with every picture URL, starting at index 0. Taps on ll_goods go to the host through the
 * child-click mechanism registered in the constructor.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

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

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.QuickOrderListBean;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;

public class AddQuickOrderAdapter extends BaseQuickAdapter<QuickOrderListBean.PayloadBean.ElementListBean, AddQuickOrderAdapter.ViewHolder> {
    Context context;
    public AddQuickOrderAdapter(List<QuickOrderListBean.PayloadBean.ElementListBean> data, Context context) {
        super(R.layout.item_add_goods_quick_order,data);
        this.context=context;
        // Registers ll_goods so its taps reach the host's child-click listener instead of being
        // handled here.
        addChildClickViewIds(R.id.ll_goods);
    }

    @Override
    protected void convert(ViewHolder helper, QuickOrderListBean.PayloadBean.ElementListBean item) {
        // A missing name sets blank text, so a recycled row doesn't keep the previous name.
        if(TextUtil.textNotEmpty(item.skuName)){
            helper.setText(R.id.tv_order_name, item.skuName);
        }else{
            helper.setText(R.id.tv_order_name, "");
        }
        // Only the first service's name is shown.
        if(item.orderServiceList==null||item.orderServiceList.size()<=0){
            helper.setText(R.id.tv_service,"");
        }else{
            if(TextUtil.textNotEmpty(item.orderServiceList.get(0).itemName)){
                helper.setText(R.id.tv_service, item.orderServiceList.get(0).itemName);
            }
        }
        // Rows are recycled, so the previous item's picture, count and tap must be cleared first.
        helper.setText(R.id.tv_pic_count, "");
        Glide.with(context).clear(helper.aiv_pic);
        helper.aiv_pic.setOnClickListener(null);
        // With no pictures, or a first picture without a URL, the row stays cleared: no count, no
        // thumbnail and no tap handler.
        if(item.goodsPictureList==null||item.goodsPictureList.size()<=0){
            return;
        }else {
            if (TextUtil.textNotEmpty(item.goodsPictureList.get(0).url)) {
                // Counts all pictures, although only the first is shown.
                helper.setText(R.id.tv_pic_count, String.valueOf(item.goodsPictureList.size()));
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                options.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(10)));
                options.placeholder(R.mipmap.default_good);
                // The thumbnail URL carries the operateType=Thumb query; the viewer below gets the
                // plain URLs from getPic.
                Glide.with(context).load(item.goodsPictureList.get(0).url + "?operateType=Thumb")
                        .apply(options).into(helper.aiv_pic);
                helper.aiv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, DutuxianshiActivity.class);
                        // The cast holds because getPic builds an ArrayList.
                        intent.putStringArrayListExtra("图片地址", (ArrayList<String>) getPic(item.goodsPictureList));
                        intent.putExtra("index",0);
                        context.startActivity(intent);
                    }
                });
            } else {
                return;
            }
        }
    }

    /**
     * Copies each picture's url in order, empty ones included.
     */
    private List<String> getPic(List<QuickOrderListBean.PayloadBean.ElementListBean.GoodsPictureListBean> goods){
        List<String> strings=new ArrayList<>();
        for(int i=0;i<goods.size();i++){
            strings.add(goods.get(i).url);
        }
        return strings;
    }

    /**
     * Custom holder, so the thumbnail view is looked up once per view instead of on every bind.
     */
    public static class ViewHolder extends BaseViewHolder {
        AppCompatImageView aiv_pic;
        public ViewHolder(View view) {
            super(view);
            aiv_pic=view.findViewById(R.id.aiv_pic);
        }
    }
}
