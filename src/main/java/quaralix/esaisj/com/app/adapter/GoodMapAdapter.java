/*
 * Shows a paged list of element images loaded from each bean's url, with a square check icon whose
 * resource follows the bean's isSelected flag. Implementing LoadMoreModule lets the list library
 * attach load-more paging to this adapter.
 */
package quaralix.esaisj.com.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GoodMapBean;

public class GoodMapAdapter extends BaseQuickAdapter<GoodMapBean.PayloadBean.ElementListBean, BaseViewHolder> implements LoadMoreModule {
    boolean isEdit  = false;
    public GoodMapAdapter(List<GoodMapBean.PayloadBean.ElementListBean> data) {
        super(R.layout.item_good_map, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodMapBean.PayloadBean.ElementListBean goodMapBean) {
        ImageView id_photo = holder.getView(R.id.iv_pic);
        ImageView iv_check = holder.getView(R.id.iv_check);
        // The icon is set on every bind from isSelected, so recycled rows never keep a previous
        // element's checked state.
        if (goodMapBean.isSelected) {
            holder.setBackgroundResource(R.id.iv_check,R.mipmap.select_fang);
        } else {
            holder.setBackgroundResource(R.id.iv_check,R.mipmap.unselect_fang);
        }
        Glide.with(getContext()).load(goodMapBean.url).into(id_photo);
    }

    /**
     * Stores the edit flag and rebinds all rows so the whole list is redrawn at once.
     */
    public  void  setIsEdit(boolean isEdit){
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Supplies the load-more module the list library uses to drive paging for this adapter.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
