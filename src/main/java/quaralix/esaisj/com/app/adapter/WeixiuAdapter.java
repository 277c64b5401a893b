/*
 * Shows selectable order lines with a price, a title and a quantity picker. Check states live in
 * mMap, keyed by layout position, and callers read them through getMap to find the chosen rows.
 * The quantity picker writes the chosen count back into each item through setShuliang.
 */
package quaralix.esaisj.com.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetActivistOrderList;
import quaralix.esaisj.com.app.widget.WeixiuAmountView;

public class WeixiuAdapter extends BaseQuickAdapter<GetActivistOrderList.DataBean.ActivistOrderListBean, BaseViewHolder> {
    /**
     * Starts with one false entry for each item present at construction; convert fills in
     * positions bound later.
     */
    private Map<Integer, Boolean> mMap = new HashMap<>();
    private WeixiuAmountView mAmountView;
    private CheckBox checkBox;
    public boolean isOtherCategory=false;

    public WeixiuAdapter(List<GetActivistOrderList.DataBean.ActivistOrderListBean> data) {
        super(R.layout.item_weixiu, data);
        initMap();

    }

    private void initMap() {
        for (int i = 0; i < getData().size(); i++) {
            mMap.put(i, false);
        }
    }


    public Map<Integer,Boolean> getMap(){
        return mMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetActivistOrderList.DataBean.ActivistOrderListBean item) {
        mAmountView = helper.getView(R.id.amount_view);

        checkBox = helper.getView(R.id.cb_multi);

        helper.setText(R.id.tv_shangpinjiage, ArithUtil.doubleToString(item.getMaintenanceCost()));
        helper.setText(R.id.tv_shangpinmingcheng,item.getSkuTitle());
        // Each bind resets the quantity to 1 before the listener below can change it.
        item.setShuliang(1);
        mAmountView.setGoods_storage(item.getAmount());
        mAmountView.setIndex(1);
        mAmountView.setOnAmountChangeListener((view,  amount)-> {
            item.setShuliang(amount);
        });
        // The listener is attached before setChecked, so restoring the stored state fires it and
        // stores the same value back.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> mMap.put(helper.getLayoutPosition(), isChecked));

        // Without this, a row beyond the initial map size would unbox null in setChecked and
        // throw.
        if (mMap.get(helper.getLayoutPosition()) == null) {
            mMap.put(helper.getLayoutPosition(), false);
        }
        checkBox.setChecked(mMap.get(helper.getLayoutPosition()));
        helper.itemView.setOnClickListener(v->{

        });
        LinearLayout ll_shuzhu=helper.getView(R.id.ll_shuzhu);
        // isOtherCategory is read at bind time, so changing it only affects rows bound afterwards.
        if(isOtherCategory){
            ll_shuzhu.setVisibility(View.GONE);
        }else {
            ll_shuzhu.setVisibility(View.VISIBLE);
        }



    }
}
