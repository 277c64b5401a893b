/*
 * Binds service items with a quantity stepper and keeps each chosen quantity in a map keyed by
 * itemId, which the host reads through getMap. The stepper listener writes into the map, so
 * quantities survive row recycling. On rebind the map value wins over the bean's own amount.
 */
package quaralix.esaisj.com.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GoodsThirdBean;
import quaralix.esaisj.com.app.widget.AmountView;

public class AddServiceAdapter extends BaseQuickAdapter<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean, BaseViewHolder> {
    /**
     * Holds only the most recently bound stepper.
     */
    AmountView amountView;
    /**
     * Created only by the three-argument constructor; getMap returns null after the one-argument
     * one.
     */
    Map<String,Integer> map;
    int orderType;
    public AddServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AddServiceAdapter(int layoutResId, List<GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean> data,int orderType) {
        super(layoutResId, data);
        map=new HashMap<>();
        this.orderType=orderType;
    }

    public Map<String, Integer> getMap() {
        return map;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsThirdBean.PayloadBean.ServiceListBean.ServiceItemListBean bean) {
        // The price label is shown only for order type 0.
        if(orderType==0){
            helper.setVisible(R.id.tv_moneytext,true);
        }else{
            helper.setGone(R.id.tv_moneytext,true);
        }
        if(TextUtil.textNotEmpty(bean.itemName)){
            helper.setText(R.id.tv_service_name,bean.itemName);
        }
        if(bean.merchantPrice!=null){
            // When TextUtil.isDouble accepts the price's string form, the price is shown via
            // intValue, which drops any fraction; otherwise it is shown as given.
            if(TextUtil.isDouble(String.valueOf(bean.merchantPrice))){
                helper.setText(R.id.tv_moneytext,bean.merchantPrice.intValue()+"元/份");
            }else{
                helper.setText(R.id.tv_moneytext,bean.merchantPrice+"元/份");
            }

        }
        amountView=helper.getView(R.id.amount_view);
        amountView.setGoods_storage(999);
        // setIndex reports 0 to the listener, which on a recycled stepper is the previous row's.
        amountView.setOnAmountChangeListener(null);
        amountView.setIndex(0);
        amountView.setOnAmountChangeListener((view, amount) ->
                map.put(bean.itemId,amount));
        // The quantity comes from the map first, then bean.amount, then 0.
        if(map!=null&&map.get(bean.itemId)!=null){
            amountView.setAmount(map.get(bean.itemId));
        }else if(bean.amount!=null){
            amountView.setAmount(bean.amount);
        }else{
            amountView.setAmount(0);
        }


    }
}
