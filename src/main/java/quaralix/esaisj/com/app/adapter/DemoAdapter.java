/*
 * Inflates item_tuijian for each Status item; convert calls intLiten and registers a row click
 * listener, but writes no item data into the view.
 */
package quaralix.esaisj.com.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.Status;

public class DemoAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {

    public DemoAdapter (List<Status> data){
        super(R.layout.item_tuijian, data);


    }
    @Override
    protected void convert(BaseViewHolder helper, Status item) {

        intLiten();

        helper.itemView.setOnClickListener(v -> {

        });

    }
    private void intLiten(){

    }


}
