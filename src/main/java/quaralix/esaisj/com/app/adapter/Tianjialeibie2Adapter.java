/*
 * Shows each ChildrenBean of GetSkuByCategory as a tianjiasangpingxuanzheleimu row, with its label
 * in tv_ser, using the same layout as TianjialeibieAdapter.
 */
package quaralix.esaisj.com.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetSkuByCategory;

public class Tianjialeibie2Adapter extends BaseQuickAdapter<GetSkuByCategory.ResultBean.ChildrenBean, BaseViewHolder> {


    public Tianjialeibie2Adapter(List<GetSkuByCategory.ResultBean.ChildrenBean> data) {
        super(R.layout.tianjiasangpingxuanzheleimu, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetSkuByCategory.ResultBean.ChildrenBean item) {
        // Only the label is bound; picking a row is left to the item click listener the caller
        // sets.
        helper.setText(R.id.tv_ser, item.getLabel());
    }
}
