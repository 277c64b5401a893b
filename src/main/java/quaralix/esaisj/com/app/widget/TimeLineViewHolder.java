/*
 * Holds one timeline row's views for a RecyclerView adapter. ButterKnife fills the annotated
 * fields from the item view, and the row's view type is passed to the timeline marker so it can
 * set up its line for that type.
 */
package quaralix.esaisj.com.app.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;

import quaralix.esaisj.com.app.R;

public class TimeLineViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_timeline_date)
    public TextView mDate;
    @BindView(R.id.text_timeline_date_hms)
    public TextView mDate_hms;
    @BindView(R.id.text_timeline_title)
    public TextView mMessage;
    @BindView(R.id.text_timeline_title2)
    public TextView mMessage2;
    @BindView(R.id.time_marker)
    public TimelineView mTimelineView;
    @BindView(R.id.v_line)
    public View vLine;

    public TimeLineViewHolder(View itemView, int viewType) {
        super(itemView);
        // Binding must happen first: mTimelineView stays null until ButterKnife.bind runs, so
        // calling initLine earlier would throw.
        ButterKnife.bind(this, itemView);
        mTimelineView.initLine(viewType);
    }

}
