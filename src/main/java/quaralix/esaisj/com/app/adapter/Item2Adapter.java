/*
 * Wraps a String array that it never changes, so the row count stays at items.length. Taps close
 * the sheet through BottomSheetDialogUtil. The click listener is read when a row is tapped, so a
 * later setOnItemClickListener also reaches rows that are already bound.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wlwl.os.listbottomsheetdialog.OnItemClickListener;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;

/**
 * The rows of a bottom-sheet choice list: one text per item; a tap closes the sheet and reports
 * the row's position.
 */
public class Item2Adapter extends RecyclerView.Adapter<Item2Adapter.ViewHolder> {

    private final Context context;
    private final String[] items;
    /**
     * Optional; without it a tap only closes the sheet.
     */
    private OnItemClickListener onItemClickListener;

    public Item2Adapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvItem.setText(items[position]);
        holder.itemView.setOnClickListener(v -> {
            // Read when the row is tapped rather than taken from position, which can be out of
            // date once rows move.
            int picked = holder.getAdapterPosition();
            // A pick closes the sheet (before the listener, which may open the next sheet).
            BottomSheetDialogUtil.dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, picked);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list instead of failing.
        return items == null ? 0 : items.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvItem;

        ViewHolder(View view) {
            super(view);
            tvItem = view.findViewById(R.id.tv_item);
        }
    }
}
