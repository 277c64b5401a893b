/*
 * Binds saved goods templates as rows, each with a title, a category path, coloured spec text, a
 * picture count, a thumbnail that opens the picture viewer, and a select marker. The host reads
 * taps on the select, edit and delete views through the library's child-click listener. The
 * load-more module lets the list page. setSelectIndedx marks one row and redraws the list, while
 * setIsShowSelect controls whether the marker is shown.
 */
package quaralix.esaisj.com.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GoodsTemplateBean;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;

/**
 * 商品常用模板
 * */
public class GoodsTemplateAdapter extends BaseQuickAdapter<GoodsTemplateBean, BaseViewHolder> implements LoadMoreModule {
    Activity mActivity;
    /**
     * Compared with the layout position as is, with no header offset removed.
     */
    public int selectIndedx = -1;//选中的下标
    public boolean isShowSelect = true;//是否显示选择按钮

    public GoodsTemplateAdapter(Activity mContext,
                                List<GoodsTemplateBean> data) {
        super(R.layout.item_good_template,data);
        this.mActivity = mContext;
        // Registers these view ids so taps on them reach the adapter's child-click listener rather
        // than the row click.
        addChildClickViewIds(R.id.aiv_select,R.id.ll_edit,R.id.ll_delete);
    }

    /**
     * Only stores the flag and redraws nothing, so the change shows on rows bound after this call.
     */
    public void setIsShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTemplateBean item) {
        helper.setVisible(R.id.aiv_select,isShowSelect);
        helper.setText(R.id.tv_good_title,item.title);
        // Joins the top category, the category and the goods title with ">".
        helper.setText(R.id.tv_good_service,item.topCategoryName + ">" + item.categoryName + ">" + item.goodsTitle);
        // Builds one spanned text: the label in the neirong colour followed by goodsRemark in the
        // zhushi colour.
        SpanUtils.with((TextView)helper.getView(R.id.tv_good_specs))
                .append("商品规格:")
                .setForegroundColor(mActivity.getResources().getColor(R.color.neirong))
                .append(item.goodsRemark)
                .setForegroundColor(mActivity.getResources().getColor(R.color.zhushi))
                .create();
        AppCompatImageView ivPic = helper.getView(R.id.aiv_pic);
        // The count text, thumbnail and click handler are set only when pictures exist. Otherwise
        // those views are cleared.
        if (item.goodsPictureList != null&&
                item.goodsPictureList.size() > 0) {
            helper.setText(R.id.tv_pic_count,item.goodsPictureList.size() + "张");
            Glide.with(mActivity).load(item.goodsPictureList.get(0).url).centerCrop().into(ivPic);
            ivPic.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, DutuxianshiActivity.class);
                intent.putStringArrayListExtra("图片地址", (ArrayList<String>) getPic(item.goodsPictureList));
                intent.putExtra("index",0);
                mActivity.startActivity(intent);
            });
        } else {
            helper.setText(R.id.tv_pic_count,"");
            // Clearing the Glide request stops an earlier load made for a recycled row from
            // landing in this view.
            Glide.with(mActivity).clear(ivPic);
            ivPic.setOnClickListener(null);
        }

        // The selected row gets the orange tick and every other row the gray circle, so a redraw
        // after setSelectIndedx moves the mark.
        if (selectIndedx > -1 && selectIndedx == helper.getLayoutPosition()) {
            helper.setBackgroundResource(R.id.aiv_select,R.mipmap.circle_right_orange);
        }else {
            helper.setBackgroundResource(R.id.aiv_select,R.mipmap.circle_unselect_gray);
        }

    }

    private List<String> getPic(List<GoodsTemplateBean.GoodsPictureListBean> goodsPicList) {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < goodsPicList.size();i++) {
            stringList.add(goodsPicList.get(i).url);
        }
        return stringList;
    }

    public void setSelectIndedx(int selectIndedx) {
        this.selectIndedx = selectIndedx;
        notifyDataSetChanged();
    }
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
