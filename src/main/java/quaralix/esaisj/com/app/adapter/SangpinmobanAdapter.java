/*
 * Lists goods templates with a title, a picture count, a category path, a spec text and a preview
 * image, plus an optional checkbox for picking one template. The owner picks a row through
 * setSelection, which rebinds every row; when the picked row is bound its box is checked and its
 * position is sent to the MobanxuanzheSure receiver through Router. Tapping the preview opens
 * DutuxianshiActivity with the template's pictures, and any of the three edit views opens
 * XinzengActivity in edit mode. Taps on tv_shanchu, img_shanchu and check go to the owner's child
 * click listener.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.silencedut.router.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetListByPage;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import quaralix.esaisj.com.app.module.fragment.me.sangpingmoban.xinzengmoban.XinzengActivity;
import quaralix.esaisj.com.app.router.MobanxuanzheSure;
import quaralix.esaisj.com.app.utils.ImageLoader;

public class SangpinmobanAdapter extends BaseQuickAdapter<GetListByPage.RowsBean, BaseViewHolder> {

    private HashMap<Integer, Boolean> map = new HashMap<>();
    /**
     * Layout position of the chosen row; -1 matches no row, because positions start at 0.
     */
    private int selected = -1;
    /**
     * True shows each row's checkbox and false removes it from the layout.
     */
    private boolean mIsHide;


    public SangpinmobanAdapter(List<GetListByPage.RowsBean> data, boolean isHide) {
        super(R.layout.item_sangpinmoban,data);
        mIsHide = isHide;
        addChildClickViewIds(R.id.tv_shanchu);
        addChildClickViewIds(R.id.img_shanchu);
        addChildClickViewIds(R.id.check);
    }

    /**
     * Rebinds every row so the old row unchecks and the new one checks; the receiver is told when
     * the chosen row is bound, not here.
     */
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, GetListByPage.RowsBean item) {
        CheckBox checkBox = helper.getView(R.id.check);

        if (mIsHide) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }



        // The receiver is called each time the chosen row is bound, including rebinds from
        // scrolling or later notifications, not only once per selection.
        if (selected == helper.getLayoutPosition()) {
            checkBox.setChecked(true);
            Router.instance().getReceiver(MobanxuanzheSure.class).mobanxuanzheSure(helper.getLayoutPosition());

        } else {
            checkBox.setChecked(false);
        }

        helper.setText(R.id.tv_mobanmingcheng,item.getTitle());
        // The picture count is shown with the "张" suffix appended.
        helper.setText(R.id.tv_tupianshuliang,item.getPicCount()+"张");
        // Category, SKU and product names are joined with ">"; the same string goes to the edit
        // screen as "商品类别".
        helper.setText(R.id.tv_sangpingmingcheng,item.getCategoriesName()+">"+item.getSkuName()+">"+item.getProductName());
        helper.setText(R.id.tv_sangpinguige,item.getGoodsRemark());

        ImageLoader.userIcon((ImageView) helper.getView(R.id.tv_mobantupian),item.getTop1Pic());
        helper.getView(R.id.tv_mobantupian).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), DutuxianshiActivity.class);
            // getPics must return an ArrayList, since the list is cast before being put in the
            // intent.
            intent.putStringArrayListExtra("图片地址", (ArrayList<String>) item.getPics());
            getContext().startActivity(intent);

        });
        // tv_bianji, lin_bianji and img_bianji start the same intent with the same extras, so a
        // change to the extras has to be made in all three listeners.
        helper.getView(R.id.tv_bianji).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), XinzengActivity.class);
            intent.putExtra("Id", item.getId());
            intent.putExtra("categoriesID", item.getCategoriesID());
            intent.putExtra("skuid", item.getSkuid());
            // The "方式" extra set to "编辑" is how XinzengActivity receives the mode; the other
            // extras prefill the template's fields.
            intent.putExtra("方式", "编辑");
            intent.putExtra("模板名称", item.getTitle());
            intent.putExtra("服务类目", item.getCategoriesName());
            intent.putExtra("商品备注", item.getRemark());
            intent.putExtra("商品规格", item.getGoodsRemark());
            intent.putExtra("商品类别", item.getCategoriesName()+">"+item.getSkuName()+">"+item.getProductName());
            getContext().startActivity(intent);
        });
        helper.getView(R.id.lin_bianji).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), XinzengActivity.class);
            intent.putExtra("Id", item.getId());
            intent.putExtra("categoriesID", item.getCategoriesID());
            intent.putExtra("skuid", item.getSkuid());
            intent.putExtra("方式", "编辑");
            intent.putExtra("模板名称", item.getTitle());
            intent.putExtra("服务类目", item.getCategoriesName());
            intent.putExtra("商品备注", item.getRemark());
            intent.putExtra("商品规格", item.getGoodsRemark());
            intent.putExtra("商品类别", item.getCategoriesName()+">"+item.getSkuName()+">"+item.getProductName());
            getContext().startActivity(intent);
        });
        helper.getView(R.id.img_bianji).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), XinzengActivity.class);
            intent.putExtra("Id", item.getId());
            intent.putExtra("categoriesID", item.getCategoriesID());
            intent.putExtra("skuid", item.getSkuid());
            intent.putExtra("方式", "编辑");
            intent.putExtra("模板名称", item.getTitle());
            intent.putExtra("服务类目", item.getCategoriesName());
            intent.putExtra("商品备注", item.getRemark());
            intent.putExtra("商品规格", item.getGoodsRemark());
            intent.putExtra("商品类别", item.getCategoriesName()+">"+item.getSkuName()+">"+item.getProductName());
            getContext().startActivity(intent);
        });

    }
}
