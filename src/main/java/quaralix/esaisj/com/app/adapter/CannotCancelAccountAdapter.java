/*
 * Lists the reasons that block account cancellation, with one title and tip per row and a divider
 * only on rows between the first and the last.
 */
package quaralix.esaisj.com.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.CannotCancelAccountReasonBean;

public class CannotCancelAccountAdapter extends BaseQuickAdapter<CannotCancelAccountReasonBean, BaseViewHolder> {

    /**
     * The constructor makes this the same list instance the adapter displays, and its size decides
     * which row is last.
     */
    List<CannotCancelAccountReasonBean> list = new ArrayList<>();

    public CannotCancelAccountAdapter(List<CannotCancelAccountReasonBean> data) {
        super(R.layout.item_cancel_account_cannot_reason, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CannotCancelAccountReasonBean itemBean) {
        helper.setText(R.id.tv_title,itemBean.getTitle());
        helper.setText(R.id.tv_tip,itemBean.getTip());

        // With three reasons only row 1 shows the divider; a single row is both first and last, so
        // it shows none.
        if (helper.getLayoutPosition() == 0 || list.size() - 1 == helper.getLayoutPosition()){
            helper.setVisible(R.id.v_xian,false);
        }else {
            helper.setVisible(R.id.v_xian,true);
        }
    }
}
