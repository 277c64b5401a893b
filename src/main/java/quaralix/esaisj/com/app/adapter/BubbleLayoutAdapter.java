/*
 * Supplies rows for a bubble pop-up menu built from OptionMenu entries. It uses item_bubble_list
 * when isList is true and item_bubble otherwise. Each getView call inflates a new row, sets its
 * title and shows or hides spacer and divider views by the row's position.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import me.kareluo.ui.OptionMenu;

import quaralix.esaisj.com.app.R;

public class BubbleLayoutAdapter extends BaseAdapter {

    private List<OptionMenu> optionMenuList;
    private LayoutInflater inflater;
    boolean isList = true;

    public BubbleLayoutAdapter(List<OptionMenu> optionMenuList, Context context, Boolean isList) {
        this.optionMenuList = optionMenuList;
        inflater = LayoutInflater.from(context);
        this.isList = isList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView index the list directly.
        return optionMenuList == null ? 0 : optionMenuList.size();
    }

    @Override
    public Object getItem(int position) {
        return optionMenuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (isList) {
            View view = inflater.inflate(R.layout.item_bubble_list, null);
            OptionMenu optionMenu = (OptionMenu) getItem(position);
            TextView tv_item = (TextView) view.findViewById(R.id.tv_item);
            View v_xian = view.findViewById(R.id.v_xian);
            View v_white_bottom = view.findViewById(R.id.v_white_bottom);
            View v_white_top = view.findViewById(R.id.v_white_top);

            // A single row has no spacers. Otherwise the first row drops the top spacer, and the
            // last row drops the bottom spacer and hides its divider. With three rows, row 0 shows
            // only the bottom spacer, row 1 shows both and row 2 shows only the top one.
            if (optionMenuList.size() == 1) {
                v_white_top.setVisibility(View.GONE);
                v_white_bottom.setVisibility(View.GONE);
            } else {
                if (position == 0) {
                    v_white_top.setVisibility(View.GONE);
                } else {
                    v_white_top.setVisibility(View.VISIBLE);
                }

                if (position == 0 || position != optionMenuList.size() - 1) {
                    v_white_bottom.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the divider's space, so the last row keeps the same height
                    // as the others.
                    v_xian.setVisibility(View.INVISIBLE);
                    v_white_bottom.setVisibility(View.GONE);
                }
            }

            // An empty title leaves the text that comes with the inflated layout.
            if (!TextUtils.isEmpty(optionMenu.getTitle())) {
                tv_item.setText(optionMenu.getTitle());
            }
            return view;
        } else {
            View view = inflater.inflate(R.layout.item_bubble, null);
            OptionMenu optionMenu = (OptionMenu) getItem(position);
            TextView tv_item = (TextView) view.findViewById(R.id.tv_item);
            View v_xian = view.findViewById(R.id.v_xian);

            // In the plain layout, only the last row hides its divider.
            if (position == optionMenuList.size() - 1) {
                v_xian.setVisibility(View.INVISIBLE);
            } else {
                v_xian.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(optionMenu.getTitle())) {
                tv_item.setText(optionMenu.getTitle());
            }
            return view;
        }
    }
}
