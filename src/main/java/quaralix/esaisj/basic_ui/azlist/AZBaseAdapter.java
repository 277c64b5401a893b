/*
 * Base RecyclerView adapter for letter-indexed lists that answers letter queries from its item
 * list. getSortLetters feeds AZTitleDecoration, and getSortLettersFirstPosition maps a letter to
 * the index of its first item.
 */
package quaralix.esaisj.basic_ui.azlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引列表的适配器基类，数据须已按首字母排好序
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        // A null list becomes an empty one so size checks never meet null; a given list is kept,
        // not copied, so outside changes show through.
        mDataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public String getSortLetters(int position) {
        // Out-of-range positions return null, which AZTitleDecoration treats as not a group start.
        if (position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position).getSortLetters();
    }

    /**
     * @return 首字母为 letter 的第一项的位置，没有时为 -1
     */
    public int getSortLettersFirstPosition(String letter) {
        // A linear scan: the first match is the head of the group only if the list is sorted by
        // letter.
        for (int i = 0; i < mDataList.size(); i++) {
            if (letter != null && letter.equals(mDataList.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
