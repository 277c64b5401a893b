/*
 * Drives a single-selection category list. The row whose position equals selectPos shows its left
 * icon with colorPrimary text on white, and every other row hides the icon and uses neirong text
 * on bg. Load-more support is attached through the library's LoadMoreModule.
 */
package quaralix.esaisj.com.app.adapter.pic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GoodsTypeBean;

public class SystemPicLeftAdapter extends BaseQuickAdapter<GoodsTypeBean.PayloadBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * The starting value of -1 means no row is highlighted until setSelectPos is called.
     */
    public int selectPos = -1;

    public SystemPicLeftAdapter(List<GoodsTypeBean.PayloadBean> list) {
        super(R.layout.item_text, list);
    }

    public void setSelectPos(int pos) {
        selectPos = pos;
        // Rebinds every row, so the previously highlighted row is reset in the same pass that
        // highlights the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeBean.PayloadBean item) {
        if (selectPos == getItemPosition(item)) {
            helper.setVisible(R.id.iv_left_icon, true);
            helper.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.colorPrimary));
            helper.setBackgroundResource(R.id.tv_content, R.color.white);
        } else {
            helper.setVisible(R.id.iv_left_icon, false);
            helper.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.neirong));
            helper.setBackgroundResource(R.id.tv_content, R.color.bg);
        }
        // An empty name leaves the text view's current text unchanged.
        if (TextUtil.textNotEmpty(item.name)) {
            helper.setText(R.id.tv_content, item.name);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Wraps this adapter in the library's BaseLoadMoreModule, which supplies the load-more
        // behaviour.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
