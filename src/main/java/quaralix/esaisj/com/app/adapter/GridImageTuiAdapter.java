/*
 * Backs a picture grid from a list of LocalMedia, followed by an add cell while room remains. The
 * adapter only reads the list. A tap on a delete icon sends the picture's index to the
 * Sangpinmoban receiver through Router. The adapter never removes the picture or notifies the view
 * itself, so whoever owns the list must change it and call the notify methods.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.silencedut.router.Router;

import quaralix.esaisj.com.app.router.Sangpinmoban;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.com.app.R;

/**
 * Picture grid of the after-sales, worker-change and message forms. Shows the chosen pictures and, while fewer than selectMax are
 * chosen, an add cell that calls onAddPicClickListener.
 */
public class GridImageTuiAdapter extends RecyclerView.Adapter<GridImageTuiAdapter.ViewHolder> {

    /**
     * Called with no arguments when the add cell is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Never null, because setList replaces a null with an empty list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public GridImageTuiAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the reference without copying or notifying, so call notifyDataSetChanged afterwards
     * for the grid to redraw.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getItemCount() {
        // With 3 pictures and selectMax 9 there are 4 cells, the last being the add cell; with 9
        // pictures there are 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is always at index list.size(), which only exists while the list is below
        // selectMax.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivImage.setImageResource(R.mipmap.ic_add_image);
            // INVISIBLE, not GONE, so the icon keeps its space and both kinds of cell keep the
            // same layout.
            holder.ivDel.setVisibility(View.INVISIBLE);
            // Called without a null check, so the constructor needs a non-null listener.
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // Uses the compressed file when one exists, and the original path otherwise.
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).into(holder.ivImage);
        holder.ivDel.setVisibility(View.VISIBLE);
        // Clears any add-cell click that a recycled holder may still carry from an earlier bind.
        holder.itemView.setOnClickListener(null);
        holder.ivDel.setOnClickListener(v -> {
            // The index is read at tap time and checked against the list, so a holder that has
            // left the adapter, or that outlived a shortened list, sends nothing.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                // The screen owns the list and removes the picture itself (Sangpinmoban).
                Router.instance().getReceiver(Sangpinmoban.class).sangpinmoban(index);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivDel;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }
}
