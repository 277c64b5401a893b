/*
 * Supplies an AdapterView with plain text rows from an internal string list and highlights one
 * chosen row with the bg color. setDatas replaces the contents and refreshes the view.
 * setSelectedPosition only records the index, so the highlight appears the next time rows are
 * redrawn.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import quaralix.esaisj.com.app.R;

public class MenuListAdapter extends BaseAdapter {

    private Context context;
    private Bitmap icon;
    private LayoutInflater inflater = null;
    private ArrayList<String> arraylist = null;
    /**
     * -1 matches no position, so no row is highlighted until one is set.
     */
    private int selectedPosition = -1;

    public MenuListAdapter(Context context) {
        this.context = context;
        arraylist = new ArrayList<String>();
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Copies the given items into the adapter's own list, so later adds or removes on the passed
     * list don't reach the adapter.
     */
    public void setDatas(ArrayList<String> tmp) {
        arraylist.clear();
        arraylist.addAll(tmp);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arraylist.size();
    }

    @Override
    public Object getItem(int position) {
        return arraylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its TextView is cached in the
        // tag so that reused rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.menu_list_item, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.tv_menu_item);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(arraylist.get(position));


        // Both branches set a background because a recycled row may still carry the highlight from
        // its earlier position.
        if (selectedPosition == position) {
            holder.text.setBackground(context.getResources().getDrawable(R.color.bg));
        } else {
            holder.text.setBackground(context.getResources().getDrawable(R.color.white));
        }
        return convertView;
    }

    class ViewHolder {
        TextView text;
    }
}
