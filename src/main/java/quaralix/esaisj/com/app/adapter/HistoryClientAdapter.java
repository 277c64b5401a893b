/*
 * Shows past customers, each with a check marker, a name-and-phone title and an address built from
 * province down to street. selectPos marks one row and is set through setSelectPos, which redraws
 * all rows so only one marker stays checked. The host receives taps on the left area and the
 * delete icon through child-click ids, and can page the list with the load-more module.
 */
package quaralix.esaisj.com.app.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.MerchantCustomBean;

public class HistoryClientAdapter extends BaseQuickAdapter<MerchantCustomBean.PayloadDTO.ElementListDTO, BaseViewHolder> implements LoadMoreModule {
    public int selectPos = -1;
    private int page = 0;
    private Activity activity;

    public HistoryClientAdapter(int page, List<MerchantCustomBean.PayloadDTO.ElementListDTO> data,
                                Activity activity) {
        super(R.layout.item_his_client, data);
        this.activity = activity;
        this.page = page;
        // Taps on these views go to the adapter's child-click listener instead of the row click.
        addChildClickViewIds(R.id.rl_left, R.id.aiv_delete);

    }

    public void setSelectPos(int pos) {
        this.selectPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantCustomBean.PayloadDTO.ElementListDTO item) {
        // getItemPosition looks the item up in the data list, so selectPos is a data-list index.
        int currentPos = getItemPosition(item);
        if (this.selectPos == currentPos) {
            helper.setBackgroundResource(R.id.aiv_select, R.mipmap.ic_check_gou_solid);
        } else {
            helper.setBackgroundResource(R.id.aiv_select, R.mipmap.ic_uncheck_gou);
        }
        // The title is written only when both name and phone are present, joined by a space.
        if (TextUtil.textNotEmpty(item.customerName) && TextUtil.textNotEmpty(item.customerPhone)) {
            helper.setText(R.id.tv_title, item.customerName + " " + item.customerPhone);
        }
        // Non-empty parts are joined with no separator in the order province, city, district,
        // detail address; parts P, C, D and S give "PCDS".
        String addressStr = "";
        if (TextUtil.textNotEmpty(item.customerProvince)) {
            addressStr = addressStr + item.customerProvince;
        }
        if (TextUtil.textNotEmpty(item.customerCity)) {
            addressStr = addressStr +  item.customerCity;
        }
        if (TextUtil.textNotEmpty(item.customerDistrict)) {
            addressStr = addressStr +  item.customerDistrict;
        }
        if (TextUtil.textNotEmpty(item.customerAddress)) {
            addressStr = addressStr + item.customerAddress;
        }
        helper.setText(R.id.tv_content,addressStr);

    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
