/*
 * Shows one row per order entry with its SKU title, reason, a flow of pictures and a fee line.
 * convert gives each row a new TagAdapter over the entry's picture list; each picture is inflated
 * from view_imge and loaded through ImageLoader.userIcon. Tapping any picture opens
 * DutuxianshiActivity with the whole list. The fee line is rebuilt from the entry's apply items on
 * every bind.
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
import quaralix.esaisj.com.app.bean.GetAddItemDetail;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.utils.ImageLoader;

public class ZengxiangbukuanxiangqingAdapter extends BaseQuickAdapter<GetAddItemDetail.DataBean.OrdersBean, BaseViewHolder> {
    /**
     * These fields point at the views of the row most recently bound; each convert call overwrites
     * them.
     */
    private TextView tv_feiyong;
    private TagFlowLayout tabLayout_zhuankuanpingzheng;
    private String strName = "";

    public ZengxiangbukuanxiangqingAdapter(List<GetAddItemDetail.DataBean.OrdersBean> data) {
        super(R.layout.item_zengxiangbukuanxiangqing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAddItemDetail.DataBean.OrdersBean item) {
        tv_feiyong = helper.getView(R.id.tv_feiyong);
        helper.setText(R.id.tv_mingcheng, item.getSkuTitle());
        helper.setText(R.id.tv_yuanyin, item.getReason());
        tabLayout_zhuankuanpingzheng = helper.getView(R.id.tabLayout_zhuankuanpingzheng);
        tabLayout_zhuankuanpingzheng.setAdapter(new TagAdapter<String>(item.getPics()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                ImageView tv = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_imge, tabLayout_zhuankuanpingzheng, false);
                ImageLoader.userIcon(tv, s);
                return tv;
            }
        });
        tabLayout_zhuankuanpingzheng.setOnTagClickListener((view, i, parent) -> {
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            // The viewer receives the entry's full picture list under the key "图片地址", not just the
            // tapped picture.
            intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getPics());
            getContext().startActivity(intent);
            return false;
        });
        // Reset because the field outlives a single bind; without this, text from earlier rows
        // would pile up. Two items with reasons A and B and amounts 10 and 5 give "A¥10 B¥5 ",
        // with a trailing space.
        strName = "";
        for (int i = 0; i < item.getApplyItems().size(); i++) {
            strName = strName + item.getApplyItems().get(i).getReason() + "¥" + item.getApplyItems().get(i).getTotalAmountStr() + " ";
        }
        tv_feiyong.setText(strName);
    }
}
