/*
 * Binds SystemPicBean.PayLoad entries into item_system_pic cells, each with a check mark drawn
 * from the entry's isSelected flag, an optional name, and a thumbnail loaded with Glide. It
 * implements LoadMoreModule, so BaseQuickAdapter can attach a BaseLoadMoreModule for paged
 * loading.
 */
package quaralix.esaisj.com.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.SystemPicBean;

public class SystemPicAdapter extends BaseQuickAdapter<SystemPicBean.PayLoad, BaseViewHolder> implements LoadMoreModule {

    boolean isEdit = false;

    public SystemPicAdapter(List<SystemPicBean.PayLoad> data) {
        super(R.layout.item_system_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemPicBean.PayLoad bean) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Both branches set the background so a recycled cell never keeps another entry's check
        // state.
        if (bean.isSelected) {
            helper.setBackgroundResource(R.id.iv_check, R.mipmap.select_fang);
        } else {
            helper.setBackgroundResource(R.id.iv_check, R.mipmap.unselect_fang);
        }

        if (TextUtil.textNotEmpty(bean.name)) {
            helper.setText(com.didi.chameleon.weex.R.id.tv_name, bean.name);
        }
        if (TextUtil.textNotEmpty(bean.imageUrl)) {
            // The thumbnail URL is the image URL with "?operateType=Thumb" appended, so "a.jpg" is
            // requested as "a.jpg?operateType=Thumb".
            Glide.with(getContext())
                    .load(bean.imageUrl + "?operateType=Thumb")
                    .into(ivPic);
        }
    }

    /**
     * Stores the flag and calls notifyDataSetChanged, so every visible cell is rebound.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Returns a new BaseLoadMoreModule wrapping the adapter it is given.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
