/*
 * Binds string entries of an A–Z indexed list to text rows and reports a tapped row's text to a
 * listener. setListener returns the adapter so the call can be chained after the constructor.
 */
package quaralix.esaisj.com.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import quaralix.esaisj.basic_ui.azlist.AZBaseAdapter;
import quaralix.esaisj.basic_ui.azlist.AZItemEntity;
import quaralix.esaisj.com.app.R;

public class ItemAdapter extends AZBaseAdapter<String, ItemAdapter.ItemHolder> {

    private WuliudizhiClickListener listener;

    public ItemAdapter(List<AZItemEntity<String>> dataList) {
        super(dataList);
    }

    public ItemAdapter setListener(WuliudizhiClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        // getValue gives the string held by the entry at this position.
        holder.mTextName.setText(mDataList.get(position).getValue());
        // The listener receives the displayed text with surrounding whitespace trimmed, not the
        // entry itself, and must be set before any row is tapped.
        holder.mTextName.setOnClickListener(view -> {
             listener.Wuliudizhi(holder.mTextName.getText().toString().trim());
        });
    }

    /**
     * Holds the row's text view, which is looked up once per inflated row.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView mTextName;

        ItemHolder(View itemView) {
            super(itemView);
            mTextName = (TextView) itemView.findViewById(R.id.text_item_name);
        }
    }

    public interface WuliudizhiClickListener {

        void Wuliudizhi(String areaCode);
    }

}
