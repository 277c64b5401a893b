/*
 * Shows each goods specification with its name and, once a choice exists, the name of the chosen
 * attribute.
 */
package quaralix.esaisj.com.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GoodsThirdBean;

/**
 * 选择商品的规格
 * */
public class GoodsSpecAdapter extends BaseQuickAdapter<GoodsThirdBean.PayloadBean.SpecificationListBean, BaseViewHolder> {


    public GoodsSpecAdapter(List<GoodsThirdBean.PayloadBean.SpecificationListBean> data) {
        super(R.layout.item_goods_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsThirdBean.PayloadBean.SpecificationListBean bean) {
        helper.setText(R.id.tv_spec_title, bean.specName);
        // A getChoseIndex of -1 means nothing is chosen; any other value indexes attributeList.
        if (bean.getChoseIndex() != -1) {
            helper.setText(R.id.tv_spec_content, bean.attributeList.get(bean.getChoseIndex()).attrName);
        }
    }

}
