/*
 * Binds claim communication messages from OrderAfterSaleClaimInfo into the
 * item_shouhoupeichangxiuangqing layout, with the sender label and status line chosen per message.
 * Messages with source type 1 are labelled "客服" and show the claim status description in ll_status
 * only for refusal messages. Other sources show the nickname passed to the constructor, or "商家"
 * when it is blank, and always hide ll_status. The creation date is converted from ISO 8601
 * through TimeUtil, and pictures fill a TagFlowLayout that opens DutuxianshiActivity when tapped.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OrderAfterSaleClaimInfo;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.utils.ImageLoader;
import quaralix.esaisj.com.app.utils.TimeUtil;

public class ShouhoupeichangxiangqingkefuAdapter extends BaseQuickAdapter<OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean.ClaimCommunicateListBean, BaseViewHolder> {
    /**
     * Sender label for messages whose source type is not 1; null or whitespace falls back to "商家".
     */
    private String nickname;
    /**
     * Shown in red only on source type 1 messages of type "CustomerServiceRefused"; a blank value
     * keeps ll_status hidden even there.
     */
    private String claimStatusDesc;

    public ShouhoupeichangxiangqingkefuAdapter(List<OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean.ClaimCommunicateListBean> data, String nickname, String claimStatusDesc) {
        super(R.layout.item_shouhoupeichangxiuangqing, data);
        this.nickname = nickname;
        this.claimStatusDesc = claimStatusDesc;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderAfterSaleClaimInfo.PayloadBean.ClaimApplyListBean.ClaimCommunicateListBean item) {

        // Example: source type 1, communicate type "CustomerServiceRefused" and a non-blank
        // description makes ll_status visible with that text in #CC0000. Source type 1 with any
        // other type hides it, and isTrimEmpty treats null and whitespace as empty.
        if (item.getSourceType() == 1) {
            helper.setText(R.id.tv_mingcheng, "客服");
            TextView tv_status = helper.getView(R.id.tv_status);
            if (!StringUtils.isTrimEmpty(claimStatusDesc) && StringUtils.equals("CustomerServiceRefused", item.getCommunicateType())) {
                helper.setVisible(R.id.ll_status, true);
                tv_status.setTextColor(Color.parseColor("#CC0000"));
                tv_status.setText(claimStatusDesc);
            } else {
                // Hiding explicitly in each path matters because holders are recycled, and a row
                // that once showed a refusal status would otherwise keep it.
                helper.setGone(R.id.ll_status, true);
            }
        } else {
            if (StringUtils.isTrimEmpty(nickname)) {
                helper.setText(R.id.tv_mingcheng, "商家");
            } else {
                helper.setText(R.id.tv_mingcheng, nickname);
            }
            helper.setGone(R.id.ll_status, true);
        }
        // A date TimeUtil cannot parse leaves the field empty instead of showing the previous
        // row's date.
        try {
            helper.setText(R.id.tv_kefushijian, TimeUtil.iso8601ToYyyyMmDd(item.getDateCreated()));
        } catch (ParseException e) {
            helper.setText(R.id.tv_kefushijian, "");
        }
        helper.setText(R.id.tv_kefutishi, item.getContent());


        TextView tv_tupianleixing = helper.getView(R.id.tv_tupianleixing);
        TagFlowLayout tabLayout_zhuankuanpingzheng = helper.getView(R.id.tabLayout_zhuankuanpingzheng);

        // Null and empty image lists are both handled here, hiding the label and tag layout.
        if (item.getImageUrls() != null && item.getImageUrls().size() > 0) {
            tv_tupianleixing.setVisibility(View.VISIBLE);
            tabLayout_zhuankuanpingzheng.setVisibility(View.VISIBLE);
            tv_tupianleixing.setText(item.getImageType());
            tabLayout_zhuankuanpingzheng.setAdapter(new TagAdapter<String>(item.getImageUrls()) {
                @Override
                public View getView(FlowLayout parent, int position, String dataBean) {
                    // Inflated with the flow layout as parent but not attached, so its layout
                    // params apply and TagFlowLayout adds the returned view.
                    ImageView view = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge, tabLayout_zhuankuanpingzheng, false);
                    ImageLoader.userIcon(view, dataBean);
                    return view;
                }
            });
        } else {
            tv_tupianleixing.setVisibility(View.GONE);
            tabLayout_zhuankuanpingzheng.setVisibility(View.GONE);
        }

        // This uses the same viewer key as the other claim detail adapter.
        tabLayout_zhuankuanpingzheng.setOnTagClickListener((view, position, parent) -> {
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            // putStringArrayListExtra only accepts an ArrayList<String>, so getImageUrls is typed
            // as one and goes in without a cast. The whole list is sent whatever position was
            // tapped.
            intent.putStringArrayListExtra("图片地址", item.getImageUrls());
            getContext().startActivity(intent);
            return false;
        });
    }
}
