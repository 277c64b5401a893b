/*
 * Shows each GetSkuByCategory.ResultBean as a tianjiasangpingxuanzheleimu row with its label in
 * tv_ser; the nested ChildrenBean entries are shown by Tianjialeibie2Adapter.
 */
package quaralix.esaisj.com.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetSkuByCategory;

public class TianjialeibieAdapter extends BaseQuickAdapter<GetSkuByCategory.ResultBean, BaseViewHolder> {


    public TianjialeibieAdapter(List<GetSkuByCategory.ResultBean> data) {
        super(R.layout.tianjiasangpingxuanzheleimu, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetSkuByCategory.ResultBean item) {
        // Binding sets only the label text and adds no click handling of its own.
        helper.setText(R.id.tv_ser, item.getLabel());
    }
}
