/*
 * Shows a history of communication entries, one row per entry in the item_kongpaofeixiesanglishi
 * layout. convert sets the sender label from sourceType, the action label from communicateType,
 * the body text and the creation time. It also fills a flow of pictures loaded with Glide. Tapping
 * any picture opens DutuxianshiActivity with that entry's whole picture list.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetAddItemCommunicates;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;

public class ZengxiangbukuanxiesanglishiAdapter extends BaseQuickAdapter<GetAddItemCommunicates.DataBean, BaseViewHolder> {
    /**
     * These views are looked up again on each bind, so the fields always refer to the row being
     * bound.
     */
    private TextView tvMingcheng;
    private TextView tv_bukuan;
    private TextView tv_shuoming;
    private TagFlowLayout tabLayoutTupianpingzheng;

    public ZengxiangbukuanxiesanglishiAdapter(List<GetAddItemCommunicates.DataBean> data) {
        super(R.layout.item_kongpaofeixiesanglishi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAddItemCommunicates.DataBean item) {
        tvMingcheng = helper.getView(R.id.tv_mingcheng);
        tv_bukuan = helper.getView(R.id.tv_bukuan);
        tv_shuoming = helper.getView(R.id.tv_shuoming);

        // sourceType 0 and 2 show fixed labels and 1 shows the entry's sourceName. Other values
        // leave the recycled row's text unchanged.
        if (item.getSourceType() == 0) {
            tvMingcheng.setText("商家");
        } else if (item.getSourceType() == 1) {
            tvMingcheng.setText(item.getSourceName());
        } else if (item.getSourceType() == 2) {
            tvMingcheng.setText("客服");
        }


        // A communicateType outside 0 to 8 leaves tv_bukuan as the recycled row had it.
        if (item.getCommunicateType() == 0) {//0-留言，1-申请空跑，2-申请二次上门，3-申请增项补款，4-申请客服，5-拒绝补款，6-主动撤销，7-同意补款，8-客服介入
            tv_bukuan.setText("留言");
            tv_shuoming.setText(item.getContent());
        } else if (item.getCommunicateType() == 1) {
            tv_bukuan.setText("申请空跑费");
            tv_shuoming.setText(item.getContent());
        } else if (item.getCommunicateType() == 2) {
            tv_bukuan.setText("申请二次上门");
            tv_shuoming.setText(item.getContent());
        } else if (item.getCommunicateType() == 3) {
            tv_bukuan.setText("申请增项补款");
        } else if (item.getCommunicateType() == 4) {
            tv_bukuan.setText("申请客服");
        } else if (item.getCommunicateType() == 5) {
            tv_bukuan.setText("拒绝补款");
        } else if (item.getCommunicateType() == 6) {
            tv_bukuan.setText("主动撤销");
        } else if (item.getCommunicateType() == 7) {
            tv_bukuan.setText("同意补款");
        } else if (item.getCommunicateType() == 8) {
            tv_bukuan.setText("客服介入");
        }

        // This check has the final say on tv_shuoming for every type. It replaces any text set
        // above: type 7 shows a fixed text equal to its action label, and every other type shows
        // the content, including types 3 to 6 and 8, whose branches above set none.
        if (item.getCommunicateType() == 7) {
            tv_shuoming.setText("同意补款");
        } else {
            tv_shuoming.setText(item.getContent());
        }

        helper.setText(R.id.tv_shijian, item.getDateCreatedStr());

        tabLayoutTupianpingzheng = helper.getView(R.id.tabLayout_xiesangtupian);
        // A new TagAdapter is created on each bind, so the flow always holds this entry's pictures
        // and not those of a recycled row.
        tabLayoutTupianpingzheng.setAdapter(new TagAdapter<String>(item.getPics()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The view is inflated with the flow layout as its parent but not attached to it,
                // so view_imge's layout params are kept.
                ImageView tv = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge,
                        tabLayoutTupianpingzheng, false);
                Glide.with(getContext()).load(s).into(tv);
                return tv;
            }
        });
        // Whichever picture is tapped, the viewer gets the entry's whole list under the key
        // "图片地址".
        tabLayoutTupianpingzheng.setOnTagClickListener((view, i, parent) -> {
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getPics());
            getContext().startActivity(intent);
            return false;
        });
    }
}
