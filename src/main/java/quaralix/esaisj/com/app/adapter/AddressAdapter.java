/*
 * Shows a list of strings with one highlighted entry, tracked by selectedIndex. With type 0 a
 * missing selection highlights the first row instead, and the highlighted row gets a left marker
 * line. Other types highlight only an actual selection, in a different colour and without the
 * marker. setSelectedIndex stores the index and redraws every row.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;

public class AddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Data index of the selected row; any negative value means none.
     */
    public int selectedIndex = -1;
    Context context;
    int type;


    public AddressAdapter(Context context, List<String> data, int selectedIndex,int type) {
        super(R.layout.item_address, data);
        this.selectedIndex=selectedIndex;
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.setText(com.didi.chameleon.sdk.R.id.tv_content,bean);
        // Header rows are subtracted so the position matches the data index that selectedIndex
        // uses.
        int position =helper.getLayoutPosition() - getHeaderLayoutCount();
        if(type==0) {
            // The marker is hidden first so a recycled row doesn't keep it.
            helper.setVisible(R.id.v_left_line,false);
            if (selectedIndex > -1 && selectedIndex == position) {//有选中数据
                helper.setVisible(R.id.v_left_line,true);
                helper.setBackgroundColor(com.didi.chameleon.sdk.R.id.tv_content, context.getResources().getColor(R.color.white));
                helper.setTextColor(com.didi.chameleon.sdk.R.id.tv_content, context.getResources().getColor(R.color.colorPrimary));
            } else if (selectedIndex < 0 && position == 0) {//无选中数据——————默认第一个
                helper.setVisible(R.id.v_left_line,true);
                helper.setBackgroundColor(com.didi.chameleon.sdk.R.id.tv_content, context.getResources().getColor(R.color.white));
                helper.setTextColor(com.didi.chameleon.sdk.R.id.tv_content, context.getResources().getColor(R.color.colorPrimary));
            } else {
                helper.setBackgroundColor(com.didi.chameleon.sdk.R.id.tv_content, context.getResources().getColor(R.color.bg));
                helper.setTextColor(com.didi.chameleon.sdk.R.id.tv_content, context.getResources().getColor(R.color.neirong));
            }
        }else {
            // Other types never show the marker line.
            helper.setVisible(R.id.v_left_line,false);
            if(selectedIndex > -1&&selectedIndex == position){
                helper.setBackgroundColor(com.didi.chameleon.sdk.R.id.tv_content, context.getResources().getColor(R.color.orange_light));
                helper.setTextColor(com.didi.chameleon.sdk.R.id.tv_content, context.getResources().getColor(R.color.colorPrimary));
            } else {
                helper.setBackgroundColor(com.didi.chameleon.sdk.R.id.tv_content, context.getResources().getColor(R.color.white));
                helper.setTextColor(com.didi.chameleon.sdk.R.id.tv_content, context.getResources().getColor(R.color.neirong));
            }
        }

    }


    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // Redraws all rows, since both the old and the new highlighted row must change.
        this.notifyDataSetChanged();
    }

    public int getSelectIndex(){
        return selectedIndex;
    }


}
