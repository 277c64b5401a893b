/*
 * Adapter that appends a footer row showing load-more state below the items supplied by
 * BaseRecyclerArrayAdapter. mStatus decides the footer: INVISIBLE hides it, and any other state
 * adds one extra row at the last position with view type TYPE_FOOTER. The notify methods change
 * mStatus and then report the matching RecyclerView change. onBindViewHolder draws a spinner for
 * MORE, a disabled end label for END, or a clickable retry button for RETRY. Subclasses create and
 * bind the item rows through the two abstract hooks.
 */
package quaralix.esaisj.com.app.base.mvvm;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import quaralix.esaisj.com.app.R;

/**
 * 加载更多适配器
 */
public abstract class BaseLoadMoreAdapter<T> extends BaseRecyclerArrayAdapter<T, BaseHolder> {

    /**
     * Item view types from subclasses must not be -1. Otherwise, while the footer is shown, such
     * an item would be created as a LoadMoreHolder.
     */
    public static final int TYPE_FOOTER = -1;

    public enum LoadMoreStatus {
        INVISIBLE, MORE, END, RETRY
    }

    protected LoadMoreStatus mStatus = LoadMoreStatus.INVISIBLE;

    protected boolean isStaggered = false;
    protected OnRetryListener mListener;
    private String loadEndStr;
    private String loadRetryStr;

    public BaseLoadMoreAdapter() {
    }

    public void setLoadEndStr(String loadEndStr) {
        this.loadEndStr = loadEndStr;
    }

