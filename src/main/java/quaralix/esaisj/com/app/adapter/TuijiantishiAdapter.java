/*
 * Renders each direct-share entry as one styled prompt sentence in tv_tuiijan, built with
 * SpanUtils from the entry's turnover threshold and share percentage.
 */
package quaralix.esaisj.com.app.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.RevenueShare;

public class TuijiantishiAdapter extends BaseQuickAdapter<RevenueShare.DataBean.DirectSharesBean, BaseViewHolder> {

    private TextView tvTuiijan;

    public TuijiantishiAdapter(List<RevenueShare.DataBean.DirectSharesBean> data) {
        super(R.layout.item_tuijiantishi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RevenueShare.DataBean.DirectSharesBean item) {
        tvTuiijan = helper.getView(R.id.tv_tuiijan);
        // A turnover of exactly 0.0 leaves out the threshold text: only the share, for example 5
        // shown as 5%, is appended and styled bold in the neirong color.
        if(item.getTurnover()==0.0){
            SpanUtils.with(tvTuiijan)
                    .append("被推荐用户交易成功，推荐人获得平台收益分成")
                    .append(item.getShare()+"%").setBold()
                    .setForegroundColor(getContext().getResources().getColor(R.color.neirong))
                    .create();
        }else {
            // setBold and setForegroundColor apply to the segment appended just before them, so
            // the formatted turnover is bold in neirong and the share percentage alone takes the
            // ciyaoneirong color.
            SpanUtils.with(tvTuiijan)
                    .append("被推荐用户")
                    .append("当月累计达到"+ArithUtil.intChange2Str(item.getTurnover())+"交易额").setBold()
                    .setForegroundColor(getContext().getResources().getColor(R.color.neirong))
                    .append("后，推荐人获得平台收益分成")
                    .append(item.getShare()+"%").setForegroundColor(getContext().getResources().getColor(R.color.ciyaoneirong))
                    .create();
        }
    }
}
