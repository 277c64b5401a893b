/*
 * Lists a SKU's quantity price ranges as text rows and marks the row at the index given at
 * construction with the bg color. A range with an end renders as "begin≤数量≤end个"; an open-ended
 * range renders as "begin个＜数量".
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GoodsThirdBean;

public class MesurePriceAdapter extends BaseQuickAdapter<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList, BaseViewHolder> {

    Context context;

    int selectedIndex = -1;

    public MesurePriceAdapter(Context context, @Nullable List<GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList> data, int selectedIndex) {
        super(R.layout.item_measure_price, data);
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsThirdBean.PayloadBean.SkuEntityListBean.RangePriceList bean) {
        // A range with an end but no begin gets no text. With no end, the begin is always printed:
        // begin "10" and an empty end give "10个＜数量".
        if (TextUtil.textNotEmpty(bean.rangeEnd)) {
            if (TextUtil.textNotEmpty(bean.rangeBegin))
                helper.setText(R.id.tv_content, bean.rangeBegin + ""
                        + "≤数量≤"
                        + bean.rangeEnd + "个");
        } else

            helper.setText(R.id.tv_content, bean.rangeBegin + "个＜数量");


        if (selectedIndex == helper.getLayoutPosition())
            helper.setBackgroundColor(R.id.tv_content, context.getResources().getColor(R.color.bg));
        else
            helper.setBackgroundColor(R.id.tv_content, context.getResources().getColor(R.color.white));
    }

    /**
     * Each position gets its own view type, so a holder is never reused for a different row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