    public void setLoadRetryStr(String loadRetryStr) {
        this.loadRetryStr = loadRetryStr;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOTER && mStatus != LoadMoreStatus.INVISIBLE) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.base_layout_loadmore, viewGroup, false);
            return new LoadMoreHolder(view);
        }
        return onCreateItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder baseHolder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER && mStatus != LoadMoreStatus.INVISIBLE) {
            LoadMoreHolder holder = (LoadMoreHolder) baseHolder;
            checkStaggered(holder);
            switch (mStatus) {
                case MORE:
                    holder.button.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    break;
                case END:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.button.setVisibility(View.VISIBLE);
                    holder.button.setEnabled(false);
                    // Clears any retry handler left on a recycled holder, so the end label cannot
                    // trigger a reload.
                    holder.button.setOnClickListener(null);
                    // A null or empty custom text falls back to the string resource.
                    if (TextUtils.isEmpty(loadEndStr)) {
                        holder.button.setText(R.string.load_end);
                    } else {
                        holder.button.setText(loadEndStr);
                    }
                    break;
                case RETRY:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.button.setVisibility(View.VISIBLE);
                    holder.button.setEnabled(true);
                    if (TextUtils.isEmpty(loadRetryStr)) {
                        holder.button.setText(R.string.load_retry);
                    } else {
                        holder.button.setText(loadRetryStr);
                    }
                    // Switches the footer back to the spinner before calling the listener. A
                    // listener must be set before a RETRY footer is clicked, or the click throws
                    // NullPointerException.
                    holder.button.setOnClickListener(v -> {
                        notifyLoadMoreData();
                        mListener.onRetry();
                    });
                    break;
                case INVISIBLE:
                    holder.button.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            onBindItemViewHolder(baseHolder, position);
        }
    }

    /**
     * Makes the footer span every column of a staggered grid. This applies only after
     * setStaggered(true).
     */
    private void checkStaggered(LoadMoreHolder holder) {
        if (isStaggered) {
            if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp
                        = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                if (!lp.isFullSpan()) {
                    lp.setFullSpan(true);
                }
            }
        }
    }

    public void setStaggered(boolean staggered) {
        isStaggered = staggered;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;
    }

    protected abstract BaseHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType);

    protected abstract void onBindItemViewHolder(BaseHolder baseHolder, int position);

    /**
     * The footer is always the last position while visible, so only that row is redrawn, or
     * inserted when it was hidden.
     */
    public void notifyLoadMoreData() {
        boolean footerShown = mStatus != LoadMoreStatus.INVISIBLE;
        // The status is set before getItemCount is read, so the count includes the footer and
        // getItemCount() - 1 is its index. With 10 items, that index is 10.
        mStatus = LoadMoreStatus.MORE;
        if (footerShown) {
            notifyItemChanged(getItemCount() - 1);
        } else {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * startPosition must be the item count before the new items were added to currentItems.
     */
    public void notifyLoadMoreData(int startPosition) {
        // The rows from startPosition on are the appended items and the footer. A footer already
        // shown stood at startPosition, so that row changed and the rows after it are inserted.
        int oldCount = mStatus == LoadMoreStatus.INVISIBLE ? startPosition : startPosition + 1;
        mStatus = LoadMoreStatus.MORE;
        // Example: with the footer shown at 10 and 5 items appended, oldCount is 11, the changed
        // range is (10, 1) and the inserted range is (11, 5). With the footer hidden, oldCount is
        // 10, the changed range is (10, 0) and the inserted range is (10, 6), which includes the
        // new footer.
        notifyItemRangeChanged(startPosition, oldCount - startPosition);
        notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
    }

    public void notifyLoadWholeData() {
        boolean footerShown = mStatus != LoadMoreStatus.INVISIBLE;
        mStatus = LoadMoreStatus.END;
        if (footerShown) {
            notifyItemChanged(getItemCount() - 1);
        } else {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Uses the same counting as notifyLoadMoreData(int), but ends with the END footer instead of
     * the spinner.
     */
    public void notifyLoadWholeData(int startPosition) {
        int oldCount = mStatus == LoadMoreStatus.INVISIBLE ? startPosition : startPosition + 1;
        mStatus = LoadMoreStatus.END;
        notifyItemRangeChanged(startPosition, oldCount - startPosition);
        notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
    }

    /**
     * Shows the retry button, inserting the footer if it was hidden and otherwise redrawing it.
     */
    public void notifyLoadWrong() {
        boolean footerShown = mStatus != LoadMoreStatus.INVISIBLE;
        mStatus = LoadMoreStatus.RETRY;
        if (footerShown) {
            notifyItemChanged(getItemCount() - 1);
        } else {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void hideProgress() {
        boolean footerShown = mStatus != LoadMoreStatus.INVISIBLE;
        mStatus = LoadMoreStatus.INVISIBLE;
        if (footerShown) {
            // With the status now INVISIBLE, getItemCount returns just the item count, which is
            // the old footer's index. With 10 items, the footer at 10 is removed.
            notifyItemRemoved(getItemCount());
        } else {
            // With no footer shown, the last item row is redrawn instead.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public boolean hasMoreData() {
        // RETRY still counts as more data to load; END and INVISIBLE do not.
        return mStatus == LoadMoreStatus.MORE || mStatus == LoadMoreStatus.RETRY;
    }

    /**
     * Counts items only, unlike getItemCount, which adds the footer when it is shown.
     */
    public int getItemSize() {
        return currentItems.size();
    }

    @Override
    public int getItemCount() {
        if (mStatus == LoadMoreStatus.INVISIBLE) {
            return super.getItemCount();
        } else {
            return super.getItemCount() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is reported as the footer only while a footer is shown; otherwise it
        // keeps the subclass's view type.
        if (position == getItemCount() - 1 && mStatus != LoadMoreStatus.INVISIBLE) {
            return TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }


    /**
     * 说明：加载更多的Holder
     */
    public static class LoadMoreHolder extends BaseHolder {
        /**
         * Package-visible views found by id in base_layout_loadmore, which onBindViewHolder shows
         * or hides.
         */
        ProgressBar progressBar;
        Button button;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.base_progress_bar);
            button = itemView.findViewById(R.id.base_button);
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
