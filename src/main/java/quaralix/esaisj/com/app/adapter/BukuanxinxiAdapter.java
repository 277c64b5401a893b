/*
 * Binds the extra-payment records of a mall order to item_bukuanmingxi rows: reason, amount, a
 * status line coloured by extensionPayStatus, an optional rejection reason, the creation time and
 * an optional picture voucher. Status 2 has its own label; all other statuses share one label and
 * differ only in colour. When pictures exist, the first one is shown as a thumbnail with a count,
 * and tapping the preview opens PicVideoActivity on the whole list at index 0.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetMallOrdertail;
import quaralix.esaisj.com.app.bean.PicVideoBean;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.PicVideoActivity;

public class BukuanxinxiAdapter extends BaseQuickAdapter<GetMallOrdertail.OrderExtensionPayBean, BaseViewHolder> {

    private LinearLayout lin_jujueyuanyin;
    private TextView tv_bukuanzhuangtai;
    private TextView tv_bukuanzhuangtai0;
    private ImageView imageView;
    private RequestOptions options;
    private LinearLayout lin_tupianpingzheng;

    public BukuanxinxiAdapter(List<GetMallOrdertail.OrderExtensionPayBean> data) {
        super(R.layout.item_bukuanmingxi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMallOrdertail.OrderExtensionPayBean item) {
        // getItemPosition looks the item up in the adapter's data, and only the first record hides
        // its top divider.
        if (getItemPosition(item) == 0) {
            helper.setVisible(R.id.v_xian, false);
        } else {
            helper.setVisible(R.id.v_xian, true);
        }
        tv_bukuanzhuangtai0 = helper.getView(R.id.tv_bukuanzhuangtai0);
        tv_bukuanzhuangtai = helper.getView(R.id.tv_bukuanzhuangtai);
        lin_jujueyuanyin = helper.getView(R.id.lin_jujueyuanyin);
        LinearLayout ll_bukuanzhuangtai = helper.getView(R.id.ll_bukuanzhuangtai);

        helper.setText(R.id.tv_bukuanyuanyin, item.getApplyReason());
        helper.setText(R.id.tv_bukuanjiner, "¥" + ArithUtil.doubleToString(item.getApplyMoney()));
        // For status 2, the status row and the reason row appear only when rejectReason is not
        // empty, so a rejection without a reason shows neither.
        if (item.getExtensionPayStatus() == 2) {
            tv_bukuanzhuangtai0.setText("拒绝补款");
            tv_bukuanzhuangtai.setText(item.get_ExtensionPyaDetail());
            if (TextUtil.textNotEmpty(item.getRejectReason())) {
                helper.setText(R.id.tv_jujueyuanyin, item.getRejectReason());
                ll_bukuanzhuangtai.setVisibility(View.VISIBLE);
                lin_jujueyuanyin.setVisibility(View.VISIBLE);
            } else {
                ll_bukuanzhuangtai.setVisibility(View.GONE);
                lin_jujueyuanyin.setVisibility(View.GONE);
            }
            tv_bukuanzhuangtai.setTextColor(getContext().getResources().getColor(R.color.neirong));
        } else {
            tv_bukuanzhuangtai0.setText("付款状态");
            ll_bukuanzhuangtai.setVisibility(View.VISIBLE);
            tv_bukuanzhuangtai.setText(item.get_ExtensionPyaDetail());
            // Colour by status: 0 uses fuzhuse_hong, 1 uses fuzhuse_lv and any other value uses
            // neirong. The rejection block is always hidden in this branch.
            if (item.getExtensionPayStatus() == 0) {
                tv_bukuanzhuangtai.setTextColor(getContext().getResources().getColor(R.color.fuzhuse_hong));
            } else if (item.getExtensionPayStatus() == 1) {
                tv_bukuanzhuangtai.setTextColor(getContext().getResources().getColor(R.color.fuzhuse_lv));
            } else {
                tv_bukuanzhuangtai.setTextColor(getContext().getResources().getColor(R.color.neirong));
            }
            lin_jujueyuanyin.setVisibility(View.GONE);
        }

        TextView tv_create_time = helper.getView(R.id.tv_create_time);
        LinearLayout ll_create_time = helper.getView(R.id.ll_create_time);
        // An empty creation time hides the row and also clears its text, so a recycled row does
        // not show an older time.
        if (TextUtil.textNotEmpty(item.getDateCreated())) {
            ll_create_time.setVisibility(View.VISIBLE);
            tv_create_time.setText(item.getDateCreated());
        } else {
            ll_create_time.setVisibility(View.GONE);
            tv_create_time.setText("");
        }
        // The centre crop runs before the corners are rounded with radius 10, so the thumbnail
        // fills its view before it is rounded.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));

        lin_tupianpingzheng = helper.getView(R.id.lin_tupianpingzheng);
        // ObjectUtils.isEmpty treats a null list and an empty list alike; either one hides the
        // whole voucher section.
        if (!ObjectUtils.isEmpty(item.aftersalesPicList)) {
            lin_tupianpingzheng.setVisibility(View.VISIBLE);
            imageView = helper.getView(R.id.img_dingdanguanli);
            // Only the first picture is loaded, with operateType=Thumb appended to its URL. An
            // empty first URL skips the load.
            if (TextUtil.textNotEmpty(item.aftersalesPicList.get(0).url)) {
                Glide.with(getContext())
                        .load(item.aftersalesPicList.get(0).url + "?operateType=Thumb")
                        .apply(options)
                        .into(imageView);
            }
            TextView tv_image_count = helper.getView(R.id.tv_image_count);
            // The count covers the whole list, so three pictures give 3张.
            tv_image_count.setText(item.aftersalesPicList.size() + "张");
            helper.getView(R.id.re_chakandatu).setOnClickListener(view -> {
                Intent i = new Intent(getContext(), PicVideoActivity.class);
                PicVideoBean bean = new PicVideoBean();
                // transIdByShouhou turns the picture list into the bean's orderPic, and index 0
                // opens the viewer on the first picture.
                bean.orderPic = bean.transIdByShouhou(item.aftersalesPicList);
                i.putExtra("picVideoBean", bean);
                i.putExtra("index", 0);
                getContext().startActivity(i);
            });
        } else {
            lin_tupianpingzheng.setVisibility(View.GONE);
        }

    }
}
