/*
 * Binds one goods SKU per list row: price text with an optional struck-through original price, a
 * thumbnail that opens a full-screen picture viewer, a title built from product and SKU names plus
 * the count, and a service line. The orderType given at construction decides for every row whether
 * prices show at all. The host Activity both owns the Glide loads and starts the viewer. convert
 * runs once per bound row, and getPic turns the SKU's picture list into the URL list the viewer
 * receives.
 */
package quaralix.esaisj.com.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GoodsModel;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;

public class GoodsInfoAdapter extends BaseQuickAdapter<GoodsModel.GoodsSkuInfo, BaseViewHolder> {
    /**
     * Used as the Glide lifecycle owner and to launch the picture viewer.
     */
    Activity mActivity;
    /**
     * Only 0 shows prices; any other value hides the main price text while keeping its space in
     * the layout.
     */
    int orderType;

    public GoodsInfoAdapter(Activity mContext,int orderType, List<GoodsModel.GoodsSkuInfo> data) {
        super(R.layout.item_goods_info,data);
        this.mActivity = mContext;
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel.GoodsSkuInfo bean) {
        AppCompatImageView ivPic = helper.getView(R.id.aiv_pic);
        CardView cvPic = helper.getView(R.id.cv_pic);
        TextView tvMoney = helper.getView(R.id.tv_good_money);
        TextView tvTitle = helper.getView(R.id.tv_good_title);
        TextView tvService = helper.getView(R.id.tv_good_service);
        TextView tvMoneyOrigin = helper.getView(R.id.tv_good_money_origin);
        // When resultPrice differs from goodsMoney, goodsMoney moves to the struck-through origin
        // view and resultPrice becomes the main price. For example, goodsMoney 100 and resultPrice
        // 80 show 80 as the price with 100 struck through. Equal or missing values hide the origin
        // view.
        if (orderType == 0) {
            tvMoney.setVisibility(View.VISIBLE);
            if (bean.goodsMoney != null) {
                tvMoney.setText("¥" + ArithUtil.doubleToString(bean.goodsMoney.doubleValue()));
            } else {
                tvMoney.setText("");
            }
            if (bean.resultPrice != null && bean.goodsMoney != null) {
                // Double.compare returns 0 only for equal values, so any difference in resultPrice
                // counts as a changed price.
                if (Double.compare(bean.resultPrice.doubleValue(),bean.goodsMoney.doubleValue()) != 0) {
                    tvMoneyOrigin.setVisibility(View.VISIBLE);
                    tvMoneyOrigin.setText("¥" + ArithUtil.doubleToString(bean.goodsMoney.doubleValue()));
                    tvMoneyOrigin.setPaintFlags(tvMoneyOrigin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvMoneyOrigin.setTextColor(getContext().getResources().getColor(R.color.ciyaoneirong));
                    tvMoney.setText("¥" + ArithUtil.doubleToString(bean.resultPrice.doubleValue()));
                }else {
                    tvMoneyOrigin.setText("");
                    tvMoneyOrigin.setVisibility(View.GONE);
                }
            }else {
                tvMoneyOrigin.setText("");
                tvMoneyOrigin.setVisibility(View.GONE);
            }

        }else {
            tvMoney.setVisibility(View.INVISIBLE);
        }

        // Only the first picture becomes the thumbnail, but a tap passes every URL to the viewer,
        // opening at index 0.
        if (bean.goodsPictureList != null && bean.goodsPictureList.size() > 0) {
            cvPic.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(bean.goodsPictureList.get(0).url).centerCrop().into(ivPic);
            ivPic.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, DutuxianshiActivity.class);
                // The cast holds because getPic builds an ArrayList.
                intent.putStringArrayListExtra("图片地址", (ArrayList<String>) getPic(bean.goodsPictureList));
                intent.putExtra("index",0);
                mActivity.startActivity(intent);
            });
        } else {
            cvPic.setVisibility(View.GONE);
        }
        // The title is the product name, then the SKU name in full-width brackets, then "x" and
        // baseCount; product A, SKU B and count 2 give "A（B）x2". With neither name set, the title
        // view is not written.
        String title = "";
        if (!TextUtils.isEmpty(bean.productName)) {
            title = bean.productName;
        }
        if (!TextUtils.isEmpty(bean.skuName)) {
            title = title + "（" + bean.skuName + "）";
        }
        if (TextUtil.textNotEmpty(title)) {
            tvTitle.setText(title + "x" + bean.baseCount);
        }

        StringBuilder sb = new StringBuilder();
        if (TextUtil.textNotEmpty(bean.addServiceNames)) {
            //去除 addServiceNames 中的 x 及紧跟在 x 后的一位数字
            for (int j = 0; j < bean.addServiceNames.length(); j++) {
                // Only one digit after an 'x' is dropped, so "Ax2,Bx1" becomes "A,B" while "Ax12"
                // keeps the "2".
                if (j > 0 && bean.addServiceNames.charAt(j-1)=='x' && Character.isDigit(bean.addServiceNames.charAt(j))) {
                } else if (bean.addServiceNames.charAt(j)=='x') {
                } else {
                    sb.append(bean.addServiceNames.charAt(j));
                }
            }
        }
        // If nothing is left after stripping, only serviceNames is shown; otherwise the remainder
        // follows it after a semicolon.
        if (sb.length() < 1) {
            tvService.setText(bean.serviceNames);
        } else {
            tvService.setText(bean.serviceNames + ";" + sb.toString());
        }
    }


    /**
     * Collects each picture's url in list order, because the viewer takes a list of plain strings.
     */
    private List<String> getPic(List<GoodsModel.GoodsSkuInfo.GoodsPicture> goodsPicList) {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < goodsPicList.size();i++) {
            stringList.add(goodsPicList.get(i).url);
        }
        return stringList;
    }
}
