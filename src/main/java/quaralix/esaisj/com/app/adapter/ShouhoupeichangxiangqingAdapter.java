/*
 * Binds claim communication messages (GetClaimApply's ClaimCommunicateListBean) into
 * item_shouhoupeichangxiuangqing rows: sender, date and content as given, and a status text fixed
 * at "---". When a message carries pictures, the row shows the picture type label and fills a
 * TagFlowLayout with one view_imge ImageView per URL, loaded through ImageLoader.userIcon.
 * Otherwise both views are hidden. Tapping any picture opens DutuxianshiActivity with the
 * message's whole picture list under the "图片地址" extra.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetClaimApply;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.utils.ImageLoader;

public class ShouhoupeichangxiangqingAdapter extends BaseQuickAdapter<GetClaimApply.DataBean.ClaimCommunicateListBean, BaseViewHolder> {
    /**
     * Reassigned on every bind; the anonymous TagAdapter below reads tabLayout_zhuankuanpingzheng
     * as its inflate parent.
     */
    private TextView tv_tupianleixing;
    private TagFlowLayout tabLayout_zhuankuanpingzheng;

    public ShouhoupeichangxiangqingAdapter(List<GetClaimApply.DataBean.ClaimCommunicateListBean> data) {
        super(R.layout.item_shouhoupeichangxiuangqing, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetClaimApply.DataBean.ClaimCommunicateListBean item) {

        helper.setText(R.id.tv_mingcheng, item.getMessagePeople());
        helper.setText(R.id.tv_kefushijian, item.getDate());
        helper.setText(R.id.tv_kefutishi, item.getContent());
        // Every row gets the same placeholder status text, whatever the message.
        helper.setText(R.id.tv_status, "---");


        tv_tupianleixing = helper.getView(R.id.tv_tupianleixing);
        tabLayout_zhuankuanpingzheng = helper.getView(R.id.tabLayout_zhuankuanpingzheng);

        // getPic() must be non-null; an empty list hides the label and the tag layout. Both
        // branches set visibility so a recycled row does not keep the previous message's pictures
        // shown.
        if (item.getPic().size() > 0) {
            tv_tupianleixing.setVisibility(View.VISIBLE);
            tabLayout_zhuankuanpingzheng.setVisibility(View.VISIBLE);
            tv_tupianleixing.setText(item.getPicType());
            tabLayout_zhuankuanpingzheng.setAdapter(new TagAdapter<String>(item.getPic()) {
                @Override
                public View getView(FlowLayout parent, int position, String dataBean) {
                    // Inflating against the flow layout with attachToRoot false applies its layout
                    // params, and TagFlowLayout adds the returned view itself.
                    ImageView view = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge, tabLayout_zhuankuanpingzheng, false);
                    ImageLoader.userIcon(view, dataBean);
                    return view;
                }
            });
        } else {
            tv_tupianleixing.setVisibility(View.GONE);
            tabLayout_zhuankuanpingzheng.setVisibility(View.GONE);
        }

        // The tapped position is not used: the full list goes to the viewer, which then gets every
        // picture of this message.
        tabLayout_zhuankuanpingzheng.setOnTagClickListener((view, position, parent) -> {
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getPic());
            getContext().startActivity(intent);
            return false;
        });
    }
}
