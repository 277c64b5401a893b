/*
 * Binds each coupon to an item_xuanzedaijinjuan row with a checkbox. A tap on the checkbox or the
 * whole row toggles checkStatus between 0 (checked) and 1 (unchecked). For any other status the
 * two lin_zhihui layouts are disabled, and a tap shows a tip dialog and stores 2. After a toggle
 * to 0 or 1, the Youhuijuan receiver from Router is called. The view fields are reassigned on
 * every bind, so they hold the views of the row bound last.
 */
package quaralix.esaisj.com.app.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.wht.moretextview.MoreTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.silencedut.router.Router;

import java.util.List;

import quaralix.esaisj.basic_core.utils.DateUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OptimalCombinCoupons;
import quaralix.esaisj.com.app.router.Youhuijuan;
import quaralix.esaisj.com.app.utils.MoneyUtils;

public class BaojiadaijinjuanAdapter extends BaseQuickAdapter<OptimalCombinCoupons.DataBean, BaseViewHolder> {
    private MoreTextView extendTextView;
    private LinearLayout lin_zhihui;
    private LinearLayout lin_zhihui2;
    private CheckBox checkBox;

    public BaojiadaijinjuanAdapter(List<OptimalCombinCoupons.DataBean> data) {
        super(R.layout.item_xuanzedaijinjuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptimalCombinCoupons.DataBean item) {
        extendTextView = helper.getView(R.id.tv_juanshuoming);
        lin_zhihui = helper.getView(R.id.lin_zhihui);
        lin_zhihui2 = helper.getView(R.id.lin_zhihui2);
        checkBox = helper.getView(R.id.check);

        helper.setText(R.id.tv_qian, MoneyUtils.changeF2Y(item.getMoney() + ""));

        // Both dates are parsed only with convertISO8601ToUTC; there is no second parser to fall
        // back on.
        helper.setText(R.id.tv_keyongshijian, DateUtils.formatDate(DateUtils.convertISO8601ToUTC(item.getEffectBegin()), "yyyy.MM.dd") + "-" + DateUtils.formatDate(DateUtils.convertISO8601ToUTC(item.getEffectEnd()), "yyyy.MM.dd"));
        helper.setText(R.id.tv_mingcheng, item.getCouponName());

        // subType 2 uses the 每满 wording. Every other subType, 0 included, gets the 满 threshold.
        if(item.getSubType() == 2){
            helper.setText(R.id.tv_jinerxianzhi, "每满¥" + MoneyUtils.changeF2Y(item.getAccordLimit() + "") + "可用");
        }else {
            helper.setText(R.id.tv_jinerxianzhi, "满¥" + MoneyUtils.changeF2Y(item.getAccordLimit() + "") + "可用");
        }

        // The text is the use range, then a newline and the raw orderType when that is not empty.
        // For example, "R" and "A|B" give "R\nA|B".
        StringBuilder builder = new StringBuilder(item.getUseRangeString());

        String orderType = item.getOrderType();

        if (!TextUtils.isEmpty(orderType)){
            builder.append("\n");
            builder.append(orderType);
        }

        extendTextView.setText(builder.toString(), helper.getLayoutPosition());

        if (item.getCheckStatus() == 0) {
            checkBox.setEnabled(true);
            checkBox.setChecked(true);
            lin_zhihui.setEnabled(true);
            lin_zhihui2.setEnabled(true);
        } else if (item.getCheckStatus() == 1) {
            checkBox.setEnabled(true);
            checkBox.setChecked(false);
            lin_zhihui.setEnabled(true);
            lin_zhihui2.setEnabled(true);
        } else {
            checkBox.setEnabled(true);
            checkBox.setChecked(false);
            lin_zhihui.setEnabled(false);
            lin_zhihui2.setEnabled(false);
        }

        // The listener captures this row's item, so the toggle changes the right bean even after
        // the fields point to another row's views.
        checkBox.setOnClickListener(view -> {
            if (item.getCheckStatus() == 0) {
                item.setCheckStatus(1);
            } else if (item.getCheckStatus() == 1) {
                item.setCheckStatus(0);
            } else {
                //弹窗
                TipDialog.with(getContext()).message("请先取消已勾选优惠券再进行选择").singleYesBtn().singisLanseBtn().yesText("确定")
                        .onYes(v -> {
                        })
                        .show();
                item.setCheckStatus(2);
                // Redrawing rebinds this row with status 2, which unchecks the box the click had
                // just ticked.
                notifyDataSetChanged();
            }
            if (item.getCheckStatus() != 2) {
                Router.instance().getReceiver(Youhuijuan.class).youhuijuan();
            }
        });
        // The same toggle applies to a tap anywhere on the row; unlike the checkbox handler, it
        // does not refresh the list.
        helper.itemView.setOnClickListener(view -> {
            if (item.getCheckStatus() == 0) {
                item.setCheckStatus(1);
            } else if (item.getCheckStatus() == 1) {
                item.setCheckStatus(0);
            } else {
                //弹窗
                TipDialog.with(getContext()).message("请先取消已勾选优惠券再进行选择").singleYesBtn().singisLanseBtn().yesText("确定")
                        .onYes(v -> {
                        })
                        .show();
                item.setCheckStatus(2);
            }
            if (item.getCheckStatus() != 2) {
                Router.instance().getReceiver(Youhuijuan.class).youhuijuan();
            }
        });

    }

}
