/*
 * Shows the elements of a quick order list as rows, each with a SKU name, the first service's item
 * name and a rounded thumbnail of the first goods picture. Taps on ll_delete, aiv_good and
 * rl_content are passed to the owner through the adapter's child click listener. Every position
 * gets its own view type, so a recycled row only ever comes from the same position.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.QuickOrderListBean;

public class QuickOrderAdapter extends BaseQuickAdapter<QuickOrderListBean.PayloadBean.ElementListBean, QuickOrderAdapter.ViewHolder> {
    /**
     * Used for Glide requests; supplied by the caller rather than taken from getContext().
     */
    Context context;

    /**
     * Keeps a direct reference to the thumbnail view so convert can hand it to Glide without
     * looking it up on each bind.
     */
    public static class ViewHolder extends BaseViewHolder {
        AppCompatImageView aiv_good;

        public ViewHolder(View view) {
            super(view);
            aiv_good = (AppCompatImageView) view.findViewById(R.id.aiv_good);

        }


    }

    /**
     * Returning the position makes each row a separate view type, so RecyclerView never reuses one
     * position's holder for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public QuickOrderAdapter(List<QuickOrderListBean.PayloadBean.ElementListBean> dataJsonBeans, Context context) {
        super(R.layout.item_quick_order, dataJsonBeans);
        this.context = context;
        addChildClickViewIds(R.id.ll_delete);
        addChildClickViewIds(R.id.aiv_good);
        addChildClickViewIds(R.id.rl_content);

    }

    @Override
    protected void convert(ViewHolder helper, QuickOrderListBean.PayloadBean.ElementListBean dataJsonBean) {

        // A missing or empty name clears the text instead of leaving the previous value.
        if (TextUtil.textNotEmpty(dataJsonBean.skuName)) {
            helper.setText(R.id.tv_order_name, dataJsonBean.skuName);
        } else {
            helper.setText(R.id.tv_order_name, "");
        }

        // If the list has entries but the first item name is empty, tv_shifufuwu is left
        // untouched; only an absent or empty list clears it.
        if (dataJsonBean.orderServiceList != null && dataJsonBean.orderServiceList.size() > 0) {
            if (TextUtil.textNotEmpty(dataJsonBean.orderServiceList.get(0).itemName)) {
                helper.setText(R.id.tv_shifufuwu, dataJsonBean.orderServiceList.get(0).itemName);
            }
        } else {
            helper.setText(R.id.tv_shifufuwu, "");
        }

        if (dataJsonBean.goodsPictureList != null && dataJsonBean.goodsPictureList.size() > 0) {
            if (TextUtil.textNotEmpty(dataJsonBean.goodsPictureList.get(0).url)) {
                // The later transform call replaces the first, so the picture is centre-cropped
                // and then given corners with a 10 pixel radius, with the bg colour shown while
                // loading.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                requestOptions.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10)));
                requestOptions.placeholder(R.color.bg);
                // The query suffix is appended to the stored url, so a url that already carries a
                // query string ends up with a second "?".
                Glide.with(context).load(dataJsonBean.goodsPictureList.get(0).url + "?operateType=Thumb").apply(requestOptions).into(helper.aiv_good);
            }
        }


    }

}
