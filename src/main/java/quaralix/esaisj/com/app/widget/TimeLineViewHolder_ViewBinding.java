/*
 * Binds and unbinds the six view fields of TimeLineViewHolder by view ID, the same lookups
 * ButterKnife.bind performs for that class. The constructor finds each view in the row layout, and
 * unbind clears all six fields once so the holder no longer references those views.
 */
package quaralix.esaisj.com.app.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;

import quaralix.esaisj.com.app.R;

public class TimeLineViewHolder_ViewBinding implements Unbinder {
    private TimeLineViewHolder target;

    public TimeLineViewHolder_ViewBinding(TimeLineViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the ID is absent or the view
        // has a different type; the quoted field name goes into that error message.
        target.mDate = Utils.findRequiredViewAsType(source, R.id.text_timeline_date, "field 'mDate'", TextView.class);
        target.mDate_hms = Utils.findRequiredViewAsType(source, R.id.text_timeline_date_hms, "field 'mDate_hms'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.text_timeline_title, "field 'mMessage'", TextView.class);
        target.mMessage2 = Utils.findRequiredViewAsType(source, R.id.text_timeline_title2, "field 'mMessage2'", TextView.class);
        target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
        // vLine is a plain View, so only its presence is checked, not its type.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    public void unbind() {
        TimeLineViewHolder target = this.target;
        // A second unbind fails immediately, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDate = null;
        target.mDate_hms = null;
        target.mMessage = null;
        target.mMessage2 = null;
        target.mTimelineView = null;
        target.vLine = null;
    }
}
