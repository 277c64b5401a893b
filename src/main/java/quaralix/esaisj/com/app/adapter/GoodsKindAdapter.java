/*
 * Lists category names as text rows and highlights the row whose position equals selectedIndex.
 * The type given at construction chooses between two colour schemes. setSelectedIndex updates the
 * selection and redraws every row, so the previous highlight is cleared at the same time.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quaralix.esaisj.com.app.R;

public class GoodsKindAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Data-list position of the highlighted row; a negative value means nothing is selected.
     */
    public int selectedIndex = -1;
    Context context;
    /**
     * 0 picks the scheme with a first-row default; any other value picks the scheme without one.
     */
    int type;


    public GoodsKindAdapter(Context context, List<String> data,int selectedIndex,int type) {
        super(R.layout.item_goods_kind, data);
        this.selectedIndex = selectedIndex;
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.setText(R.id.tv_content, bean);
        // Subtracting the header count turns the adapter position into an index into the data
        // list, which is what selectedIndex holds.
        int currentPos = helper.getLayoutPosition() - getHeaderLayoutCount();
        if (type == 0) {
            if (selectedIndex > -1 && selectedIndex == currentPos) {
                helper.setBackgroundColor(R.id.tv_content, context.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.colorPrimary));
            } else if (selectedIndex < 0 && currentPos == 0){
                helper.setBackgroundColor(R.id.tv_content, context.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.colorPrimary));
            } else {
                helper.setBackgroundColor(R.id.tv_content, context.getResources().getColor(R.color.bg));
                helper.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.ciyaoneirong));
            }
        }else {
            // In this scheme a negative selectedIndex leaves every row unhighlighted.
            if (selectedIndex > -1 && selectedIndex == currentPos) {
                helper.setBackgroundColor(R.id.tv_content, context.getResources().getColor(R.color.FDF7F3));
                helper.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.colorPrimary));
            } else  {
                helper.setBackgroundColor(R.id.tv_content, context.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.neirong));
            }
        }
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

}
