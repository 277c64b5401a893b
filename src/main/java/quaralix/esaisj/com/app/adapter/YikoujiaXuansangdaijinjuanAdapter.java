/*
 * Shows coupons whose selection state is stored on each bean as checkStatus. A status of 0 shows
 * the box checked, 1 shows it unchecked, and any other value shows it unchecked with both row
 * containers disabled. Tapping the checkbox or the row flips 0 and 1, then notifies the Youhuijuan
 * receiver through Router so it can read the new state from the beans. Any other status opens a
 * dialog, is stored as 2 and sends no notice.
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

import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CheckIsExistTraderCoupon;
import quaralix.esaisj.com.app.router.Youhuijuan;

public class YikoujiaXuansangdaijinjuanAdapter extends BaseQuickAdapter<CheckIsExistTraderCoupon.DataBean, BaseViewHolder> {

    /**
     * These fields are reassigned on every bind and hold the latest row's views, while the
     * listeners use the captured item and helper.
     */
    private CheckBox checkBox;
    private MoreTextView extendTextView;
    private LinearLayout lin_zhihui,lin_zhihui2;

    public YikoujiaXuansangdaijinjuanAdapter(List<CheckIsExistTraderCoupon.DataBean> data) {
        super(R.layout.item_xuanzedaijinjuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckIsExistTraderCoupon.DataBean item) {
        extendTextView = helper.getView(R.id.tv_juanshuoming);
        lin_zhihui = helper.getView(R.id.lin_zhihui);
        lin_zhihui2 = helper.getView(R.id.lin_zhihui2);
        checkBox = helper.getView(R.id.check);
        helper.setText(R.id.tv_qian, ArithUtil.doubleToString2(item.getMoney()));
        helper.setText(R.id.tv_keyongshijian, item.getEffectBeginPcStr() + "-" + item.getEffectEndPcStr());
        helper.setText(R.id.tv_mingcheng, item.getCouponName());
        // subType 2 shows the threshold as applying to every full ¥ amount (每满) rather than once
        // (满).
        if (item.getSubType() == 2) {
            helper.setText(R.id.tv_jinerxianzhi, "每满¥" + ArithUtil.doubleToString2(item.getAccordLimit()) + "可用");
        } else {
            helper.setText(R.id.tv_jinerxianzhi, "满¥" + ArithUtil.doubleToString2(item.getAccordLimit()) + "可用");
        }
        //使用范围以及订单类型拼接
        StringBuilder sb = new StringBuilder(item.getUseRangeString());

        // The order type goes on a new line only when present, so a null or empty value leaves
        // just the use range.
        String s = item.getOrderType();

        if (!TextUtils.isEmpty(s)) {
            sb.append("\n");
            sb.append(s);
        }

        extendTextView.setText(sb.toString(), helper.getLayoutPosition());

        // The checkbox stays enabled in every branch, and only the two containers are disabled for
        // statuses other than 0 and 1.
        if (item.getCheckStatus() == 0) {
            checkBox.setEnabled(true);
            checkBox.setChecked(true);

            lin_zhihui.setEnabled(true);
            lin_zhihui2.setEnabled(true);
        } else if(item.getCheckStatus()==1) {
            checkBox.setEnabled(true);
            checkBox.setChecked(false);
            lin_zhihui.setEnabled(true);
            lin_zhihui2.setEnabled(true);
        }else{
            checkBox.setEnabled(true);
            checkBox.setChecked(false);
            lin_zhihui.setEnabled(false);
            lin_zhihui2.setEnabled(false);
        }

        // The click has already toggled the box. For 0 and 1 that toggle matches the new status,
        // while the refused case rebinds every row so the box goes back to unchecked.
        checkBox.setOnClickListener(view -> {
            if (item.getCheckStatus() == 0) {
                item.setCheckStatus(1);
            } else if (item.getCheckStatus() == 1){
                item.setCheckStatus(0);
            }else {
                TipDialog.with(getContext())
                        .message("请先取消已勾选优惠券再进行选择")
                        .singleYesBtn()
                        .singisLanseBtn()
                        .yesText("确定")
                        .onYes(v -> { })
                        .show();
                // Any status outside 0 and 1 is stored as 2 (for example, 3 becomes 2), and the
                // check below uses it to skip the receiver.
                item.setCheckStatus(2);
                //重置position的checkbox状态
                notifyDataSetChanged();
            }
            if(item.getCheckStatus()!=2) {
                Router.instance().getReceiver(Youhuijuan.class).youhuijuan();
            }
        });


        // Row taps change checkStatus and refresh this row's checkbox without a rebind.
        helper.itemView.setOnClickListener(view -> {
            if (item.getCheckStatus() == 0) {
                item.setCheckStatus(1);
            } else if (item.getCheckStatus() == 1){
                item.setCheckStatus(0);
            }else {
                TipDialog.with(getContext())
                        .message("请先取消已勾选优惠券再进行选择")
                        .singleYesBtn()
                        .singisLanseBtn()
                        .yesText("确定")
                        .onYes(v -> { })
                        .show();
                item.setCheckStatus(2);
            }
            if(item.getCheckStatus()!=2) {
                // A row tap does not toggle the checkbox, so it is set here from the new status: 0
                // checks it and 1 unchecks it.
                CheckBox rowCheckBox = helper.getView(R.id.check);
                rowCheckBox.setChecked(item.getCheckStatus() == 0);
                Router.instance().getReceiver(Youhuijuan.class).youhuijuan();
            }
        });

    }
}
