/*
 * Binds a list of TimeLineModel entries into timeline rows for a RecyclerView. getItemViewType
 * classifies each position against the item count, and onCreateViewHolder passes that type into
 * each TimeLineViewHolder as it inflates the row. onCreateViewHolder also captures the Context
 * that onBindViewHolder later uses for every drawable and color, so binding relies on a prior
 * create, which RecyclerView always performs. Binding applies grey defaults first, then overrides
 * them for position 0 with the primary color and a theme marker.
 */
package quaralix.esaisj.com.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;

import java.util.List;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.OrderStatus;
import quaralix.esaisj.com.app.bean.TimeLineModel;
import quaralix.esaisj.com.app.utils.VectorDrawableUtils;
import quaralix.esaisj.com.app.widget.TimeLineViewHolder;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {
    private List<TimeLineModel> mFeedList;
    /**
     * Set from the parent in onCreateViewHolder; every resource lookup in onBindViewHolder reads
     * it.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private View view;

    public TimeLineAdapter(List<TimeLineModel> feedList) {
        mFeedList = feedList;
    }

    @Override
    public int getItemViewType(int position) {
        // Passing getItemCount lets the timeline library tell first, last, single and middle rows
        // apart, so with 3 items positions 0 and 2 get different types.
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }



    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        view = mLayoutInflater.inflate(R.layout.item_timeline, parent, false);
        return new TimeLineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        // Only the final entry hides its connector line.
        if (position == mFeedList.size() - 1) {
            holder.vLine.setVisibility(View.INVISIBLE);
        }
        TimeLineModel timeLineModel = mFeedList.get(position);
        holder.mTimelineView.setLineSize(0);
        // INACTIVE and ACTIVE both get the grey-tinted inactive marker; any other status gets the
        // plain ic_marker drawn in grey.
        if(timeLineModel.getStatus() == OrderStatus.INACTIVE) {
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_marker_inactive, R.color.hui_BFBFBF));
        } else if (timeLineModel.getStatus() == OrderStatus.ACTIVE) {
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_marker_inactive, R.color.hui_BFBFBF));
        } else {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(mContext, R.drawable.ic_marker),ContextCompat.getColor(mContext, R.color.hui_BFBFBF));
        }
        // getmMessage2 and getDate must be non-null because isEmpty is called on them; an empty
        // string hides the view with GONE so it takes no space.
        if(!timeLineModel.getmMessage2().isEmpty()){
            holder.mDate.setVisibility(View.VISIBLE);
            holder.mDate.setText(timeLineModel.getmMessage2());
        }else {
            holder.mDate.setVisibility(View.GONE);
        }

        if(!timeLineModel.getDate().isEmpty()){
            holder.mDate_hms.setVisibility(View.VISIBLE);
            holder.mDate_hms.setText(timeLineModel.getDate());
        }else {
            holder.mDate_hms.setVisibility(View.GONE);
        }
        holder.mMessage.setText(timeLineModel.getMessage());
        holder.mMessage2.setText("");
        holder.mDate.setTextColor(mContext.getResources().getColor(R.color.default_gray));
        holder.mMessage.setTextColor(mContext.getResources().getColor(R.color.default_gray));
        // Runs after the grey defaults so that position 0 overrides the marker and every text
        // color set above.
        if(position==0){
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(mContext, R.drawable.ic_marker_theme),ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.mDate.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.mMessage.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            Drawable img_left = mContext.getResources().getDrawable(R.drawable.ic_marker_theme);
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height.
            img_left.setBounds(0, 0, img_left.getMinimumWidth(), img_left.getMinimumHeight());
            holder.mMessage.setCompoundDrawables(img_left, null, null, null);
            holder.mDate_hms.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return (mFeedList!=null? mFeedList.size():0);
    }


}
