/*
 * Binds coupon rows into the same item_yiguoqi layout used for expired coupons, but the slanted
 * corner label shows the type string passed to the constructor rather than fixed text. The
 * description area is a MoreTextView that receives the use range plus, when present, the order
 * type.
 */
package quaralix.esaisj.com.app.adapter;

import android.text.TextUtils;

import cn.wht.moretextview.MoreTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetCoupons;

public class YishiyongAdapter extends BaseQuickAdapter<GetCoupons.RowsBean, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so it only refers to the view of the row bound most
     * recently.
     */
    private MoreTextView extendTextView;
    private String mType;
    public YishiyongAdapter(List<GetCoupons.RowsBean> data, String type) {
        super(R.layout.item_yiguoqi, data);
        mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetCoupons.RowsBean item) {
        extendTextView = helper.getView(R.id.tv_juanshuoming);
        helper.setText(R.id.tv_qian, ArithUtil.doubleToString2(item.getMoney().doubleValue()));
        SlantedTextView slantedTextView = helper.getView(R.id.slante);
        slantedTextView.setText(mType);
        helper.setText(R.id.tv_keyongshijian, item.getEffectBeginPcStr() + "-" + item.getEffectEndPcStr());
        helper.setText(R.id.tv_mingcheng, item.getCouponName());
        helper.setText(R.id.tv_jinerxianzhi, "满¥" + ArithUtil.doubleToString2(item.getAccordLimit().doubleValue()) + "可用");
        // Order type goes on its own line only when non-empty; for example, range A with order
        // type B gives "A\nB", and with no type the text is just "A".
        StringBuilder provinceNameBuilder = new StringBuilder(item
                .getUseRangeString());
        String orderType = item.getOrderType();
        if(!TextUtils.isEmpty(orderType)){
            provinceNameBuilder.append("\n");
            provinceNameBuilder.append(orderType);
        }

        extendTextView.setText(provinceNameBuilder.toString(),helper.getLayoutPosition()
        );

    }
}
